/*
 * Screen for choosing the diary's wallpaper. It hosts the wallpaper grid fragment and acts as its
 * WallpaperSelectionListener. On creation it loads a native banner ad, sometimes shows an
 * interstitial, and draws the currently saved wallpaper as the background. Picking either a
 * bundled asset or a gallery image stores the choice in SettingsStore, posts a sticky
 * MessageEvent, shows a toast, and leaves the screen. An absolute path in the setting means a
 * device file; any other value means a name under the assets wallpaper folder.
 */
package com.demo.demosecretdiary.wallpaper.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.demo.demosecretdiary.InterstitialAdHelper;
import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.common.settings.model.AppSettings;
import com.demo.demosecretdiary.common.util.theme.ThemeHelper;
import com.demo.demosecretdiary.crosswall.photo.pick.ImagePicker;
import com.demo.demosecretdiary.crosswall.photo.pick.util.FileUriUtils;
import com.demo.demosecretdiary.wallpaper.adapter.SecretWallpaperFragment;
import com.demo.demosecretdiary.wallpaper.adapter.Wallpaper;
import com.demo.demosecretdiary.wallpaper.event.MessageEvent;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class SecretWallpaperActivity extends AppCompatActivity implements SecretWallpaperFragment.WallpaperSelectionListener{

    ImageView backgroundImage;

    RelativeLayout adContainer;
    /**
     * Filled from the image picker's result; only its first entry is used.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake for as long as this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_wallpaper);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The ad placement id comes from string resources; the listener below fills the banner
        // container once the ad loads.
        final NativeBannerAd nativeAd = new NativeBannerAd(this, getResources().getString(R.string.native_banner_fb_ad));
        nativeAd.setAdListener(new NativeAdListener() {

            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(">>>>>>>-- fb native ads", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError error) {
                Log.e(">>>>>>>-- fb native ads", "Native ad failed to load: " + error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only show the ad this listener was registered for
                if (nativeAd == null|| nativeAd != ad|| nativeAd.isAdInvalidated()) {
                    // Ignores callbacks for any other ad, or for this ad once it has been
                    // invalidated, so a stale load cannot fill the layout.
                    return;
                }

                nativeAd.downloadMedia();

                RelativeLayout adView = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
                // Inflated without attaching to the container so that it can be added explicitly
                // on the next line.
                LinearLayout adInnerContainerView = (LinearLayout) LayoutInflater.from(SecretWallpaperActivity.this).inflate(R.layout.native_banner_ad_layout, adView, false);
                adView.addView(adInnerContainerView);

                // Add the ad choices view
                RelativeLayout adChoicesContainer = (RelativeLayout) adInnerContainerView.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(SecretWallpaperActivity.this, nativeAd);
                // Inserted at index 0 so the ad choices icon sits before any other child of its
                // container.
                adChoicesContainer.addView(adChoicesView, 0);

                TextView nativeAdTitle = (TextView) adInnerContainerView.findViewById(R.id.native_ad_title);
                TextView nativeAdSocialContext = (TextView) adInnerContainerView.findViewById(R.id.native_ad_social_context);
                TextView sponsoredLabel = (TextView) adInnerContainerView.findViewById(R.id.native_ad_sponsored_label);
                AdIconView nativeAdIcon = (AdIconView) adInnerContainerView.findViewById(R.id.native_icon_view);
                Button nativeAdCallToAction = (Button) adInnerContainerView.findViewById(R.id.native_ad_call_to_action);

                // Set the Text.
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                // INVISIBLE rather than GONE keeps the button's space in the layout when the ad
                // has no call to action.
                nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                nativeAdTitle.setText(nativeAd.getAdvertiserName());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                // Register the Title and CTA button to listen for clicks.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);
                // Only the title and the call-to-action button react to clicks; the icon view is
                // passed separately as the ad's media icon.
                nativeAd.registerViewForInteraction(adInnerContainerView, nativeAdIcon, clickableViews);


            }
        });
        nativeAd.loadAd();

        // nextInt(3) returns 0, 1 or 2, so an interstitial is requested on about one in three
        // visits.
        boolean randomAd= new Random().nextInt(3)==1;
        if (randomAd){
            // Show and interstitial ad
            InterstitialAdHelper.showInterstitialAd(this);
        }
        backgroundImage = (ImageView) findViewById(R.id.ivBG);
        adContainer = (RelativeLayout) findViewById(R.id.viewAds);
        // The stored wallpaper value decides which loader draws the background image.
        AppSettings settings = SettingsStore.getInstance(this).load();
        // A stored absolute path is loaded as a device file URI. Anything else is treated as a
        // name under the assets/wallpaper folder.
        if (settings.wallpaper.startsWith("/")) {

            // Glide loads the absolute path through a file URI, centre-cropped and without a fade
            // animation.
            Glide.with(this).load(FileUriUtils.toUri(SettingsStore.getInstance(this).load().wallpaper, "file"))
                    .centerCrop().dontAnimate().into(backgroundImage);
        } else {
            // Relative names are resolved against the assets wallpaper folder, the same way the
            // adapter loads its thumbnails.
            RequestCreator requestCreator = Picasso.with(getBaseContext())
                    .load("file:///android_asset/wallpaper/" + SettingsStore.getInstance(this).load().wallpaper);
            requestCreator.fit();

            requestCreator.into(backgroundImage, null);
        }
        // Applies the current theme colour to the root view after the content is set up.
        ThemeHelper.applyTheme(findViewById(R.id.main),
                ThemeHelper.getThemeColor(this, ThemeHelper.colorAttr));

    }

    @Override
    public void onEnterAnimationComplete() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }



    @Override
    public void onWallpaperSelected(Wallpaper wallpaper) {
        // Loads, edits and saves the whole settings object, so all other settings fields keep
        // their stored values.
        AppSettings settings = SettingsStore.getInstance(this).load();
        settings.wallpaper = wallpaper.fileName;
        SettingsStore.getInstance(this).save(settings);
        // Sticky posting keeps the event stored on the bus, so a subscriber that registers after
        // this screen closes still receives it.
        EventBus.getDefault().postSticky(new MessageEvent("msg"));
        InterstitialAdHelper.adShowing = true;
        showToast("Wallpaper set successfully");
        // Closes the screen once the choice is saved.
        onBackPressed();
    }

    @Override
    public void onPickImage() {

        // Configures the picker for a single image, with the camera and folder views turned off
        // below.
        ImagePicker.Builder builder = new ImagePicker.Builder(this)
                .mode(ImagePicker.MODE_SINGLE)
                .single()
                .imagesOnly();

        builder.showCamera=false;
        builder.showFolders=false;

        builder.build().start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful result carrying this request code; other results are passed to
        // the superclass alone.
        if (resultCode == RESULT_OK&&requestCode == 10607) {

            // Reads the chosen file paths from the result extras under the key given here.
            selectedPaths = data.getStringArrayListExtra("extra_string_array_list");

            // The picked path is absolute, so the next onCreate loads it with Glide as a device
            // file.
            AppSettings settings = SettingsStore.getInstance(this).load();
            // A picked path is stored as is. onCreate loads it as a file since the path is absolute.
            settings.wallpaper = selectedPaths.get(0);
            SettingsStore.getInstance(this).save(settings);
            // The same save, notify, toast and close steps as for a bundled wallpaper.
            EventBus.getDefault().postSticky(new MessageEvent("msg"));
            InterstitialAdHelper.adShowing = true;
            showToast("Wallpaper set successfully");
            onBackPressed();
        }
    }
    /**
     * Uses the application context so the toast does not hold a reference to this activity after
     * it closes.
     */
    private void showToast(String msg){
        Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG).show();
    }

}
