/*
 * Tests choosing a wallpaper. Picking a built-in tile saves its asset name, finishes the wallpaper
 * screen, and leaves a sticky MessageEvent that the main screen consumes when it restarts. The
 * first tile instead goes through ImagePickerActivity and the system GET_CONTENT picker. Whether
 * that picker answers with a file URI or a content URI, the stored wallpaper is a file holding the
 * picked bytes. The main, wallpaper and passcode screens each then draw it as their background.
 */
package com.demo.demosecretdiary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.crosswall.photo.pick.ImagePickerActivity;
import com.demo.demosecretdiary.main.view.SecretMainActivity;
import com.demo.demosecretdiary.passcode.SecretPassCodeActivity;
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
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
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
        TestSupport.pastFirstRun();
        ActivityController<SecretMainActivity> main = Robolectric.buildActivity(SecretMainActivity.class).setup();
        shadowOf(main.get()).clickMenuItem(R.id.action_change_wall);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SecretWallpaperActivity.class.getName(), intent.getComponent().getClassName());
        // The main screen is paused and stopped, as it would be beneath the wallpaper screen, so
        // that restart later takes its return path.
        main.pause().stop();

        SecretWallpaperActivity wall = Robolectric.buildActivity(SecretWallpaperActivity.class, intent).setup().get();
        RecyclerView tiles = tiles(wall);
        // Position 0 opens the device picker, as the second test shows, and position 5 maps to the
        // asset wall_5-min.jpg.
        assertEquals(44, tiles.getAdapter().getItemCount());
        tiles.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals("wall_5-min.jpg", SettingsStore.getInstance(wall).load().wallpaper);
        assertTrue(wall.isFinishing());
        // The event is sticky, so it waits on the default EventBus while the main screen is
        // stopped.
        assertNotNull(EventBus.getDefault().getStickyEvent(MessageEvent.class));

        // Back on the main screen, onGetChangeWallEvent reloads the background and takes the event.
        main.restart();
        assertNull(EventBus.getDefault().getStickyEvent(MessageEvent.class));
    }

    @Test
    public void firstTileSavesTheImagePickedOnTheDeviceAndEachScreenShowsIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.pastFirstRun();
        File image = TestSupport.photo(new File(app.getFilesDir(), "picked.jpg"), "wall_7-min.jpg");
        Uri content = Uri.parse("content://media/external/images/media/7");
        // The content resolver serves the image's bytes for the content URI, so reading that URI
        // yields the same JPEG as the file.
        shadowOf(app.getContentResolver()).registerInputStream(content, new FileInputStream(image));
        // The system's picker answers with a file, or with content that the picker copies.
        for (Uri answer : Arrays.asList(Uri.fromFile(image), content)) {
            SecretWallpaperActivity wall = Robolectric.buildActivity(SecretWallpaperActivity.class).setup().get();
            tiles(wall).findViewHolderForAdapterPosition(0).itemView.performClick();
            ShadowActivity.IntentForResult pick = shadowOf(wall).getNextStartedActivityForResult();
            // Request code 10607 carries the picker's result back to the wallpaper screen.
            assertEquals(10607, pick.requestCode);
            assertEquals(ImagePickerActivity.class.getName(), pick.intent.getComponent().getClassName());

            ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
            Intent getContent = shadowOf(picker).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
            // Results are not passed between built activities, so the GET_CONTENT answer is
            // replayed into the picker, and the picker's result is then replayed into the
            // wallpaper screen.
            shadowOf(picker).receiveResult(getContent, Activity.RESULT_OK, new Intent().setData(answer));
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

            shadowOf(wall).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
            File stored = new File(SettingsStore.getInstance(wall).load().wallpaper);
            // Here the stored setting is a file path, not an asset name, and its bytes must equal
            // those of the source image.
            assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(stored.toPath()));
            for (Class<? extends Activity> type : Arrays.<Class<? extends Activity>>asList(SecretMainActivity.class,
                    SecretWallpaperActivity.class, SecretPassCodeActivity.class)) {
                Activity screen = Robolectric.buildActivity(type).setup().get();
                // The background may arrive after setup, so await pumps the looper until ivBG has
                // a drawable.
                TestSupport.await(() -> ((ImageView) screen.findViewById(R.id.ivBG)).getDrawable() != null);
            }
        }
    }

    private static RecyclerView tiles(Activity activity) {
        // Idling the main looper first lets the RecyclerView lay out its rows, so
        // findViewHolderForAdapterPosition can find them.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) activity.findViewById(R.id.wallpaper_fragment);
    }
}
