// Stand-in for a Google Drive resource (file or folder).
package com.google.android.gms.drive;

import com.google.android.gms.common.api.j;

public interface g {

    /** The resource's id. */
    DriveId a();

    /** Result of a metadata request. */
    interface a_2 extends j {
    }
}
