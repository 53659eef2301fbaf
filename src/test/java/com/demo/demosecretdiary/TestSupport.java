package com.demo.demosecretdiary;

import android.app.Application;
import android.os.Looper;

import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.main.view.SecretSplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the app's singletons outlive one test in Robolectric's sandbox, and its
 * AsyncTasks run on real background threads.
 */
public final class TestSupport {

    /**
     * Points the app's singletons at this test's application and drops the default EventBus, so
     * that each test starts afresh. A task left running by an earlier test that reaches the
     * database later then finds this test's one, not a new one on the old application.
     */
    public static void reset() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        clear(SettingsStore.class, "instance");
        SettingsStore.getInstance(app);
        synchronized (DatabaseHelper.class) {
            clear(DatabaseHelper.class, "instance");
            DatabaseHelper.getInstance(app);
        }
        clear(EventBus.class, "defaultInstance");
        InterstitialAdHelper.interstitialAd = null;
        InterstitialAdHelper.progressDialog = null;
        InterstitialAdHelper.passCodeChanged = false;
        SecretSplashActivity.activity = null;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }
}
