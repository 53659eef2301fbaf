/*
 * Covers writing a new diary end to end: set title and content, choose a feeling from a dialog,
 * pick three photos, remove one, then save. It then checks the stored row, that the kept picture
 * was copied into the app's files directory, and that the day list and main card, both still
 * alive, now show the diary. All three activities are built up front, so the refreshes after save
 * reach screens that already exist.
 */
package com.demo.demosecretdiary.detail.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.demo.demosecretdiary.TestSupport;
import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.db.model.PhotoGroup;
import com.demo.demosecretdiary.main.view.SecretMainActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WriteDiaryTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void writtenDiaryIsStoredAndShownInDayListAndOnMainCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.pastFirstRun();
        long date = 1710288000000L;
        Intent intent = new Intent(app, SecretDiaryDetailActivity.class).putExtra("date", date);
        SecretMainActivity main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        SecretDiaryDetailActivity day = Robolectric.buildActivity(SecretDiaryDetailActivity.class, intent).setup().get();
        // setClass retargets the same Intent object, so the writing screen receives the same
        // "date" extra as the day screen.
        SecretAddDiaryActivity add = Robolectric.buildActivity(SecretAddDiaryActivity.class,
                intent.setClass(app, SecretAddDiaryActivity.class)).setup().get();
        // Clears the intents started while the three screens were being set up, so the next lookup
        // returns the photo-picker launch.
        shadowOf(app).clearNextStartedActivities();

        ((TextView) add.findViewById(R.id.etTitle)).setText("Trip");
        ((TextView) add.findViewById(R.id.etContent)).setText("By the sea");
        add.findViewById(R.id.viewFeeling).performClick();
        // Lets the dialog fragment's transaction commit, so findFragmentByTag("feeling") finds it
        // and its view exists.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment feelings = (DialogFragment) add.getSupportFragmentManager().findFragmentByTag("feeling");
        RecyclerView list = (RecyclerView) feelings.getView().findViewById(R.id.list);
        // Clicking row 5 is expected both to close the choice and to set tvFeeling to label 5.
        row(list, 5).performClick();
        String label = app.getResources().getStringArray(R.array.feeling)[5];
        assertEquals(label, ((TextView) add.findViewById(R.id.tvFeeling)).getText().toString());

        File a = TestSupport.photo(new File(app.getCacheDir(), "a.jpg"), "wall_1-min.jpg");
        File b = TestSupport.photo(new File(app.getCacheDir(), "b.jpg"), "wall_2-min.jpg");
        File c = TestSupport.photo(new File(app.getCacheDir(), "c.jpg"), "wall_3-min.jpg");
        add.findViewById(R.id.btnAddPhoto).performClick();
        Intent pick = shadowOf(app).getNextStartedActivity();
        // The picker result is fed back with paths in the order a, c, b, so the list order comes
        // from the result, not from file names.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("extra_string_array_list", new ArrayList<>(Arrays.asList(a.getPath(), c.getPath(), b.getPath()))));
        RecyclerView picked = (RecyclerView) add.findViewById(R.id.rvPhotos);
        TestSupport.awaitPictures(picked);
        // Row 1 holds c, and its remove button must be visible to be clickable; removing it leaves
        // the order a, b.
        View remove = row(picked, 1).findViewById(R.id.ivRemove);
        assertEquals(View.VISIBLE, remove.getVisibility());
        remove.performClick();
        add.findViewById(R.id.btnSave).performClick();
        // A successful save is expected to finish the writing screen.
        assertTrue(add.isFinishing());

        List<PhotoGroup> stored = DatabaseHelper.getInstance(app).getEntriesForDate(date);
        assertEquals(1, stored.size());
        assertEquals("Trip", stored.get(0).title);
        assertEquals("By the sea", stored.get(0).content);
        assertEquals(5, stored.get(0).feeling);
        assertEquals(2, stored.get(0).photos.size());
        // After removal the order is a, b, so photo 1 should be a copy of b inside .mydiary,
        // matching byte for byte.
        File copy = new File(stored.get(0).photos.get(1).path);
        assertEquals(new File(app.getFilesDir(), ".mydiary"), copy.getParentFile());
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(copy.toPath()));

        // Runs the pending refresh work on the still-open day and main screens before their views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, day.findViewById(R.id.tvDiaryEmpty).getVisibility());
        View diaryRow = row((RecyclerView) day.findViewById(R.id.list), 0);
        assertEquals("Trip", ((TextView) diaryRow.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Trip", ((TextView) main.findViewById(R.id.tvTitle)).getText().toString());
        TestSupport.awaitPictures((RecyclerView) diaryRow.findViewById(R.id.recyclerview));
        TestSupport.awaitPictures((RecyclerView) main.findViewById(R.id.recyclerview));
    }

    /**
     * Idles the main looper before asking for the holder, since one that is not laid out comes
     * back null.
     */
    private static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
