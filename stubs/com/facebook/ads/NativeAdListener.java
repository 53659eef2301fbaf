// Stand-in for the Facebook Audience Network native ad listener.
package com.facebook.ads;

public interface NativeAdListener {

    /** The ad's media finished downloading. */
    void onMediaDownloaded(Ad ad);

    /** The ad failed to load. */
    void onError(Ad ad, AdError error);

    /** The ad loaded. */
    void onAdLoaded(Ad ad);
}
