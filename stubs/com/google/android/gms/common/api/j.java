// Stand-in for the Google API result.
package com.google.android.gms.common.api;

public interface j {

    /** The result's status. */
    Status m_();
}
