/*
 * Opens the font dialog from the main screen's menu and picks the third of its four fonts. It
 * checks that the choice is saved in SettingsStore and loads as a typeface. It also checks that,
 * after the dialog closes, the font is applied to the main screen's today label from the assets'
 * fonts folder.
 */
package com.demo.demosecretdiary;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.common.util.typeface.ThemeHelper;
import com.demo.demosecretdiary.main.font.FontDialogFragment;
import com.demo.demosecretdiary.main.view.SecretMainActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FontTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void chosenFontIsSavedAndLoads() {
        TestSupport.pastFirstRun();
        SecretMainActivity main = Robolectric.buildActivity(SecretMainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_change_font);
        // Idling 600 ms lets delayed work posted by the menu click run before the dialog is looked
        // up by its tag.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        FontDialogFragment dialog = (FontDialogFragment) main.getFragmentManager().findFragmentByTag("dialog_font");
        RecyclerView rows = (RecyclerView) dialog.getView().findViewById(R.id.list);
        assertEquals(4, rows.getAdapter().getItemCount());

        // Adapter position 2 is the third row, which the assertions below expect to be
        // DejaVuSerif.ttf.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Idling again runs the dismissal and the main screen's handling of the change before
        // either is checked.
        ShadowLooper.idleMainLooper();
        assertNull(main.getFragmentManager().findFragmentByTag("dialog_font"));
        String font = SettingsStore.getInstance(main).load().font;
        assertEquals("DejaVuSerif.ttf", font);
        assertNotNull(ThemeHelper.loadTypeface(main, font));
        // The main screen took the event and applied the font to its texts.
        TextView today = (TextView) main.findViewById(R.id.tvToday);
        assertEquals("fonts/DejaVuSerif.ttf", shadowOf(today.getTypeface()).getFontDescription().getFamilyName());
    }
}
