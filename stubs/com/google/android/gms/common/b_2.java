// Stand-in for Google Play services availability: its error dialog is a plain alert.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

public final class b_2 {

    private static final b_2 INSTANCE = new b_2();

    private b_2() {
    }

    public static b_2 a() {
        return INSTANCE;
    }

    /** A dialog telling the error; it resolves nothing, so requestCode is unused. */
    public static Dialog a(Activity activity, int errorCode, int requestCode,
                           DialogInterface.OnCancelListener cancelListener) {
        return new AlertDialog.Builder(activity)
                .setMessage("Could not connect to the drive (error " + errorCode + ").")
                .setOnCancelListener(cancelListener)
                .create();
    }
}
