// Stand-in for the Facebook Audience Network native ad: never filled.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public abstract class NativeAdBase implements Ad {

    private NativeAdListener listener;

    /** Sets the listener told of the load's outcome. */
    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads the ad: there is never one, so the listener hears of no fill on the main thread. */
    public void loadAd() {
        final NativeAdListener listener = this.listener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NativeAdBase.this, new AdError("No fill"));
            }
        });
    }

    /** Whether the loaded ad has expired; nothing is ever loaded. */
    public boolean isAdInvalidated() {
        return false;
    }

    /** Downloads the ad's media. */
    public void downloadMedia() {
    }

    /** The texts of a filled ad; empty, since no ad is ever filled. */
    public String getAdCallToAction() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }
}
