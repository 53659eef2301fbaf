/*
 * Follows navigation from the main calendar: selecting a date should start
 * SecretDiaryDetailActivity with that date's midnight in the "date" extra, and on an empty day a
 * tap on the empty text should start SecretAddDiaryActivity with the same date.
 */
package com.demo.demosecretdiary.detail.view;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.demo.demosecretdiary.TestSupport;
import com.demo.demosecretdiary.main.view.SecretMainActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DiaryDayTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void tappedDateOpensItsDayAndEmptyTextOpensWriting() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Prepared before the main activity is built, since setup runs its creation code.
        TestSupport.pastFirstRun();
        SecretMainActivity main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        // Drops whatever the main screen started during setup, so the next lookup returns the
        // intent caused by the date tap.
        shadowOf(app).clearNextStartedActivities();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 13);
        MaterialCalendarView calendarView = (MaterialCalendarView) main.findViewById(R.id.calendarView);
        // The listener method is called directly rather than by tapping a cell in the calendar
        // view.
        main.onDateSelected(calendarView, CalendarDay.from(calendar.getTime()), true);

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SecretDiaryDetailActivity.class.getName(), intent.getComponent().getClassName());
        // A missing extra would read back as 0 and fail here; the expected value is local midnight
        // of the selected day.
        assertEquals(calendar.getTimeInMillis(), intent.getLongExtra("date", 0));
        SecretDiaryDetailActivity day = Robolectric.buildActivity(SecretDiaryDetailActivity.class, intent).setup().get();
        View empty = day.findViewById(R.id.tvDiaryEmpty);
        // No diary was inserted, so the day screen is expected to show its empty text.
        assertEquals(View.VISIBLE, empty.getVisibility());

        empty.performClick();
        intent = shadowOf(app).getNextStartedActivity();
        assertEquals(SecretAddDiaryActivity.class.getName(), intent.getComponent().getClassName());
        // The writing screen should receive the same date, so a new diary is filed under the day
        // being viewed.
        assertEquals(calendar.getTimeInMillis(), intent.getLongExtra("date", 0));
    }
}
