// Stand-in for Google Drive's file picker builder: the picker is the host's, opened by the action com.google.android.gms.drive.OPEN_FILE.
package com.google.android.gms.drive;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.common.api.GoogleApiClient;

public final class OpenFileActivityBuilder {

    /** Mime types the picker offers. */
    private String[] mimeTypes;

    OpenFileActivityBuilder() {
    }

    public OpenFileActivityBuilder setMimeType(String[] mimeTypes) {
        this.mimeTypes = mimeTypes;
        return this;
    }

    /**
     * Starts the host's picker with the drive folder's path ("drive_folder") and the mime types
     * ("mime_types"); it answers with "response_drive_id", the DriveId of the picked file.
     */
    public IntentSender build(GoogleApiClient client) {
        Intent intent = new Intent("com.google.android.gms.drive.OPEN_FILE")
                .putExtra("drive_folder", client.getDriveFolder().getAbsolutePath())
                .putExtra("mime_types", this.mimeTypes);
        return PendingIntent.getActivity(client.getContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                .getIntentSender();
    }
}
