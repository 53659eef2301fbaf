// Stand-in for the Facebook Audience Network ad type, as the ad listener receives it.
package com.facebook.ads;

public interface Ad {
}
