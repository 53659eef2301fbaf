/*
 * Follows the main screen's first start when no first-run flags are set. The main screen opens the
 * security question screen for a result. That screen stores the question and answer in default
 * preferences and finishes with RESULT_OK. Handling that result, the main screen opens the
 * passcode screen in set-up mode and sets isFirstTime to false.
 */
package com.demo.demosecretdiary;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.demo.demosecretdiary.main.view.SecretMainActivity;
import com.demo.demosecretdiary.passcode.SecretPassCodeActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        this.app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void securityQuestionThenPasscodeSetUp() {
        SecretMainActivity main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        // Request code 143 ties the question screen's result back to the main screen.
        ShadowActivity.IntentForResult forResult = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(143, forResult.requestCode);
        assertEquals(SecretFirstSetPwdActivity.class.getName(),
                forResult.intent.getComponent().getClassName());

        SecretFirstSetPwdActivity first = Robolectric
                .buildActivity(SecretFirstSetPwdActivity.class, forResult.intent).setup().get();
        ((EditText) first.findViewById(R.id.et_que)).setText("First pet?");
        ((EditText) first.findViewById(R.id.et_ans)).setText("Rex");
        first.findViewById(R.id.save_btn).performClick();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.app);
        assertEquals("First pet?", prefs.getString("seq_question", null));
        assertEquals("Rex", prefs.getString("seq_answer", null));
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());
        assertTrue(first.isFinishing());

        // Robolectric does not pass results between built activities, so receiveResult replays the
        // question screen's result into the main screen.
        shadowOf(main).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SecretPassCodeActivity.class.getName(), next.getComponent().getClassName());
        // The passcode screen starts with action_pass_code 0 and isFromMain true, unlike the 1
        // used to unlock and the 3 used to reset in the other tests.
        assertEquals(0, next.getIntExtra("action_pass_code", 0));
        assertTrue(next.getBooleanExtra("isFromMain", false));
        assertFalse(prefs.getBoolean("isFirstTime", true));
    }
}
