/*
 * A full-screen PIN pad that runs one of four flows, chosen by the "action_pass_code" intent
 * extra: 0 sets a PIN, 1 unlocks, 2 changes it and 3 resets it. Any other value attaches no
 * listener. onCreate sets up the wallpaper, typeface and a native banner ad, then attaches a
 * single TextChangeListener to the PassCodeView, and may show an interstitial. Each listener acts
 * only once the entry reaches four characters. The setup and reset listeners share the
 * awaitingRepeat and firstPin fields, while the change listener uses changeStep with firstPin.
 * Saved PINs go through SettingsStore.
 */
package com.demo.demosecretdiary.passcode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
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
import com.demo.demosecretdiary.SecretForgotPwdActivity;
import com.demo.demosecretdiary.common.settings.SettingsStore;
import com.demo.demosecretdiary.common.settings.model.AppSettings;
import com.demo.demosecretdiary.common.util.AppUtils;
import com.demo.demosecretdiary.common.util.typeface.ThemeHelper;
import com.demo.demosecretdiary.crosswall.photo.pick.util.FileUriUtils;
import com.demo.demosecretdiary.main.view.SecretMainActivity;
import com.demo.demosecretdiary.main.view.SecretSplashActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import in.arjsna.passcodeview.PassCodeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressLint("NewApi")
public class SecretPassCodeActivity extends AppCompatActivity {

    /**
     * Becomes true after the first four-digit entry in the setup and reset flows, and goes back to
     * false when the repeat does not match. It decides whether the next entry is a first entry or
     * the confirmation.
     */
    private boolean awaitingRepeat = false;
    private boolean flag = true;
    boolean  pending=false;
    /**
     * Holds the first entry until the repeat is compared with it. The setup, reset and change
     * listeners all write it.
     */
    private String firstPin = "";
    PassCodeView passCodeView;
    TextView promptView;
    ImageView backgroundView;
    /**
     * Default shared preferences, assigned in onCreate before any listener is attached. Setup and
     * reset write "isFirstTimepass" = false here.
     */
    SharedPreferences prefs;


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        // Keeps the display awake while the PIN pad is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        setContentView(R.layout.activity_pass_code);

        // The ad fills the banner container only from onAdLoaded. If loading fails, onError just
        // logs and the container stays empty.
        final NativeBannerAd nativeAd = new NativeBannerAd(this, getResources().getString(R.string.native_banner_fb_ad));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e(">>>>>>>-- fb native ads", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(">>>>>>>-- fb native ads", "Native ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                if (nativeAd == null || nativeAd != ad || nativeAd.isAdInvalidated()) {
                    // Ignores callbacks for a different ad object or an ad the SDK has already
                    // invalidated, so stale ads are never drawn.
                    return;
                }
                // Starts the asset download; onMediaDownloaded only logs when it finishes.
                nativeAd.downloadMedia();

                // Add the Ad view into the ad container.
                RelativeLayout nativeAdContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
                LayoutInflater inflater = LayoutInflater.from(SecretPassCodeActivity.this);
                    // Inflated with attachToRoot false so that the explicit addView below is the
                    // only place it is attached.
                    LinearLayout adView1 = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdContainer, false);
                    nativeAdContainer.addView(adView1);

                    // Add the AdChoices icon
                    RelativeLayout adChoicesContainer = (RelativeLayout) adView1.findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(SecretPassCodeActivity.this, nativeAd);
                    // Index 0 puts the AdChoices icon first in its container.
                    adChoicesContainer.addView(adChoicesView, 0);


                    // Create native UI using the ad metadata.
                    TextView nativeAdTitle = (TextView) adView1.findViewById(R.id.native_ad_title);
                    TextView nativeAdSocialContext = (TextView) adView1.findViewById(R.id.native_ad_social_context);
                    TextView sponsoredLabel = (TextView) adView1.findViewById(R.id.native_ad_sponsored_label);
                    AdIconView nativeAdIcon = (AdIconView) adView1.findViewById(R.id.native_icon_view);
                    Button nativeAdCallToAction = (Button) adView1.findViewById(R.id.native_ad_call_to_action);

                    // Setting the Text
                    nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift.
                    nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdTitle.setText(nativeAd.getAdvertiserName());
                    nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                    sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

                    // Views that react to clicks on the ad
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);

                    // Registering a touch
                    nativeAd.registerViewForInteraction(adView1, nativeAdIcon, clickableViews);


            }
        });
        nativeAd.loadAd();

        // Lets content draw behind the status bar. Together with the transparent status bar set
        // below on API 21+, the wallpaper shows through it.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );

        if (Build.VERSION.SDK_INT >= 21) {
            Window localWindow = getWindow();
            // Colour 0 is fully transparent.
            localWindow.setStatusBarColor(0);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(SecretPassCodeActivity.this);

        backgroundView = (ImageView) findViewById(R.id.ivBG);
        passCodeView = (PassCodeView) findViewById(R.id.pass_code_view);
        promptView = (TextView) findViewById(R.id.promptview);
        if (SecretSplashActivity.activity != null) {

          // Finishes the splash screen through its static reference so that Back cannot return to
          // it.
          SecretSplashActivity.activity.finish();

        }

        // A wallpaper value that is an absolute path is loaded as a device file; any other value
        // is treated as a file name under the assets wallpaper folder.
        if (SettingsStore.getInstance(this).load().wallpaper.startsWith("/")) {

            // Glide loads the absolute path as a file URI, center-cropped with no fade-in.
            Glide.with(SecretPassCodeActivity.this)
                    .load(FileUriUtils.toUri(SettingsStore.getInstance(this).load().wallpaper, "file"))
                    .centerCrop()
                    .dontAnimate()
                    .into(backgroundView);
        } else {

            RequestCreator request = Picasso.with(getBaseContext())
                    .load("file:///android_asset/wallpaper/" + SettingsStore.getInstance(this).load().wallpaper);
            request.fit();
            // fit() scales the asset to the ImageView's measured size before it is shown.
            request.into(backgroundView, null);

        }

        passCodeView.setKeyTextColor(Color.WHITE);

        // Each SettingsStore load() call reads the settings again. The same font is applied to
        // both the keys and the prompt.
        passCodeView.setTypeFace(ThemeHelper.loadTypeface(this, SettingsStore.getInstance(this).load().font));
        promptView.setTypeface(ThemeHelper.loadTypeface(this, SettingsStore.getInstance(this).load().font));

        passCodeView.setKeyTextColor(Color.WHITE);
        if (getIntent() != null) {

            // A missing extra reads as 0, so an intent without "action_pass_code" starts the setup
            // flow.
            if (getIntent().getIntExtra("action_pass_code", 0) == 0) {
                promptView.setText(getResources().getText(R.string.title_enter_passcode));
                AppUtils.isEnabled = false;

                promptView.invalidate();
                passCodeView.setOnTextChangeListener(new PinSetupListener());
            } else if (getIntent().getIntExtra("action_pass_code", 0) == 1) {

                promptView.setText(getResources().getText(R.string.title_enter_passcode));
                // Only the unlock flow sets AppUtils.isEnabled to true; the other three flows set
                // it to false.
                AppUtils.isEnabled = true;
                promptView.invalidate();
                passCodeView.setOnTextChangeListener(new PinUnlockListener());
                // The forgot-PIN link is made visible and wired up only in unlock mode.
                TextView forgotView = (TextView) findViewById(R.id.tvForgot);
                forgotView.setVisibility(View.VISIBLE);
                forgotView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(SecretPassCodeActivity.this, SecretForgotPwdActivity.class));
                    }
                });
            } else if (getIntent().getIntExtra("action_pass_code", 0) == 2) {
                AppUtils.isEnabled = false;

                promptView.invalidate();
                // Mode 2 uses inline prompt text instead of a string resource.
                promptView.setText("Enter Old Pin");
                passCodeView.setOnTextChangeListener(new PinChangeListener());
            }
            else if(getIntent().getIntExtra("action_pass_code",0) == 3){
                AppUtils.isEnabled = false;

                promptView.invalidate();
                promptView.setText(getResources().getText(R.string.title_enter_passcode));
                passCodeView.setOnTextChangeListener(new PinResetListener());
            }


        }


        Random r = new Random();
        // nextInt(3) yields 0, 1 or 2, so an interstitial is requested on about one in three
        // openings.
        int rnd = r.nextInt(3);
        if(rnd == 0) {
            InterstitialAdHelper.showInterstitialAd(SecretPassCodeActivity.this);
        }
    }

    @Override
    public void onBackPressed() {

        // In setup mode opened with isFromMain true, Back first sends the user to the home screen
        // and then finishes. getExtras() returns null when the intent carries no extras; the catch
        // swallows the resulting exception so that super.onBackPressed still runs.
        try {
            if (getIntent().getIntExtra("action_pass_code", 0) == 0) {
                boolean isFromMain = getIntent().getExtras().getBoolean("isFromMain", false);
                if (isFromMain) {
                    Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                    homeIntent.addCategory(Intent.CATEGORY_HOME);
                    homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(homeIntent);
                }
            }
        } catch (Exception e) {
        }


        super.onBackPressed();

    }

    /**
     * Unlock: compares a four-digit entry with the stored passcode. On a match it opens the main
     * screen with NEW_TASK|CLEAR_TASK, which clears the task so Back cannot reach this screen. On
     * a mismatch it only flags an error on the view. Entries shorter than four are ignored.
     */
    final class PinUnlockListener implements PassCodeView.TextChangeListener {

        @Override
        public final void onTextChanged(String paramString) {
            if (paramString.length() == 4) {

                if (paramString.equals(SettingsStore.getInstance(SecretPassCodeActivity.this).load().passcode)) {

                    startActivity(new Intent(SecretPassCodeActivity.this, SecretMainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    SecretPassCodeActivity.this.finish();
                } else {

                    passCodeView.setError(true);


                }
            }
        }
    }

    /**
     * Setup runs in two phases. For example, typing 1234 stores firstPin=1234, sets
     * awaitingRepeat, clears the pad and asks for a repeat. Typing 1234 again saves the PIN and
     * closes the screen. Typing 5678 instead clears awaitingRepeat and shows the failure prompt,
     * so the next entry starts over as a first entry.
     */
    final class PinSetupListener implements PassCodeView.TextChangeListener {

        @Override
        public final void onTextChanged(String paramString) {
            if (paramString.length() == 4) {
                if (!awaitingRepeat) {
                    promptView.setText(getResources().getText(R.string.title_enter_repeart_passcode));
                    firstPin = paramString;
                    awaitingRepeat = true;

                    passCodeView.reset();
                } else {
                    if (awaitingRepeat) {
                        if (paramString.equals(firstPin)) {
                            AppSettings model = SettingsStore.getInstance(SecretPassCodeActivity.this).load();
                            model.passcode = firstPin;
                            SettingsStore.getInstance(SecretPassCodeActivity.this).save(model);
                            // finish() only schedules the close, so the flag and preference writes
                            // below still run in this call.
                            SecretPassCodeActivity.this.finish();
                            // A static flag read elsewhere by InterstitialAdHelper.
                            InterstitialAdHelper.passCodeChanged = true;
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("isFirstTimepass", false);
                            // commit() writes synchronously and returns before the activity goes
                            // away.
                            editor.commit();

                        } else {
                            awaitingRepeat = false;

                            passCodeView.reset();
                            promptView.setText(getResources().getText(R.string.title_enter_passcode_fail));
                        }
                    }
                }
            }
        }
    }
    /**
     * Uses the same two-phase confirmation as setup. After saving, it shows a toast and sends the
     * user to the home screen instead of simply returning.
     */
    final class PinResetListener implements PassCodeView.TextChangeListener {

        @Override
        public final void onTextChanged(String paramString) {
            if (paramString.length() == 4) {
                if (!awaitingRepeat) {
                    promptView.setText(getResources().getText(R.string.title_enter_repeart_passcode));
                    firstPin = paramString;
                    awaitingRepeat = true;

                    passCodeView.reset();
                } else {
                    if (awaitingRepeat) {
                        // On success it saves the PIN, marks first-time setup as done, shows the
                        // toast, launches the home screen and then finishes this screen.
                        if (paramString.equals(firstPin)) {
                            AppSettings model = SettingsStore.getInstance(SecretPassCodeActivity.this).load();
                            model.passcode = firstPin;
                            SettingsStore.getInstance(SecretPassCodeActivity.this).save(model);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putBoolean("isFirstTimepass", false);
                            editor.commit();
                            Toast.makeText(SecretPassCodeActivity.this.getApplicationContext() , "Pin has been reset." , Toast.LENGTH_SHORT).show();
                            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                            homeIntent.addCategory(Intent.CATEGORY_HOME);
                            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(homeIntent);
                            SecretPassCodeActivity.this.finish();

                        } else {
                            awaitingRepeat = false;

                            passCodeView.reset();
                            promptView.setText(getResources().getText(R.string.title_enter_passcode_fail));
                        }
                    }
                }
            }
        }
    }


    /**
     * Step of the change flow. 0 expects the old PIN, 1 the new PIN and 3 its repeat. Only 0, 1
     * and 3 are ever assigned.
     */
    int changeStep = 0;

    final class PinChangeListener implements PassCodeView.TextChangeListener {

        @Override
        public final void onTextChanged(String paramString) {
            // Settings are loaded on every text change, even before four digits are typed. In step
            // 3 this same object is edited and saved.
            AppSettings model = SettingsStore.getInstance(SecretPassCodeActivity.this).load();
            if (paramString.length() == 4) {

                if (changeStep == 0) {
                    // A wrong old PIN keeps changeStep at 0 and asks again, so the new PIN cannot
                    // be entered until the stored one is matched.
                    if (model.passcode.equals(paramString)) {
                        promptView.setText(getResources().getText(R.string.title_enter_passcode));
                        passCodeView.reset();
                        changeStep = 1;
                    } else {
                        changeStep = 0;

                        passCodeView.reset();
                        promptView.setText("Enter true old pin");
                    }

                } else {

                    if (changeStep == 1) {
                        promptView.setText(getResources().getText(R.string.title_enter_repeart_passcode));
                        firstPin = paramString;
                        passCodeView.reset();
                        // Moves straight to step 3 (the repeat); step 2 is never used.
                        changeStep=3;
                    } else {
                        if (changeStep == 3) {
                            // For example, with old PIN 1111: entering 1111 moves to step 1,
                            // entering 2222 sets firstPin and moves to step 3, and 2223 fails but
                            // stays at step 3 with firstPin kept, so only the repeat has to be
                            // retyped. Entering 2222 then saves the new PIN.
                            if (paramString.equals(firstPin)) {
                                model.passcode = firstPin;
                                SettingsStore.getInstance(SecretPassCodeActivity.this).save(model);
                                SecretPassCodeActivity.this.finish();
                                InterstitialAdHelper.passCodeChanged = true;
                                // Returns the step to 0 after saving, while the activity is
                                // closing.
                                changeStep=0;


                            } else {

                                passCodeView.reset();
                                promptView.setText(getResources().getText(R.string.title_enter_passcode_fail));
                                changeStep=3;


                            }
                        }
                    }
                }


            }
        }
    }

}
