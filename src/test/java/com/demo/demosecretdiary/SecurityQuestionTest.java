/*
 * Tests the three screens that handle the security question, starting from the stored pair First
 * pet? and Rex. The drawer's security item opens the change screen, which shows the current
 * question and saves a new pair. The first-run and change screens refuse a blank question or
 * answer with a toast and keep the stored pair. The forgot screen refuses an empty or wrong
 * question, then an empty or wrong answer, and starts nothing.
 */
package com.demo.demosecretdiary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;

import com.demo.demosecretdiary.main.view.SecretMainActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecurityQuestionTest {

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        this.app = RuntimeEnvironment.getApplication();
        this.prefs = PreferenceManager.getDefaultSharedPreferences(this.app);
        this.prefs.edit().putString("seq_question", "First pet?").putString("seq_answer", "Rex").commit();
    }

    /** Fills the screen's question and answer, taps save and returns the toast shown, if any. */
    private static String save(Activity screen, String question, String answer) {
        // Clearing toasts first means a null return shows that this save raised none, rather than
        // an earlier toast being read again.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.et_que)).setText(question);
        ((EditText) screen.findViewById(R.id.et_ans)).setText(answer);
        screen.findViewById(R.id.save_btn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void drawerItemOpensChangeScreenThatStoresNewQuestion() {
        TestSupport.pastFirstRun();
        SecretMainActivity main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        NavigationView drawer = (NavigationView) main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(R.id.nav_security));
        Intent next = shadowOf(this.app).getNextStartedActivity();
        assertEquals(SecretChangeSecQueansActivity.class.getName(), next.getComponent().getClassName());

        Activity change = Robolectric.buildActivity(SecretChangeSecQueansActivity.class, next).setup().get();
        assertEquals("First pet?", ((EditText) change.findViewById(R.id.et_que)).getText().toString());
        // A null toast means the save passed; the change is then confirmed in preferences and by
        // the screen finishing.
        assertNull(save(change, "Favourite town?", "Oslo"));
        assertEquals("Favourite town?", this.prefs.getString("seq_question", null));
        assertEquals("Oslo", this.prefs.getString("seq_answer", null));
        assertTrue(change.isFinishing());
    }

    @Test
    public void questionScreensRefuseEmptyOrWrongEntries() {
        Activity first = Robolectric.buildActivity(SecretFirstSetPwdActivity.class).setup().get();
        Activity change = Robolectric.buildActivity(SecretChangeSecQueansActivity.class).setup().get();
        for (Activity screen : new Activity[]{first, change}) {
            // A single space is refused just like an empty field.
            assertEquals("Please Enter Question", save(screen, " ", "Oslo"));
            assertEquals("Please Enter Answer", save(screen, "Favourite town?", ""));
            assertFalse(screen.isFinishing());
        }
        assertEquals("First pet?", this.prefs.getString("seq_question", null));
        assertEquals("Rex", this.prefs.getString("seq_answer", null));

        Activity forgot = Robolectric.buildActivity(SecretForgotPwdActivity.class).setup().get();
        View answerField = forgot.findViewById(R.id.et_ans);
        assertEquals("Please Enter Question", save(forgot, "", ""));
        assertEquals("Please Enter Correct Question", save(forgot, "Last pet?", ""));
        // After a wrong question the answer field stays GONE; only the right question, accepted
        // with no toast, makes it visible.
        assertEquals(View.GONE, answerField.getVisibility());
        assertNull(save(forgot, "First pet?", ""));
        assertEquals(View.VISIBLE, answerField.getVisibility());
        // With the answer field shown, a blank answer and a wrong one are each refused with a
        // toast of their own.
        assertEquals("Please Enter Answer", save(forgot, "First pet?", " "));
        assertEquals("Please Enter Correct Answer", save(forgot, "First pet?", "Max"));
        // No screen was started and the forgot screen is still open, so none of the wrong entries
        // got past it.
        assertNull(shadowOf(this.app).getNextStartedActivity());
        assertFalse(forgot.isFinishing());
    }
}
