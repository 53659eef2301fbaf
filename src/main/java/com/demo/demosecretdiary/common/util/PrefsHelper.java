package com.demo.demosecretdiary.common.util;

import android.content.Context;

public final class PrefsHelper {

    /** The string stored under key in the private preferences file, or null. */
    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }
}
