package com.demo.demosecretdiary.common.util.typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class ThemeHelper {

    /**
     * Loads assets/fonts/font. A name without an extension, such as the default "ComicSans", gets
     * ".ttf" appended.
     */
    public static Typeface loadTypeface(Context context, String font) {
        String fileName = font.contains(".") ? font : font + ".ttf";
        return Typeface.createFromAsset(context.getAssets(), "fonts/" + fileName);
    }

    /** Sets the typeface on every TextView in the tree under view. */
    public static void applyTypeface(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyTypeface(group.getChildAt(i), typeface);
            }
        }
    }
}
