// Stand-in for the Facebook Audience Network AdChoices view, under its plain name: an empty view.
package com.facebook.ads;

import android.content.Context;

public class AdChoicesView extends b_2 {

    public AdChoicesView(Context context, a_2 nativeAd) {
        super(context, nativeAd);
    }
}
