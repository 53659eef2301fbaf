/*
 * Lets the user edit the security question and answer, which are stored in the default
 * SharedPreferences under "seq_question" and "seq_answer". The fields are prefilled from those
 * keys, and Save writes both only when neither is blank. SecretForgotPwdActivity later checks
 * these same keys. On open the screen also loads a native banner ad into its container and asks
 * InterstitialAdHelper to show an interstitial.
 */
package com.demo.demosecretdiary;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.personalsecretdiary.Privatediarywithpasscode.R;

import java.util.ArrayList;
import java.util.List;

public class SecretChangeSecQueansActivity extends Activity {
	EditText questionEdit, answerEdit;
	Button saveButton;
	SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_security_pwd);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// A single editor is created here and reused by the click listener for every save.
		editor = prefs.edit();
		questionEdit = (EditText) findViewById(R.id.et_que);
		answerEdit = (EditText) findViewById(R.id.et_ans);
		saveButton = (Button) findViewById(R.id.save_btn);
		// When nothing has been stored yet, both fields show "a", the same default that
		// SecretForgotPwdActivity compares against.
		questionEdit.setText(prefs.getString("seq_question", "a"));
		answerEdit.setText(prefs.getString("seq_answer", "a"));
		saveButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String question = questionEdit.getText().toString();
				String answer = answerEdit.getText().toString();
				// Trimming only decides whether a field is blank; the untrimmed text is what gets
				// stored. For example, " cat " is saved with its spaces, and recovery later needs
				// that exact text.
				if (question.trim().length() <= 0) {
					Toast.makeText(getApplicationContext(), "Please Enter Question", Toast.LENGTH_LONG).show();
				} else if (answer.trim().length() <= 0) {
					Toast.makeText(getApplicationContext(), "Please Enter Answer", Toast.LENGTH_LONG).show();
				} else {
					editor.putString("seq_question", question);
					editor.putString("seq_answer", answer);
					// commit writes synchronously, so the values are on disk before finish returns
					// to the previous screen.
					editor.commit();
					finish();

				}
			}
		});

		// It is final so the listener can check that a loaded ad is this very request.
		final NativeBannerAd nativeAd = new NativeBannerAd(this,this.getResources().getString(R.string.native_banner_fb_ad));
		nativeAd.setAdListener(new NativeAdListener() {
			@Override
			public void onAdLoaded(Ad ad) {
				if (nativeAd == null || nativeAd != ad || nativeAd.isAdInvalidated()) {
					// Only show the ad requested here, and only while it is still valid
					return;
				}
				nativeAd.downloadMedia();

				RelativeLayout nativeAdContainer = (RelativeLayout) findViewById(R.id.native_banner_ad_container);
				// Add the Ad view into the ad container.
				LayoutInflater inflater = LayoutInflater.from(SecretChangeSecQueansActivity.this);
				// Inflate the Ad view.
				LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdContainer, false);
				// The inflated view is attached to the container before it is filled in, with
				// attachToRoot false so it is added exactly once.
				nativeAdContainer.addView(adView);

				// Add the AdChoices icon
				RelativeLayout adChoicesContainer = (RelativeLayout) adView.findViewById(R.id.ad_choices_container);
				AdChoicesView adChoicesView = new AdChoicesView(SecretChangeSecQueansActivity.this, nativeAd);
				// Index 0 puts the AdChoices icon first in its container.
				adChoicesContainer.addView(adChoicesView, 0);

				// Create native UI using the ad metadata.
				TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
				TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
				TextView sponsoredLabel = (TextView)adView.findViewById(R.id.native_ad_sponsored_label);
				AdIconView nativeAdIcon = (AdIconView)adView.findViewById(R.id.native_icon_view);
				Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

				// Set the Text.
				nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
				// INVISIBLE keeps the button's space in the layout when the ad has no call to
				// action.
				nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
				nativeAdTitle.setText(nativeAd.getAdvertiserName());
				nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
				sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

				// Views that respond to clicks.
				List<View> clickableViews = new ArrayList<>();
				clickableViews.add(nativeAdTitle);
				clickableViews.add(nativeAdCallToAction);
				// Only the title and the button react to clicks; the icon view is passed to the ad
				// separately for the advertiser icon.
				nativeAd.registerViewForInteraction(adView, nativeAdIcon, clickableViews);
			}

			@Override
			public void onError(Ad ad, AdError error) {
				// Failures are only logged, and the banner container stays empty.
				Log.e(">>>>>>>-- fb native ads", "Native ad failed to load: " + error.getErrorMessage());
			}

			@Override
			public void onMediaDownloaded(Ad ad) {
				Log.e(">>>>>>>-- fb native ads","Native ad finished downloading all assets.");
			}
		});

		// Initiate a request to load an ad.
		nativeAd.loadAd();
		// This runs during onCreate. If no interstitial is preloaded, a loading dialog can appear
		// over this screen.
		InterstitialAdHelper.showInterstitialAd(this);

	}
}
