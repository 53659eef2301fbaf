package com.demo.demosecretdiary;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.main.view.SecretSplashActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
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
        InterstitialAdHelper.adFailCount = 0;
        InterstitialAdHelper.progressDialog = null;
        InterstitialAdHelper.passCodeChanged = false;
        SecretSplashActivity.activity = null;
    }

    /** Marks the first run's question and passcode as set, so the main screen opens no set-up screen. */
    public static void pastFirstRun() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isFirstTime", false).putBoolean("isFirstTimepass", false).commit();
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

    /** Writes the named wallpaper asset, a real JPEG that image loaders decode, to file. */
    public static File photo(File file, String asset) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("wallpaper/" + asset)) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /** Runs the main looper until each row of list, or its R.id.imageView, shows a picture. */
    public static void awaitPictures(ViewGroup list) throws Exception {
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (((ImageView) (row instanceof ImageView ? row : row.findViewById(R.id.imageView))).getDrawable() == null) {
                    return false;
                }
            }
            return list.getChildCount() > 0;
        });
    }

    /** The named field of type, made accessible. */
    public static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void clear(Class<?> type, String name) throws Exception {
        field(type, name).set(null, null);
    }
}
