/*
 * Drives SecretSplashActivity as a launcher start and advances the main looper three seconds so
 * that its delayed step runs. With storage permission granted, it should open either the main
 * screen or the unlock screen and schedule a repeating alarm. Without permission, it should
 * request it and, on denial, show a toast and finish without navigating.
 */
package com.demo.demosecretdiary.main.view;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.demo.demosecretdiary.TestSupport;
import com.demo.demosecretdiary.common.AlarmReceiver;
import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.common.settings.model.AppSettings;
import com.demo.demosecretdiary.passcode.SecretPassCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        this.app = RuntimeEnvironment.getApplication();
    }

    /**
     * A MAIN/LAUNCHER intent matches how the system starts the splash screen.
     */
    private SecretSplashActivity launch() {
        SecretSplashActivity splash = Robolectric.buildActivity(SecretSplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Advancing the looper clock by three seconds releases the splash screen's delayed
        // navigation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return splash;
    }

    private void grant() {
        // Granting before launch takes the path in which no permission dialog is requested.
        shadowOf(this.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void opensMainScreenAfterThreeSecondsAndSetsDailyReminder() {
        grant();
        launch();
        Intent next = shadowOf(this.app).getNextStartedActivity();
        assertEquals(SecretMainActivity.class.getName(), next.getComponent().getClassName());

        // The shadow hands back the pending alarm, so its time, interval and target can be
        // checked.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) this.app
                .getSystemService(Application.ALARM_SERVICE)).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        // The trigger is read in local time and should fall at 21:00 sharp, repeating every day.
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void opensUnlockScreenWhenPasscodeIsSet() {
        AppSettings settings = SettingsStore.getInstance(this.app).load();
        settings.passcode = "1234";
        // A stored passcode is what switches the launch target from the main screen to the unlock
        // screen.
        SettingsStore.getInstance(this.app).save(settings);
        grant();
        launch();
        Intent next = shadowOf(this.app).getNextStartedActivity();
        assertEquals(SecretPassCodeActivity.class.getName(), next.getComponent().getClassName());
        // Extra value 1 is the mode PassCodeTest exercises as unlock.
        assertEquals(1, next.getIntExtra("action_pass_code", 0));
    }

    @Test
    public void deniedStoragePermissionToastsAndCloses() {
        // No grant here, so the splash screen is expected to ask for permission with request code
        // 201.
        SecretSplashActivity splash = launch();
        assertEquals(201, shadowOf(splash).getLastRequestedPermission().requestCode);
        // Clears earlier starts, so the null check below reflects only what happens after the
        // denial.
        shadowOf(this.app).clearNextStartedActivities();
        splash.onRequestPermissionsResult(201, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{-1, -1});
        assertEquals("Premission not granted", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
        // Another three seconds pass, so any delayed start would have fired; none should.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(this.app).getNextStartedActivity());
    }
}
