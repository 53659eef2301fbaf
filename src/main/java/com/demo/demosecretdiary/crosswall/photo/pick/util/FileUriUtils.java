package com.demo.demosecretdiary.crosswall.photo.pick.util;

import android.net.Uri;

public final class FileUriUtils {

    /**
     * The Uri of path under scheme; for "file" it equals Uri.fromFile, e.g. "file:///storage/a.jpg".
     */
    public static Uri toUri(String path, String scheme) {
        // The empty authority gives the "//" that Uri.fromFile has.
        return new Uri.Builder().scheme(scheme).authority("").path(path).build();
    }
}
