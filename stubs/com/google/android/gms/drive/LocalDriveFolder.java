// Stand-in for a Google Drive folder: files created in it are stored in the drive folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class LocalDriveFolder implements DriveFolder {

    private final DriveId driveId;

    LocalDriveFolder(DriveId driveId) {
        this.driveId = driveId;
    }

    @Override
    public DriveId getDriveId() {
        return this.driveId;
    }

    /** Stores the contents in the drive folder under the title; the result tells whether it worked. */
    @Override
    public PendingResult<DriveFileResult> createFile(GoogleApiClient client, MetadataChangeSet metadata, DriveContents contents) {
        File source = contents.getFile();
        // Files are stored under their title in a local folder, so a repeated title overwrites the
        // earlier file, unlike Google Drive, which keeps both.
        File target = new File(client.getDriveFolder(), metadata.getTitle());
        boolean stored;
        try {
            InputStream in = new FileInputStream(source);
            try {
                OutputStream out = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            source.delete();
            stored = true;
        } catch (IOException ex) {
            stored = false;
        }
        return new PendingResult<DriveFileResult>(new DriveFileResult(new Status(stored)));
    }
}
