// Stand-in for the Google API status of a result.
package com.google.android.gms.common.api;

public final class Status {

    private final boolean success;

    public Status(boolean success) {
        this.success = success;
    }

    /** Whether the call succeeded. */
    public boolean isSuccess() {
        return this.success;
    }
}
