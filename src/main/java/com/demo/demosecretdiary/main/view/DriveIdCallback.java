package com.demo.demosecretdiary.main.view;

import com.google.android.gms.common.api.j;
import com.google.android.gms.common.api.k;
import com.google.android.gms.drive.b_2;
import com.google.android.gms.drive.c;

final class DriveIdCallback implements k {
    final SecretMainActivity mainActivity;

    DriveIdCallback(SecretMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void a(j result) {
        b_2.a_2 driveIdResult = (b_2.a_2) result;
        if (driveIdResult.m_().b()) {
            c contents = driveIdResult.c();
            new DriveUploadThread(this, contents).start();
        } else if (mainActivity.progressDialog != null && mainActivity.progressDialog.isShowing()) {
            mainActivity.progressDialog.dismiss();
        }
    }
}
