/*
 * Checks that AlarmReceiver posts a notification only when the day of month stored through
 * Preferencemanager differs from the current one. Each test resets shared state, stores a day,
 * calls onReceive directly and counts what the shadow notification manager captured.
 */
package com.demo.demosecretdiary.common;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.demo.demosecretdiary.TestSupport;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() throws Exception {
        // Runs before the shadow is fetched so that state left by an earlier test cannot change
        // which branch the receiver takes.
        TestSupport.reset();
        this.app = RuntimeEnvironment.getApplication();
        this.notifications = shadowOf((NotificationManager) this.app
                .getSystemService(Application.NOTIFICATION_SERVICE));
    }

    @Test
    public void postsReminderWhenStoredDayIsNotToday() {
        int today = Calendar.getInstance().get(Calendar.DATE);
        // Picks a day that is surely not today: on the 15th it stores 14, and on the 1st it stores
        // 2 rather than 0.
        Preferencemanager.setToday(today == 1 ? 2 : today - 1);
        // The receiver is invoked by hand, as a fired alarm would, so nothing has to be scheduled
        // first.
        new AlarmReceiver().onReceive(this.app, new Intent(this.app, AlarmReceiver.class));
        assertEquals(1, this.notifications.size());
        Notification notification = this.notifications.getAllNotifications().get(0);
        // The title is compared with the app name resource, so this holds in any locale.
        assertEquals(this.app.getString(R.string.app_name),
                shadowOf(notification).getContentTitle().toString());
    }

    @Test
    public void noReminderWhenTodayIsStored() {
        // Storing the current day is the case in which the receiver is expected to stay silent.
        Preferencemanager.setToday(Calendar.getInstance().get(Calendar.DATE));
        new AlarmReceiver().onReceive(this.app, new Intent(this.app, AlarmReceiver.class));
        assertEquals(0, this.notifications.size());
    }
}
