/*
 * Walks one diary through the day screen: a tap on its row opens the editor filled with the stored
 * fields, saving updates that same row, and a long press followed by the first dialog item deletes
 * it. The day activity stays alive throughout, so its list and empty view must refresh on their
 * own after each change.
 */
package com.demo.demosecretdiary.detail.view;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.demo.demosecretdiary.TestSupport;
import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.db.model.PhotoGroup;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChangeDeleteDiaryTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void tapOpensDiaryToChangeAndLongPressDeletesIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long date = 1710288000000L;
        // The photo path sits under the app's files directory in .mydiary, where WriteDiaryTest
        // expects saved copies to land.
        String photo = new File(app.getFilesDir(), ".mydiary/p.jpg").getPath();
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        long id = db.insertDiary(date, "Trip", "By the sea", 5, 1000L, Arrays.asList(photo));
        SecretDiaryDetailActivity day = Robolectric.buildActivity(SecretDiaryDetailActivity.class,
                new Intent(app, SecretDiaryDetailActivity.class).putExtra("date", date)).setup().get();

        firstRow(day).performClick();
        // Robolectric only records the started intent, so the test builds the editor from it to
        // see what was passed along.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SecretAddDiaryActivity.class.getName(), intent.getComponent().getClassName());
        SecretAddDiaryActivity add = Robolectric.buildActivity(SecretAddDiaryActivity.class, intent).setup().get();
        TextView title = (TextView) add.findViewById(R.id.etTitle);
        assertEquals("Trip", title.getText().toString());
        assertEquals("By the sea", ((TextView) add.findViewById(R.id.etContent)).getText().toString());
        // Feeling 5 is expected to show as entry 5 of the feeling string array.
        assertEquals(app.getResources().getStringArray(R.array.feeling)[5],
                ((TextView) add.findViewById(R.id.tvFeeling)).getText().toString());
        title.setText("Trip home");
        // Only the title is changed before saving; content, feeling and photos should survive as
        // they were.
        add.findViewById(R.id.btnSave).performClick();

        List<PhotoGroup> stored = db.getEntriesForDate(date);
        assertEquals(1, stored.size());
        // The id is unchanged and there is still a single row, so saving an opened diary updates
        // it rather than inserting a new one.
        assertEquals(id, stored.get(0).id);
        assertEquals("Trip home", stored.get(0).title);
        assertEquals(photo, stored.get(0).photos.get(0).path);
        // firstRow idles the main looper first, so the day list's refresh has run before the row
        // is read.
        assertEquals("Trip home", ((TextView) firstRow(day).findViewById(R.id.tvTitle)).getText().toString());

        // performLongClick returns true only if a listener consumed the press, which is expected
        // to raise the delete dialog.
        assertTrue(firstRow(day).performLongClick());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals(0, db.getEntriesForDate(date).size());
        // With the last diary gone, the empty text is expected to come back into view.
        assertEquals(View.VISIBLE, day.findViewById(R.id.tvDiaryEmpty).getVisibility());
    }

    /**
     * Idles the main looper so that pending layout and adapter work finish first; without a
     * laid-out holder at position 0, findViewHolderForAdapterPosition returns null and the lookup
     * throws.
     */
    private static View firstRow(SecretDiaryDetailActivity day) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) day.findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView;
    }
}
