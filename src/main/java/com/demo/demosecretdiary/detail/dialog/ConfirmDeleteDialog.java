/*
 * Holds a confirm listener and builds dialog click handlers that pass a chosen entry to it. Each
 * ConfirmClickListener is tied to one PhotoGroup and forwards it through
 * OnConfirmListener.onConfirm.
 */
package com.demo.demosecretdiary.detail.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.demo.demosecretdiary.db.model.PhotoGroup;

public final class ConfirmDeleteDialog {
    public Context context;
    OnConfirmListener listener;

    public ConfirmDeleteDialog(Context context, OnConfirmListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public final class ConfirmClickListener implements DialogInterface.OnClickListener {
        final PhotoGroup entry;

        public ConfirmClickListener(PhotoGroup entry) {
            this.entry = entry;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Only a which value of 0 forwards the entry, and any other value or a null listener
            // does nothing.
            if (which == 0 && ConfirmDeleteDialog.this.listener != null) {
                ConfirmDeleteDialog.this.listener.onConfirm(entry);
            }
        }
    }

    public interface OnConfirmListener {
        void onConfirm(PhotoGroup photoGroup);
    }
}
