package com.demo.demosecretdiary;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import com.demo.demosecretdiary.passcode.SecretPassCodeActivity;
import com.demo.demosecretdiary.wallpaper.view.SecretWallpaperActivity;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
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
            Activity activity = Robolectric.buildActivity(type).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, ((ViewGroup) activity.findViewById(R.id.native_banner_ad_container)).getChildCount());
        }
    }
}
