// Stand-in for the Facebook Audience Network AdChoices view of a native ad: an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class b_2 extends LinearLayout {

    public b_2(Context context, a_2 nativeAd) {
        super(context);
    }
}
