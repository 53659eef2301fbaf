// Stand-in for the Facebook Audience Network ad type, as the ad listener receives a loaded ad.
package com.facebook.ads;

public interface a {
}
