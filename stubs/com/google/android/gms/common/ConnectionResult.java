// Stand-in for the Google Play services connection result; the drive stand-in always connects.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

public final class ConnectionResult {

    private final int errorCode;

    /** Activity that resolves the error, or null. */
    private final PendingIntent resolution;

    public ConnectionResult(int errorCode, PendingIntent resolution) {
        this.errorCode = errorCode;
        this.resolution = resolution;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public boolean hasResolution() {
        return this.resolution != null;
    }

    /** Starts the activity that resolves the error; its result comes back under requestCode. */
    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (hasResolution()) {
            activity.startIntentSenderForResult(this.resolution.getIntentSender(), requestCode, null, 0, 0, 0);
        }
    }
}
