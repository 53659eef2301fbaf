// Stand-in for the Facebook Audience Network native banner ad: never filled.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class o implements a_2 {

    /** The ad's texts; empty, since no ad is ever filled. */
    public final Assets a = new Assets();

    private n listener;

    public o(Context context, String placementId) {
    }

    /** Sets the listener told of the load's outcome. */
    public void a(n listener) {
        this.listener = listener;
    }

    /** Loads the ad: there is never one, so the listener hears of no fill on the main thread. */
    public void b() {
        final n listener = this.listener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new c("No fill"));
            }
        });
    }

    /** Whether the loaded ad has expired; nothing is ever loaded. */
    public boolean c() {
        return false;
    }

    /** Registers the views that open the ad when clicked; there is no ad to open. */
    public void a(View adView, AdIconView iconView, List<View> clickableViews) {
    }

    /** Texts of a filled ad. */
    public static final class Assets {

        /** Downloads the ad's media. */
        public void t() {
        }

        /** Call-to-action text. */
        public String h() {
            return "";
        }

        /** Whether there is a call to action. */
        public boolean d() {
            return false;
        }

        /** Advertiser name. */
        public String g() {
            return "";
        }

        /** Social context. */
        public String i() {
            return "";
        }

        /** Sponsored label. */
        public String j() {
            return "";
        }
    }
}
