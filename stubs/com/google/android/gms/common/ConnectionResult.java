// Stand-in for the Google Play services connection result; the drive stand-in always connects.
package com.google.android.gms.common;

import android.app.PendingIntent;

public final class ConnectionResult {

    /** Error code. */
    public final int b;

    /** Activity that resolves the error, or null. */
    public final PendingIntent c;

    public ConnectionResult(int b, PendingIntent c) {
        this.b = b;
        this.c = c;
    }

    /** Whether the error has a resolution. */
    public boolean a() {
        return this.c != null;
    }
}
