package com.demo.demosecretdiary;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.demo.demosecretdiary.passcode.SecretPassCodeActivity;
import com.demo.demosecretdiary.wallpaper.view.SecretWallpaperActivity;
import com.google.android.gms.ads.InterstitialAd;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    @Test
    public void adScreensRunThroughNoFill() {
        for (Class<? extends Activity> type : Arrays.<Class<? extends Activity>>asList(SecretPassCodeActivity.class,
                SecretChangeSecQueansActivity.class, SecretWallpaperActivity.class)) {
            ShadowDialog.reset();
            Activity activity = Robolectric.buildActivity(type).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
            // The security question screen asks for an interstitial each time, the others at
            // random; its "Showing ads..." dialog closes when the no-fill answer comes.
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(type != SecretChangeSecQueansActivity.class || dialog.isShowing());
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(dialog == null || !dialog.isShowing());
        }
    }

    @Test
    public void aFailedLoadWaitsLongerEachTimeBeforeAskingAgain() {
        InterstitialAdHelper.loadInterstitialAd(RuntimeEnvironment.getApplication());
        Set<InterstitialAd> requests = new HashSet<>();
        for (int i = 0; i < 600; i++) {
            requests.add(InterstitialAdHelper.interstitialAd);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        // A minute of no-fill answers: the first request, then one 1, 2, 4, 8 and 16 s after
        // each failure.
        assertEquals(6, requests.size());
    }
}
