// Stand-in for a Google Drive folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public interface DriveFolder extends DriveResource {

    /** Creates a file of the given metadata and contents in this folder. */
    PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet changeSet, DriveContents contents);

    final class DriveFileResult implements Result {

        private final Status status;

        public DriveFileResult(Status status) {
            this.status = status;
        }

        @Override
        public Status getStatus() {
            return this.status;
        }
    }
}
