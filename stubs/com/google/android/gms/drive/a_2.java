// Stand-in for Google Drive's entry point: f is its drive API.
package com.google.android.gms.drive;

public final class a_2 {

    public static final b_2 f = new b_2();

    private a_2() {
    }
}
