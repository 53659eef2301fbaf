/*
 * Posts a reminder notification when the alarm broadcast arrives on a day of month other than the
 * one stored in Preferencemanager. The receiver reads the stored day and picks one of three
 * reminder texts at random. It then builds a notification that opens SecretSplashActivity when
 * tapped and posts it through the system NotificationManager. Preferencemanager must have set up
 * its preferences before a broadcast arrives, since getToday reads them.
 */
package com.demo.demosecretdiary.common;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.demo.demosecretdiary.main.view.SecretSplashActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.Calendar;
import java.util.Random;

public class AlarmReceiver extends BroadcastReceiver {
    int notificationId = 1;
    @Override
    public void onReceive(Context context, Intent intent) {

        // Calendar.DATE is the day of the month, 1 to 31, so the check compares only that number:
        // a stored 5 suppresses the reminder on the 5th of any month, while the unset value 0
        // never matches.
        int todayDay = Calendar.getInstance().get(Calendar.DATE);

        // only notify when the stored day differs from today
        if(Preferencemanager.getToday() != todayDay) {

            String[] contens = {"Write a diary", "Its time to write a note!", "Write your moment!"};
            // nextInt(3) yields 0, 1 or 2, one index for each entry of contens, so adding a
            // message means raising this bound with it.
            int numberRand = new Random().nextInt(3);

            long when = System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            Intent notificationIntent = new Intent(context, SecretSplashActivity.class);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder
            // and updates it rather than creating a new one.
            PendingIntent intent2 = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap bitmaplicon = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.appicon);

            NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.appicon);
            // large icon
            notificationCompat.setLargeIcon(bitmaplicon);
            notificationCompat = notificationCompat
                    .setContentTitle(context.getResources().getString(R.string.app_name))
                    .setContentText(contens[numberRand])
                    .setSound(alarmSound)
                    .setAutoCancel(true)
                    .setWhen(when);

            // opens the splash screen when tapped
            notificationCompat.setContentIntent(intent2);

            // Timings in milliseconds: wait 500, vibrate 200, pause 500, vibrate 200.
            long[] pattern = {500, 200, 500, 200};
            notificationCompat.setVibrate(pattern);

            if (Build.VERSION.SDK_INT >= 21) {
                notificationCompat.setLargeIcon(bitmaplicon);
                notificationCompat.setSmallIcon(R.drawable.appicon);
            }

            notificationManager.notify(notificationId, notificationCompat.build());

            // Later broadcasts handled by this same instance post under a new id instead of
            // replacing the earlier reminder.
            notificationId++;
        }
    }
}
