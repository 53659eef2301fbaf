/*
 * Shows a short toast 64 dp above the bottom of the screen, cancelling any toast left by an
 * earlier call so that messages replace each other rather than queue.
 */
package com.demo.demosecretdiary.common.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Toast;

public final class ToastUtils {

    private static Toast toast;

    public static void showToast(Context context, CharSequence text) {
        if (context == null) {
            return;
        }

        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);

        // applyDimension converts 64 dp to pixels, for example 128 px at density 2.
        toast.setGravity(Gravity.BOTTOM, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, context.getResources()
                .getDisplayMetrics()));
        toast.show();
    }
}
