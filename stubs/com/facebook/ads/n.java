// Stand-in for the Facebook Audience Network ad listener: every callback does nothing unless overridden.
package com.facebook.ads;

public abstract class n {

    /** The ad's media finished downloading. */
    public void a() {
    }

    /** The ad failed to load. */
    public void a(c error) {
    }

    /** The ad loaded. */
    public void a(a ad) {
    }

    /** The native ad loaded. */
    public void a(a_2 ad) {
    }
}
