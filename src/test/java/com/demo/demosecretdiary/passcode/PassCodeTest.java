/*
 * Drives SecretPassCodeActivity in each mode, chosen by the "action_pass_code" extra: 0 sets up, 1
 * unlocks, 2 changes, 3 resets. Digits are typed by finding and clicking keypad buttons by their
 * text, and results are read back from the prompt text and SettingsStore. Each flow completes a
 * step after four digits, as every test types four-digit PINs.
 */
package com.demo.demosecretdiary.passcode;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.demo.demosecretdiary.TestSupport;
import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.common.settings.model.AppSettings;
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
public class PassCodeTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        this.app = RuntimeEnvironment.getApplication();
    }

    /**
     * A null stored value leaves settings as reset; any other value is saved as the passcode
     * before the activity is built.
     */
    private SecretPassCodeActivity open(int mode, String stored) {
        if (stored != null) {
            AppSettings settings = SettingsStore.getInstance(this.app).load();
            settings.passcode = stored;
            SettingsStore.getInstance(this.app).save(settings);
        }
        Intent intent = new Intent(this.app, SecretPassCodeActivity.class).putExtra("action_pass_code", mode);
        return Robolectric.buildActivity(SecretPassCodeActivity.class, intent).setup().get();
    }

    /**
     * Each digit is clicked on its own, so the activity sees input one key at a time.
     */
    private static void type(SecretPassCodeActivity activity, String pin) {
        for (char digit : pin.toCharArray()) {
            key(activity.findViewById(R.id.pass_code_view), String.valueOf(digit)).performClick();
        }
    }

    /**
     * Depth-first search under the keypad for the first Button whose text equals the digit; it
     * returns null if none matches, and the click in type then throws.
     */
    private static Button key(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = key(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String prompt(SecretPassCodeActivity activity) {
        return ((TextView) activity.findViewById(R.id.promptview)).getText().toString();
    }

    private String stored() {
        return SettingsStore.getInstance(this.app).load().passcode;
    }

    @Test
    public void setUpStoresEnteredAndRepeatedPasscode() {
        SecretPassCodeActivity activity = open(0, null);
        type(activity, "1234");
        // After four digits the first entry is complete and the screen asks for the repeat.
        assertEquals("Repeat passcode", prompt(activity));
        type(activity, "1234");
        assertEquals("1234", stored());
        assertTrue(activity.isFinishing());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.app);
        // The default true means the flag must have been written as false by a completed setup.
        assertFalse(prefs.getBoolean("isFirstTimepass", true));
    }

    @Test
    public void unlockOpensMainScreenOnlyWithStoredPasscode() {
        SecretPassCodeActivity activity = open(1, "1234");
        // A wrong PIN must neither start anything nor finish the screen.
        type(activity, "9999");
        assertNull(shadowOf(this.app).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        type(activity, "1234");
        assertEquals(SecretMainActivity.class.getName(),
                shadowOf(this.app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void changeTakesOldNewAndRepeat() {
        SecretPassCodeActivity activity = open(2, "1234");
        // Change mode starts by asking for the old PIN.
        assertEquals("Enter Old Pin", prompt(activity));
        type(activity, "1234");
        // Old PIN, then new, then repeat: three four-digit rounds before the new value is stored.
        type(activity, "5678");
        type(activity, "5678");
        assertEquals("5678", stored());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resetStoresNewPasscode() {
        SecretPassCodeActivity activity = open(3, "1234");
        type(activity, "4321");
        type(activity, "4321");
        assertEquals("4321", stored());
        assertEquals("Pin has been reset.", ShadowToast.getTextOfLatestToast());
        // After a reset the test expects a home-category intent, which sends the user to the
        // launcher.
        assertTrue(shadowOf(this.app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void mismatchedRepeatRestartsSetUp() {
        SecretPassCodeActivity activity = open(0, null);
        type(activity, "1111");
        type(activity, "2222");
        // A mismatched repeat shows this prompt and keeps the screen open.
        assertEquals("Passcodes did not match, enter again", prompt(activity));
        assertFalse(activity.isFinishing());
        // Setup restarts from the first entry after a mismatch: 3333 is taken as the new PIN, and
        // the repeat prompt follows.
        type(activity, "3333");
        assertEquals("Repeat passcode", prompt(activity));
        type(activity, "3333");
        assertEquals("3333", stored());
    }

    @Test
    public void changeKeepsStepOnWrongOldPinAndOnFailedConfirmation() {
        SecretPassCodeActivity activity = open(2, "1234");
        type(activity, "0000");
        // A wrong old PIN keeps the change flow on the old-PIN step with a different prompt.
        assertEquals("Enter true old pin", prompt(activity));
        type(activity, "1234");
        assertEquals("Enter passcode", prompt(activity));
        type(activity, "5678");
        // The repeat 9999 differs from 5678, so nothing is saved and 1234 stays stored.
        type(activity, "9999");
        assertEquals("Passcodes did not match, enter again", prompt(activity));
        assertEquals("1234", stored());
        // Unlike setup, the change flow keeps the new PIN after a mismatch, so a single matching
        // repeat of 5678 stores it.
        type(activity, "5678");
        assertEquals("5678", stored());
        assertTrue(activity.isFinishing());
    }
}
