/*
 * Tests the main screen after first-run setup. It checks the card for the newest diary, that
 * calendar decorators mark days with diaries and today, that the date line follows each weekday
 * after a sticky reload event, and what the drawer items and back press do. The helpers build
 * local midnights, read TextView text, and reach the calendar's decorator list through reflection.
 */
package com.demo.demosecretdiary.main.view;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.demo.demosecretdiary.TestSupport;
import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.common.settings.model.AppSettings;
import com.demo.demosecretdiary.db.helper.DatabaseHelper;
import com.demo.demosecretdiary.home.decorator.SelectedDaysDecorator;
import com.demo.demosecretdiary.home.decorator.TodayDecorator;
import com.demo.demosecretdiary.main.event.TextEvent;
import com.demo.demosecretdiary.passcode.SecretPassCodeActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        // Every test here needs the main screen's normal state, so the first-run step is done once
        // in setup.
        TestSupport.pastFirstRun();
    }

    @Test
    public void showsNewestDiaryAndMarksDays() throws Exception {
        long day = day(2024, Calendar.MARCH, 13);
        DatabaseHelper db = DatabaseHelper.getInstance(app);
        // The older entry has updated time 1000; the newer one's is its day plus nine hours, so it
        // is the one the card should show.
        db.insertDiary(day(2024, Calendar.MARCH, 2), "Old", "old text", 1, 1000L, Arrays.asList("/x/0.jpg"));
        long written = day + 9 * 3600000L;
        db.insertDiary(day, "Trip", "By the sea", 5, written, Arrays.asList("/x/1.jpg", "/x/2.jpg"));
        SecretMainActivity activity = Robolectric.buildActivity(SecretMainActivity.class).setup().get();

        MaterialCalendarView calendar = (MaterialCalendarView) activity.findViewById(R.id.calendarView);
        // Waits until the day decorator marks the diary's day, since marks may be applied after
        // setup returns.
        TestSupport.await(() -> marks(calendar, CalendarDay.from(2024, Calendar.MARCH, 13), SelectedDaysDecorator.class));
        // The following day has no diary and must not be marked.
        assertFalse(marks(calendar, CalendarDay.from(2024, Calendar.MARCH, 14), SelectedDaysDecorator.class));
        assertTrue(marks(calendar, CalendarDay.today(), TodayDecorator.class));
        assertEquals("Trip", text(activity, R.id.tvTitle));
        assertEquals("By the sea", text(activity, R.id.tvContent));
        assertEquals(app.getResources().getStringArray(R.array.feeling)[5], text(activity, R.id.tvFeeling));
        assertEquals("Wednesday, 13/03/2024", text(activity, R.id.tvDate));
        // The written time is midnight plus 9 × 3600000 ms, which is why the time line reads
        // 09:00.
        assertEquals(app.getString(R.string.title_write_diary_at) + ": 09:00 13/03/2024", text(activity, R.id.tvTime));
        RecyclerView photos = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // Two photo paths were stored, so the card's photo list should hold two items.
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void cardNamesEachWeekday() throws Exception {
        SecretMainActivity activity = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        SimpleDateFormat weekday = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        // Seven consecutive days cover each weekday once.
        for (int i = 0; i < 7; i++) {
            long day = day(2024, Calendar.MARCH, 10 + i);
            // Each insert gets updated time 1000 + i, so the row just added is always the newest,
            // and the card should switch to it.
            DatabaseHelper.getInstance(app).insertDiary(day, "d" + i, "c", 0, 1000L + i, Arrays.<String>asList());
            // The "reload" event is posted sticky, so a subscriber that registers later still gets
            // the latest one.
            EventBus.getDefault().postSticky(new TextEvent("reload"));
            // No looper idle follows the post, so this relies on the card having updated by the
            // time postSticky returns.
            assertEquals(weekday.format(new java.util.Date(day)) + ", " + (10 + i) + "/03/2024",
                    text(activity, R.id.tvDate));
        }
    }

    @Test
    public void drawerItemsAndBack() throws Exception {
        SecretMainActivity activity = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        android.view.Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();

        // With no passcode stored, change-password is expected only to toast and to start nothing.
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_changepassword));
        assertEquals("Please enable pin.", ShadowToast.getTextOfLatestToast());
        AppSettings settings = SettingsStore.getInstance(app).load();
        settings.passcode = "1234";
        SettingsStore.getInstance(app).save(settings);
        activity.onNavigationItemSelected(menu.findItem(R.id.nav_changepassword));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SecretPassCodeActivity.class.getName(), next.getComponent().getClassName());
        // Once a passcode exists the same item opens the passcode screen in mode 2, the change
        // flow.
        assertEquals(2, next.getIntExtra("action_pass_code", 0));

        activity.onNavigationItemSelected(menu.findItem(R.id.nav_invite_friend));
        next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        // Invite is expected to start a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, ((Intent) next.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // Back is expected to show the rate-app dialog rather than leave right away.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.title_rate_app), shadowOf(dialog).getTitle().toString());
    }

    /**
     * Clearing before set zeroes the time fields, so the result is local midnight of the given
     * day.
     */
    private static long day(int year, int month, int date) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, date);
        return calendar.getTimeInMillis();
    }

    private static String text(SecretMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static boolean marks(MaterialCalendarView calendar, CalendarDay day, Class<?> type) throws Exception {
        // dayViewDecorators is read reflectively, and the result is true only if some decorator of
        // the given type decorates the day; with no match, or an empty list, it is false.
        for (DayViewDecorator decorator : (List<DayViewDecorator>) TestSupport.field(MaterialCalendarView.class, "dayViewDecorators").get(calendar)) {
            if (type.isInstance(decorator) && decorator.shouldDecorate(day)) {
                return true;
            }
        }
        return false;
    }
}
