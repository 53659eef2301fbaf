// Stand-in for a Google Drive folder: files created in it are stored in the drive folder.
package com.google.android.gms.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.c;
import com.google.android.gms.drive.e;
import com.google.android.gms.drive.i;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class wk implements e {

    private final DriveId driveId;

    public wk(DriveId driveId) {
        this.driveId = driveId;
    }

    @Override
    public DriveId a() {
        return this.driveId;
    }

    /** Stores the contents in the drive folder under the title; the result tells whether it worked. */
    @Override
    public PendingResult<e.a_2> a(f client, i metadata, c contents) {
        File source = contents.getFile();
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
        return new PendingResult<e.a_2>(new e.a_2(new Status(stored)));
    }
}
