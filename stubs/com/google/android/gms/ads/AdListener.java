// Stand-in for the AdMob ad listener: every callback does nothing unless overridden.
package com.google.android.gms.ads;

public class AdListener {

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
