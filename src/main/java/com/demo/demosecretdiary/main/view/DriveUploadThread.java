/*
 * Fills Drive contents with the backup zip and creates it as a file in the Drive root folder. run
 * copies the file at the activity's backupZipPath into the contents' output stream. It then builds
 * metadata from that file's name and passes the outcome to the activity's driveUploadCallback,
 * which closes the dialog and reports success. A read failure returns before any Drive file is
 * created.
 */
package com.demo.demosecretdiary.main.view;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.MetadataChangeSet;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class DriveUploadThread extends Thread {
    final DriveIdCallback callback;
    final DriveContents driveContents;

    DriveUploadThread(DriveIdCallback callback, DriveContents driveContents) {
        super();
        this.callback = callback;
        this.driveContents = driveContents;
    }

    @Override
    public final void run() {
        OutputStream os = driveContents.getOutputStream();
        String path=callback.mainActivity.backupZipPath;
        // When the resolver returns no stream, nothing is copied, but the contents are still
        // closed and the file is still created below.
        try (InputStream input = callback.mainActivity.getContentResolver().openInputStream(Uri.fromFile(new File(path)))){
            if(input!=null){
                byte[] buffer = new byte[1024];
                int count;
                while((count=input.read(buffer))!=-1){
                    os.write(buffer, 0, count);
                }
            }
            os.close();
        }catch(IOException e){
            Log.e("Google Drive Activity", "backup not uploaded", e);
            // A backup that can't be read whole is not stored; the dialog closes as on the other
            // Drive failures.
            callback.mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (callback.mainActivity.progressDialog != null && callback.mainActivity.progressDialog.isShowing()) {
                        callback.mainActivity.progressDialog.dismiss();
                    }
                }
            });
            return;
        }

        DriveFolder folder = Drive.DriveApi.getRootFolder(callback.mainActivity.driveClient).getDriveId().asDriveFolder();

        GoogleApiClient client=callback.mainActivity.driveClient;

        // The Drive title is the zip's own file name, which includes its date stamp.
        String title=new File(callback.mainActivity.backupZipPath).getName();
        MetadataChangeSet meta = new MetadataChangeSet.Builder()
                .setTitle(title)
                .setMimeType("application/zip")
                .setStarred(true)
                .build();
        // createFile commits these contents; the activity's driveUploadCallback receives the
        // result.
        folder//
                .createFile(client, meta, driveContents)//
                .setResultCallback(callback.mainActivity.driveUploadCallback);
    }
}
