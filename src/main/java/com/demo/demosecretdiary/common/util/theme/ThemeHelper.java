package com.demo.demosecretdiary.common.util.theme;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.personalsecretdiary.Privatediarywithpasscode.R;

public final class ThemeHelper {

    /** The theme attribute of the primary colour. */
    public static final int colorAttr = R.attr.colorPrimary;

    /** Resolves the theme attribute attr to a colour through the context's theme. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    /**
     * Colours the background of view with color made translucent (alpha 0xCC), so that its text
     * stays readable while the wallpaper shows through.
     */
    public static void applyTheme(View view, int color) {
        if (view != null) {
            view.setBackgroundColor((color & 0x00FFFFFF) | 0xCC000000);
        }
    }
}
