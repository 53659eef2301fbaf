/*
 * Keeps one interstitial ad preloaded in a static field and shows it on demand, falling back to a
 * one-off request that is shown as soon as it loads. loadInterstitialAd creates and requests the
 * shared ad, requests a fresh one after each close, and retries failed loads with a growing delay.
 * showInterstitialAd shows the shared ad when it is loaded; otherwise loadAndShowAd builds a
 * separate ad and shows a progress dialog while it loads, but only when a network is connected.
 * All fields are static, so their state is shared by every screen that calls in.
 */
package com.demo.demosecretdiary;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.personalsecretdiary.Privatediarywithpasscode.R;

public final class InterstitialAdHelper {

    /**
     * The shared preloaded ad; it is null until loadInterstitialAd first runs and is replaced by a
     * new instance on each reload.
     */
    public static InterstitialAd interstitialAd;

    public static ProgressDialog progressDialog;

    public static int adAttempts = 0;

    public static int adShownCount = 0;

    public static String storagePath = "/storage/emulated/0/";

    public static String audioPath = "/sdcard/media/audio";

    public static int adRequestCount = 0;

    /**
     * Number of shared-ad load failures in a row, used as the retry shift and reset to 0 by
     * onAdLoaded.
     */
    public static int adFailCount = 0;

    public static boolean adShowing = false;

    public static boolean passCodeChanged = false;


    /**
     * The listener captures the given context, so every retry and every reload after a close keeps
     * using that same context.
     */
    public static void loadInterstitialAd(final Context context){
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getResources().getString(R.string.inter_ad));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(context.getResources().getString(R.string.testDeviceID))
                .build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adFailCount = 0;
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // Asks again after 1 s, doubling with each failure in a row up to about an hour.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadInterstitialAd(context);
                    }
                }, 1000L << Math.min(adFailCount++, 12));
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // A shown interstitial is not shown twice, so a new one is requested right away
                // for the next showInterstitialAd call.
                loadInterstitialAd(context);
            }
        });
    }

    /**
     * The shared ad is shown only when it is loaded; a null ad or one still loading falls through
     * to a one-off request.
     */
    public static void showInterstitialAd(final Context context){
        if(interstitialAd!=null) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                loadAndShowAd(context);
            }
        } else{
            loadAndShowAd(context);
        }
    }

    /**
     * The ad built here is local and never stored in interstitialAd, so the preload chain keeps
     * running. The ad is still requested when there is no network; it then simply fails without a
     * dialog.
     */
    private static void loadAndShowAd(final Context context){
        // Each request closes its own dialog, which no static field holds on to.
        ProgressDialog shown = null;
        if(isNetworkAvailable(context)){
            shown = ProgressDialog.show(context,"", "Showing ads...", true);
            shown.setCancelable(true);
        }
        // A final copy is needed so the anonymous listener can capture it; it stays null when no
        // dialog was shown.
        final ProgressDialog dialog = shown;


        final InterstitialAd ad = new InterstitialAd(context);
        ad.setAdUnitId(context.getResources().getString(R.string.inter_ad));
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(context.getResources().getString(R.string.testDeviceID))
                .build();
        ad.loadAd(adRequest);
        ad.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // The null check covers the no-network case and isShowing covers a user who
                // cancelled the dialog. The catch keeps a dismiss on a window that is already gone
                // from crashing the app.
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The ad is shown once it loads, even if the user cancelled the dialog while
                // waiting.
                ad.show();
            }
        });
    }


    /**
     * Returns false when the connectivity service is missing, when there is no active network, or
     * when the lookup throws.
     */
    private static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        try {
            final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
            final NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
            isAvailable = networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAvailable;
    }
}
