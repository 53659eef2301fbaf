package com.demo.demosecretdiary.main.view;

import android.net.Uri;
import android.util.Log;

import com.google.android.gms.common.api.f;
import com.google.android.gms.common.internal.af;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.c;
import com.google.android.gms.drive.e;
import com.google.android.gms.drive.i;
import com.google.android.gms.internal.wk;
import com.google.android.gms.internal.xs;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class DriveUploadThread extends Thread {
    final DriveIdCallback callback;
    final c driveContents;

    DriveUploadThread(DriveIdCallback callback, c driveContents) {
        super();
        this.callback = callback;
        this.driveContents = driveContents;
    }

    @Override
    public final void run() {
        OutputStream os = driveContents.b();
        String path=callback.mainActivity.backupZipPath;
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

        DriveId driveId = com.google.android.gms.drive.a_2.f.b(callback.mainActivity.driveClient).a();
        if (driveId.a == 0) {
            throw new IllegalStateException("This DriveId corresponds to a file. Call asDriveFile instead.");
        }
        e folder = new wk(driveId);

        f client=callback.mainActivity.driveClient;

        i.a_2 meta = new i.a_2();

        String title=new File(callback.mainActivity.backupZipPath).getName();
        af.a((Object) title, "Title cannot be null.");
        meta.a.a(xs.G, title);

        af.a((Object) "application/zip");
        meta.a.a(xs.x, "application/zip");

        meta.a.a(xs.E, Boolean.valueOf(true));
        if (meta.b != null) {
            meta.a.a(xs.c, meta.b.a());
        }
        folder//
                .a(client, new i(meta.a), driveContents)//
                .a(callback.mainActivity.driveUploadCallback);
    }
}
