/*
 * Checks that MyNorification schedules a wake-up alarm carrying a title, text and number to
 * MyBroadcast, and that the number identifies the alarm for replacing and cancelling. It also
 * checks that a delivered alarm posts a notification which opens AppActivity.
 */
package org.cocos2dx.cpp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.daltatia.allightflowpuzzle.gp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MyNorificationTest {

    private AppActivity m_Activity;
    private ShadowAlarmManager m_Alarms;

    @Before
    public void startApp() {
        m_Activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        m_Alarms = shadowOf((AlarmManager) m_Activity.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void alarmAtFivePmInNDaysReplacedAndCancelledByNumber() {
        AppActivity.m_Norification.Alarm("Old", "old text", "2", "0");
        // Both calls use number "2", so the second replaces the first instead of adding another
        // alarm.
        AppActivity.m_Norification.Alarm("Title", "Come back", "2", "0");

        assertEquals(1, m_Alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = m_Alarms.getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        Calendar expected = Calendar.getInstance();
        // The expected trigger is two days from now at 17:00:00.
        expected.add(Calendar.DATE, 2);
        expected.set(Calendar.HOUR_OF_DAY, 17);
        expected.set(Calendar.MINUTE, 0);
        expected.set(Calendar.SECOND, 0);
        // MILLISECOND is not reset in the expected Calendar, so both times are compared in whole
        // seconds.
        assertEquals(expected.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);

        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(MyBroadcast.class.getName(), intent.getComponent().getClassName());
        assertEquals("Title", intent.getStringExtra("tt"));
        assertEquals("Come back", intent.getStringExtra("msg"));
        assertEquals("2", intent.getStringExtra("number"));

        // Cancelling takes only the number, which matches the alarm set with "2".
        AppActivity.m_Norification.AlarmCancel("2");
        assertTrue(m_Alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void deliveredAlarmPostsNotificationThatOpensTheGame() {
        AppActivity.m_Norification.Alarm("Title", "Come back", "3", "0");
        // fireAlarm sends the alarm's broadcast to MyBroadcast, and idling lets that delivery run
        // so the notification appears.
        m_Alarms.fireAlarm(m_Alarms.peekNextScheduledAlarm());
        shadowOf(getMainLooper()).idle();

        NotificationManager notificationManager = (NotificationManager) m_Activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification id is the number passed to Alarm, here 3.
        Notification notification = shadowOf(notificationManager).getNotification(3);
        assertEquals("channel_id", notification.getChannelId());
        assertEquals("Title", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Come back", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.mipmap.ic_launcher1, notification.getSmallIcon().getResId());
        // Masking isolates FLAG_AUTO_CANCEL, so a tap dismisses the notification whatever other
        // flags are set.
        assertEquals(Notification.FLAG_AUTO_CANCEL, notification.flags & Notification.FLAG_AUTO_CANCEL);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
        // isActivity checks that the tap's PendingIntent was made to start an activity, not to
        // send a broadcast.
        assertTrue(shadowOf(notification.contentIntent).isActivity());
    }
}
