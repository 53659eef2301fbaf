// Stand-in for the Facebook Audience Network ad error: m is its message.
package com.facebook.ads;

public final class c {

    public final String m;

    public c(String m) {
        this.m = m;
    }
}
