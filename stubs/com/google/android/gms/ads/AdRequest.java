// Stand-in for the AdMob ad request and its builder: carries nothing but the no-fill code.
package com.google.android.gms.ads;

public final class AdRequest {

    /** The error code of a request that no ad fills. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
