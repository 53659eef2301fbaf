// Stand-in for the Google Drive API: a folder on this machine is the drive.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.IOException;

public final class DriveApi {

    DriveApi() {
    }

    public OpenFileActivityBuilder newOpenFileActivityBuilder() {
        return new OpenFileActivityBuilder();
    }

    /** New contents, backed by a temporary file in the app's cache. */
    public PendingResult<DriveContentsResult> newDriveContents(GoogleApiClient client) {
        try {
            File file = File.createTempFile("contents", ".tmp", client.getContext().getCacheDir());
            return new PendingResult<DriveContentsResult>(new DriveContentsResult(new Status(true), new DriveContents(file)));
        } catch (IOException ex) {
            return new PendingResult<DriveContentsResult>(new DriveContentsResult(new Status(false), null));
        }
    }

    /** The root folder, the drive folder itself. */
    public DriveFolder getRootFolder(GoogleApiClient client) {
        return new LocalDriveFolder(new DriveId("", DriveId.FOLDER));
    }

    public static final class DriveContentsResult implements Result {

        private final Status status;
        private final DriveContents contents;

        DriveContentsResult(Status status, DriveContents contents) {
            this.status = status;
            this.contents = contents;
        }

        @Override
        public Status getStatus() {
            return this.status;
        }

        /** The new contents, or null when they could not be made. */
        public DriveContents getDriveContents() {
            return this.contents;
        }
    }
}
