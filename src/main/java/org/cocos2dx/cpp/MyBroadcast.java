/*
 * Handles the alarm broadcasts that MyNorification.Alarm schedules and posts a notification that
 * opens AppActivity when tapped. The "number" extra is parsed to an int and used both as the
 * PendingIntent request code and as the notification id. Alarms with different numbers therefore
 * give separate notifications, and a repeated number replaces the earlier one. The "tt" and "msg"
 * extras become the title and text.
 */
package org.cocos2dx.cpp;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import com.daltatia.allightflowpuzzle.gp.R;

public class MyBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        String number = intent.getStringExtra("number");
        // If the "number" extra is missing or not numeric, parseInt throws NumberFormatException
        // and no notification is posted.
        int idx = Integer.parseInt(number);

        NotificationManager mNM = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, AppActivity.class);

        // The request code idx keeps one PendingIntent per number, and FLAG_UPDATE_CURRENT reuses
        // it.
        PendingIntent contentIntent = PendingIntent.getActivity(context, idx, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // From Android 8.0 the builder takes the channel id "channel_id", which
        // MyNorification.Create registers. Sound and vibration then come from that channel's
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // 26 이상 Android 8.0 Notification Channel을 만들어야함!!
            Notification.Builder mBuilder = new Notification.Builder(context, "channel_id");
             Log.d("Alarm", "### MyBroadcast ###");
            mBuilder.setSmallIcon(R.mipmap.ic_launcher1)

                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(intent.getStringExtra("tt"))
                    .setContentText(intent.getStringExtra("msg"))
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);

            // Posting with an id that is already showing replaces that notification instead of
            // adding a second one.
            mNM.notify(idx, mBuilder.build());

        } else {

            // Before Android 8.0 there are no channels, so vibration and sound are requested per
            // notification through setDefaults.
            Notification.Builder mBuilder = new Notification.Builder(context);
             Log.d("Alarm", "### MyBroadcast ###");
            mBuilder.setSmallIcon(R.mipmap.ic_launcher1)

                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(intent.getStringExtra("tt"))
                    .setContentText(intent.getStringExtra("msg"))
                    .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_SOUND)
                    .setContentIntent(contentIntent)
                    .setAutoCancel(true);

            mNM.notify(idx, mBuilder.build());

        }

    }

}
