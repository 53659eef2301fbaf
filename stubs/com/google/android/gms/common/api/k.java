// Stand-in for the Google API result callback.
package com.google.android.gms.common.api;

public interface k<R extends j> {

    void a(R result);
}
