// Stand-in for the Facebook Audience Network AdChoices view of a native ad: an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdChoicesView extends RelativeLayout {

    public AdChoicesView(Context context, NativeAdBase nativeAd) {
        super(context);
    }
}
