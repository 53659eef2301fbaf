package com.demo.demosecretdiary;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.personalsecretdiary.Privatediarywithpasscode.R;

public final class InterstitialAdHelper {

    public static InterstitialAd interstitialAd;

    public static ProgressDialog progressDialog;

    public static int adAttempts = 0;

    public static int adShownCount = 0;

    public static String storagePath = "/storage/emulated/0/";

    public static String audioPath = "/sdcard/media/audio";

    public static int adRequestCount = 0;

    public static int adFailCount = 0;

    public static boolean adShowing = false;

    public static boolean passCodeChanged = false;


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
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                loadInterstitialAd(context);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                loadInterstitialAd(context);
            }
        });
    }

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

    private static void loadAndShowAd(final Context context){
        if(isNetworkAvailable(context)){
            progressDialog = ProgressDialog.show(context,"", "Showing ads...", true);
            progressDialog.setCancelable(true);
        }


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
                if(isNetworkAvailable(context)) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if(isNetworkAvailable(context)) {
                    try {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ad.show();
            }
        });
    }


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
