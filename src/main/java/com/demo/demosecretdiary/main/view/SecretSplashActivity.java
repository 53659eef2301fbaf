/*
 * Splash screen that requests storage permissions and, after 3 seconds, opens either the main
 * screen or the passcode screen. onCreate builds navigationRunnable and either schedules it at
 * once or leaves onRequestPermissionsResult to schedule it; a back press cancels it and exits.
 * onCreate also loads an interstitial, records the day of the month through Preferencemanager and
 * sets a repeating daily broadcast to AlarmReceiver. The static activity field points to the live
 * instance while it exists.
 */
package com.demo.demosecretdiary.main.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.demo.demosecretdiary.InterstitialAdHelper;
import com.demo.demosecretdiary.common.AlarmReceiver;
import com.demo.demosecretdiary.common.Preferencemanager;
import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.common.util.AppUtils;
import com.demo.demosecretdiary.passcode.SecretPassCodeActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.Calendar;

public class SecretSplashActivity extends AppCompatActivity {
    public static Activity activity;
    Handler handler;
    Runnable navigationRunnable;

    protected void onPause() {
        super.onPause();
    }

    protected void onDestroy() {
        super.onDestroy();
        // Cleared only if it still points here, so a newer splash's reference survives an older
        // one being destroyed.
        if (activity == this) {
            activity = null;
        }
    }

    public void onBackPressed() {
        try {
            // Cancels the pending navigation so it cannot open the next screen after the splash
            // has finished; any exception is ignored.
            this.handler.removeCallbacks(this.navigationRunnable);
        } catch (Exception e) {
        }

        this.finish();
        // Ends the whole process after finishing the activity.
        System.exit(0);
    }

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while the splash is visible.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.setContentView(R.layout.activity_splash);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setStatusBarColor(0);
        }

        activity = this;
        this.handler = new Handler();
        // Opens the main screen directly when no passcode is set, otherwise the passcode screen.
        this.navigationRunnable = new Runnable() {
            public final void run() {
                CharSequence passCode = (CharSequence) AppUtils.pickNonEmpty((Object) SettingsStore.getInstance(SecretSplashActivity.this).load().passcode, (Object) "");
                Intent intent;
                if (AppUtils.isEmpty(passCode)) {
                    intent = new Intent(SecretSplashActivity.this, SecretMainActivity.class);
                    SecretSplashActivity.this.startActivity(intent);
                } else {
                    // The passcode screen gets action 1 plus the NEW_TASK, CLEAR_TOP and
                    // EXCLUDE_FROM_RECENTS flags, while the main screen gets a plain intent;
                    // neither branch finishes the splash.
                    intent = new Intent(SecretSplashActivity.this, SecretPassCodeActivity.class).putExtra("action_pass_code", 1).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    SecretSplashActivity.this.startActivity(intent);
                }

            }
        };
        boolean writeMissing = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
        boolean readMissing = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED;
        boolean granted = true;
        // Below API 23 permissions are granted at install, so granted stays true and navigation is
        // scheduled now; otherwise scheduling waits for the request result.
        if (Build.VERSION.SDK_INT >= 23 && (writeMissing || readMissing)) {
            granted = false;
            // Request code 201 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 201);
        }

        if (granted) {
            this.scheduleNavigation();
        }

        InterstitialAdHelper.loadInterstitialAd(getApplicationContext());
        // Calendar.DATE is the day of the month, 1 to 31, so the same number in a different month
        // counts as unchanged.
        int day = Calendar.getInstance().get(Calendar.DATE);
        if (Preferencemanager.getToday() != day) {
            Preferencemanager.setToday(day);
        }


        // Daily reminder at 21:00.
        Calendar calendar = Calendar.getInstance();
        // Once 21:00 has passed today, the first trigger is tomorrow's.
        calendar.set(Calendar.HOUR_OF_DAY, 21);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        // At 22:30 today's 21:00 has already passed, so the first alarm is at 21:00 tomorrow; at
        // 08:00 it is at 21:00 today.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DATE, 1);
        }
        Intent intent = new Intent(this, AlarmReceiver.class);
        // The request code and intent are the same on every launch, so setRepeating replaces the
        // earlier alarm instead of adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    private void scheduleNavigation() {
        // navigationRunnable fires 3000 ms after this call.
        this.handler.postDelayed(this.navigationRunnable, 3000L);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 201:
                // 0 is PERMISSION_GRANTED; write (index 0) and read (index 1) must both be
                // granted, in the order they were requested.
                if (grantResults.length > 0 && grantResults[0] == 0 && grantResults[1] == 0) {
                    this.scheduleNavigation();
                } else {
                    // A denial ends the splash without navigating.
                    Toast.makeText(this, "Premission not granted", Toast.LENGTH_SHORT).show();
                    this.finish();
                }
            default:
        }
    }
}
