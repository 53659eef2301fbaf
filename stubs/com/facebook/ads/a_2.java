// Stand-in for the Facebook Audience Network native ad type, as the ad listener receives it.
package com.facebook.ads;

public interface a_2 extends a {
}
