// Stand-in for the Google API result.
package com.google.android.gms.common.api;

public interface Result {

    Status getStatus();
}
