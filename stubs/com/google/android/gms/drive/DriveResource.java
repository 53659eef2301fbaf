// Stand-in for a Google Drive resource (file or folder).
package com.google.android.gms.drive;

import com.google.android.gms.common.api.Result;

public interface DriveResource {

    DriveId getDriveId();

    /** Result of a metadata request. */
    interface MetadataResult extends Result {
    }
}
