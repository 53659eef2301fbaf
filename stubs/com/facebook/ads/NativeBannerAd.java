// Stand-in for the Facebook Audience Network native banner ad, under its plain name: never filled.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd extends o {

    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }
}
