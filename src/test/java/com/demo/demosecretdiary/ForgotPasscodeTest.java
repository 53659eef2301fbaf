/*
 * Walks the forgotten-passcode path with a stored question, answer and passcode 1234. On the
 * unlock screen, the forgot text opens the forgot screen. That screen reveals the answer field
 * only after the right question, and on the right answer starts the passcode screen in reset mode.
 * There, entering 5566 twice stores it as the new passcode.
 */
package com.demo.demosecretdiary;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.common.settings.model.AppSettings;
import com.demo.demosecretdiary.passcode.SecretPassCodeActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasscodeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        this.app = RuntimeEnvironment.getApplication();
    }

    /**
     * Searches the view tree depth first and clicks every button whose label equals text, wherever
     * the keypad nests it; a label found twice is pressed twice.
     */
    private static void press(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                press(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void rightQuestionAndAnswerResetThePasscode() {
        PreferenceManager.getDefaultSharedPreferences(this.app).edit()
                .putString("seq_question", "First pet?").putString("seq_answer", "Rex").commit();
        AppSettings settings = SettingsStore.getInstance(this.app).load();
        settings.passcode = "1234";
        SettingsStore.getInstance(this.app).save(settings);

        SecretPassCodeActivity unlock = Robolectric.buildActivity(SecretPassCodeActivity.class,
                new Intent(this.app, SecretPassCodeActivity.class).putExtra("action_pass_code", 1)).setup().get();
        View forgotText = unlock.findViewById(R.id.tvForgot);
        assertEquals(View.VISIBLE, forgotText.getVisibility());
        forgotText.performClick();
        Intent next = shadowOf(this.app).getNextStartedActivity();
        assertEquals(SecretForgotPwdActivity.class.getName(), next.getComponent().getClassName());

        SecretForgotPwdActivity forgot = Robolectric.buildActivity(SecretForgotPwdActivity.class, next).setup().get();
        EditText answer = (EditText) forgot.findViewById(R.id.et_ans);
        ((EditText) forgot.findViewById(R.id.et_que)).setText("First pet?");
        // The first save checks only the question and reveals the answer field, so the answer is
        // typed after it.
        forgot.findViewById(R.id.save_btn).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        answer.setText("Rex");
        forgot.findViewById(R.id.save_btn).performClick();
        next = shadowOf(this.app).getNextStartedActivity();
        assertEquals(SecretPassCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("action_pass_code", 0));

        SecretPassCodeActivity reset = Robolectric.buildActivity(SecretPassCodeActivity.class, next).setup().get();
        // "55665566".split("") yields one digit per element, eight presses in all: the new code
        // and then its confirmation.
        for (String digit : "55665566".split("")) {
            press(reset.findViewById(R.id.pass_code_view), digit);
        }
        assertEquals("5566", SettingsStore.getInstance(this.app).load().passcode);
    }
}
