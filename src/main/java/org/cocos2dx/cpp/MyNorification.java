/*
 * Schedules and cancels local notifications that fire a given number of days ahead. Create
 * registers the notification channel on Android 8.0 and later and stores the activity, which Alarm
 * and AlarmCancel need. Alarm sets a one-shot wake-up alarm that delivers a broadcast with the
 * title, message and number to MyBroadcast. The number string n gives both the day offset and the
 * PendingIntent request code, so each n has at most one pending alarm. AlarmCancel rebuilds a
 * matching PendingIntent from the same n to remove that alarm.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import java.util.Calendar;

public class MyNorification {

    private AppActivity m_Activity;
    private Context m_Context;

    public void Create(AppActivity act, Context context)
    {
        // 26 이상 Android 8.0 Notification Channel을 만들어야함!!
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationManager mNM = (NotificationManager) act.getSystemService(Context.NOTIFICATION_SERVICE);
            // Uses the same "channel_id" that MyBroadcast gives its notification builder on
            // Android 8.0 and later.
            NotificationChannel channel = new NotificationChannel("channel_id", "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("channel description");
            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);
            channel.setVibrationPattern(new long[]{100, 200, 100, 200});
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            mNM.createNotificationChannel(channel);
        }

        m_Activity = act;
        m_Context = context;

    }

    /**
     * n must be a decimal integer string; otherwise parseInt throws and nothing is scheduled.
     */
    public void Alarm( String title, String message, String n, String time)
    {
        Intent intent = new Intent(m_Activity, MyBroadcast.class);

        intent.putExtra("msg", message);
        intent.putExtra("tt", title);
        intent.putExtra("number", n);

        // Calendar is lenient by default, so a day past the month's end rolls over: January 30
        // plus 3 gives February 2 at 17:00. With n equal to 0 after 17:00 the time is already
        // past, and AlarmManager fires such an alarm right away.
        Calendar calendar = Calendar.getInstance();

        // Fires n days from today at 17:00
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)+ Integer.parseInt(n), 17, 0, 0);

        int idx = Integer.parseInt(n);
        // Scheduling again with the same n matches this PendingIntent, so the new alarm replaces
        // the old one and FLAG_UPDATE_CURRENT updates its extras.
        PendingIntent sender = PendingIntent.getBroadcast(m_Activity, idx,  intent,PendingIntent. FLAG_UPDATE_CURRENT );

        AlarmManager am = (AlarmManager) m_Activity.getSystemService(Context.ALARM_SERVICE);

        // On newer Android versions set gives an inexact alarm, so delivery can come somewhat
        // after 17:00.
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), sender);

        Log.d("Alarm", "### " + calendar.getTime() + " ###");
    }

    public void AlarmCancel(String n)
    {
        AlarmManager am = (AlarmManager) m_Activity.getSystemService(Context.ALARM_SERVICE);
        Intent intent= new Intent(m_Activity, MyBroadcast.class);
        int idx = Integer.parseInt(n);

        // Intent matching ignores extras, so an intent with only the receiver class and the same
        // request code n matches the one Alarm built. The alarm and then the PendingIntent itself
        // are cancelled.
        PendingIntent sender = PendingIntent.getBroadcast(m_Activity, idx,  intent, PendingIntent.FLAG_CANCEL_CURRENT );

        if (sender != null) {
            am.cancel(sender);
            sender.cancel();
        }
    }

}
