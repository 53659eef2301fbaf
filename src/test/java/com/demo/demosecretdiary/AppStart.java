/*
 * Walks the app's screens from the launcher entry: each pass builds the activity the current
 * intent names and runs 3.5 s of main-looper time. It then prints the activity's simple name and
 * every visible non-empty text in its views, and follows the next activity the application was
 * asked to start. The walk stops after ten screens, when nothing further is started, or when an
 * intent names no component and so leaves the app.
 */
package com.demo.demosecretdiary;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.demosecretdiary.main.view.SecretSplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;


import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches SecretSplashActivity as the launcher does (the manifest's Application,
 * storage granted), lets the 3 s splash pass, and prints each screen that opens with its texts.
 * Kept out of the default test run; the README names its command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SecretSplashActivity.class);
        // The cap of ten keeps two screens that start each other from looping forever.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            if (intent.getComponent() == null) {
                System.out.println("== leaves the app: " + intent);
                break;
            }
            Activity activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            // 3500 ms is more than the 3 s splash, so its delayed start of the next screen has
            // fired before getNextStartedActivity is read.
            ShadowLooper.idleMainLooper(3500, java.util.concurrent.TimeUnit.MILLISECONDS);
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView());
            intent = shadowOf(app).getNextStartedActivity();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A component name that matches no class becomes an IllegalStateException, which fails
            // the run.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped with its whole subtree, so texts inside a hidden group
        // are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
