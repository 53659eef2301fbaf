/*
 * Exercises DatabaseHelper.insertDiary together with two readers: DiaryLoader, which hands back
 * diary groups through a callback, and getEntriesForDate, which selects one local day. Each test
 * starts from TestSupport.reset, so the database singleton holds only the rows inserted here.
 */
package com.demo.demosecretdiary.db.helper;

import android.app.Application;

import com.demo.demosecretdiary.TestSupport;
import com.demo.demosecretdiary.db.model.PhotoGroup;
import com.demo.demosecretdiary.main.loader.DiaryLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DiaryStoreTest {
    private Application app;
    private DatabaseHelper db;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        db = DatabaseHelper.getInstance(app);
    }

    @Test
    public void loaderTakesNewestDiaryByTimeWithOnlyItsPhotos() {
        // Arguments are date, title, content, feeling, updated time and photo paths; the dates (1,
        // 2, 3) and updated times (100, 300, 200) are deliberately out of step.
        db.insertDiary(1L, "A", "a", 0, 100L, Arrays.asList("/a.jpg"));
        db.insertDiary(2L, "B", "b", 1, 300L, Arrays.asList("/b1.jpg", "/b2.jpg"));
        db.insertDiary(3L, "C", "c", 2, 200L, Arrays.asList("/c.jpg"));
        List<PhotoGroup> loaded = new ArrayList<>();
        // The loader reports through the callback, so the list collects groups in the order they
        // are delivered.
        new DiaryLoader(app, loaded::add).load();

        // B wins with updated time 300, even though C has the latest date, so "newest" means
        // newest by updated time.
        PhotoGroup newest = loaded.get(0);
        assertEquals("B", newest.title);
        assertEquals(300L, newest.updatedTime);
        assertEquals(2, newest.photos.size());
        assertEquals("/b1.jpg", newest.photos.get(0).path);
        // Only B's two paths appear, in insert order, which shows that photos are not mixed in
        // from the other diaries.
        assertEquals("/b2.jpg", newest.photos.get(1).path);
    }

    @Test
    public void entriesForDateKeepToTheLocalDay() {
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time of day, so start is local midnight and next is the
        // following midnight.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 13);
        long start = calendar.getTimeInMillis();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        long next = calendar.getTimeInMillis();
        // These four rows straddle both edges: one second before start, exactly start, one second
        // before next, and exactly next.
        db.insertDiary(start - 1000L, "before", "", 0, 1L, new ArrayList<>());
        db.insertDiary(start, "start", "", 0, 2L, new ArrayList<>());
        db.insertDiary(next - 1000L, "last", "", 0, 3L, new ArrayList<>());
        db.insertDiary(next, "next", "", 0, 4L, new ArrayList<>());

        // The query uses noon, which shows that any instant within the day selects the whole local
        // day.
        List<PhotoGroup> day = db.getEntriesForDate(start + 12 * 3600000L);
        assertEquals(2, day.size());
        // "last" comes first, but it is later in both date and updated time, so this order does
        // not tell which key sorts the result.
        assertEquals("last", day.get(0).title);
        assertEquals("start", day.get(1).title);
    }
}
