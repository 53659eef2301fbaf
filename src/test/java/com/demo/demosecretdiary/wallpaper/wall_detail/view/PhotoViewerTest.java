/*
 * Checks that tapping a photo in a diary day's photo strip opens the photo viewer on that same
 * photo. The test stores three photo files and one diary entry through DatabaseHelper, then builds
 * the detail activity for that entry's date. It lets the main looper finish its posted work so the
 * lists are bound, and clicks the middle photo. It then takes the intent that click recorded,
 * builds the viewer from it, and checks the pager's start position and page count.
 */
package com.demo.demosecretdiary.wallpaper.wall_detail.view;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.demo.demosecretdiary.TestSupport;
import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.detail.view.SecretDiaryDetailActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {

    @Before
    public void setUp() throws Exception {
        // Called before every test, so each test begins from the state TestSupport.reset leaves.
        TestSupport.reset();
    }

    @Test
    public void tappedPhotoOpensViewerAtThatPhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The same value is stored with the entry and sent as the "date" extra, which ties the
        // activity to this entry.
        long date = 1710288000000L;
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            // Makes files 0.jpg to 2.jpg in the app's files folder; i + 1 pairs them with the
            // names wall_1-min.jpg to wall_3-min.jpg.
            paths[i] = TestSupport.photo(new File(app.getFilesDir(), i + ".jpg"), "wall_" + (i + 1) + "-min.jpg").getPath();
        }
        DatabaseHelper.getInstance(app).insertDiary(date, "Trip", "By the sea", 5, 1000L, Arrays.asList(paths));
        SecretDiaryDetailActivity day = Robolectric.buildActivity(SecretDiaryDetailActivity.class,
                new Intent(app, SecretDiaryDetailActivity.class).putExtra("date", date)).setup().get();
        // Runs the work posted during setup so the view holders exist; without it
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        // The photo strip is the RecyclerView nested in the first row, position 0, of the day's
        // list.
        RecyclerView photos = (RecyclerView) ((RecyclerView) day.findViewById(R.id.list))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview);

        // Position 1 is the middle of three photos, so a viewer that ignored the tapped index and
        // opened at 0 would fail.
        photos.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        // Robolectric records the intent instead of launching it, so the test builds the viewer
        // from that intent itself.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SecretWallDetailActivity.class.getName(), intent.getComponent().getClassName());
        SecretWallDetailActivity viewer = Robolectric.buildActivity(SecretWallDetailActivity.class, intent).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.viewPager);
        // The pager must start at the tapped index 1 and still hold all 3 photos.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        TestSupport.awaitPictures(pager);
    }
}
