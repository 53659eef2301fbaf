package com.demo.demosecretdiary;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;

import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.crosswall.photo.pick.ImagePickerActivity;
import com.demo.demosecretdiary.main.view.SecretMainActivity;
import com.demo.demosecretdiary.wallpaper.event.MessageEvent;
import com.demo.demosecretdiary.wallpaper.view.SecretWallpaperActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void chosenTileIsSavedAndMainReloadsItsBackground() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("isFirstTime", false).putBoolean("isFirstTimepass", false).commit();
        ActivityController<SecretMainActivity> main = Robolectric.buildActivity(SecretMainActivity.class).setup();
        shadowOf(main.get()).clickMenuItem(R.id.action_change_wall);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SecretWallpaperActivity.class.getName(), intent.getComponent().getClassName());
        main.pause().stop();

        SecretWallpaperActivity wall = Robolectric.buildActivity(SecretWallpaperActivity.class, intent).setup().get();
        RecyclerView tiles = tiles(wall);
        assertEquals(44, tiles.getAdapter().getItemCount());
        tiles.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("wall_5-min.jpg", SettingsStore.getInstance(wall).load().wallpaper);
        assertTrue(wall.isFinishing());
        assertNotNull(EventBus.getDefault().getStickyEvent(MessageEvent.class));

        // Back on the main screen, onGetChangeWallEvent reloads the background and takes the event.
        main.restart();
        assertNull(EventBus.getDefault().getStickyEvent(MessageEvent.class));
    }

    @Test
    public void firstTileSavesTheImagePickedOnTheDevice() throws Exception {
        SecretWallpaperActivity wall = Robolectric.buildActivity(SecretWallpaperActivity.class).setup().get();
        tiles(wall).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(wall).getNextStartedActivityForResult();
        assertEquals(10607, pick.requestCode);
        assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        Intent getContent = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        File image = new File(picker.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[]{1, 2, 3});
        }
        shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        shadowOf(wall).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(image.getPath(), SettingsStore.getInstance(wall).load().wallpaper);
    }

    private static RecyclerView tiles(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.findViewById(R.id.wallpaper_fragment);
    }
}
