/*
 * Receives new Drive contents for a backup upload: on success it hands them to DriveUploadThread,
 * otherwise it only closes the upload dialog.
 */
package com.demo.demosecretdiary.main.view;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.drive.DriveApi;
import com.google.android.gms.drive.DriveContents;

final class DriveIdCallback implements ResultCallback<DriveApi.DriveContentsResult> {
    /**
     * DriveUploadThread reaches the activity through this field.
     */
    final SecretMainActivity mainActivity;

    DriveIdCallback(SecretMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onResult(DriveApi.DriveContentsResult contentsResult) {
        if (contentsResult.getStatus().isSuccess()) {
            DriveContents contents = contentsResult.getDriveContents();
            // The file copy runs on a separate thread instead of inside this callback.
            new DriveUploadThread(this, contents).start();
        } else if (mainActivity.progressDialog != null && mainActivity.progressDialog.isShowing()) {
            mainActivity.progressDialog.dismiss();
        }
    }
}
