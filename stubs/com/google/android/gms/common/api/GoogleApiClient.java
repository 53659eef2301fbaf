// Stand-in for the Google API client of Google Drive: a folder on this machine is the drive, and connecting always succeeds.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.io.File;

public final class GoogleApiClient {

    private final Context context;
    private final ConnectionCallbacks callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable connected = new Runnable() {
        @Override
        public void run() {
            if (GoogleApiClient.this.callbacks != null) {
                GoogleApiClient.this.callbacks.onConnected(null);
            }
        }
    };

    private GoogleApiClient(Context context, ConnectionCallbacks callbacks) {
        this.context = context.getApplicationContext();
        this.callbacks = callbacks;
    }

    /** Connects: the callbacks hear of it on the main thread. */
    public void connect() {
        this.handler.post(this.connected);
    }

    /** Disconnects: a connection still pending is not reported. */
    public void disconnect() {
        this.handler.removeCallbacks(this.connected);
    }

    public Context getContext() {
        return this.context;
    }

    /** The drive: the folder named by the system property "drive.folder", else "drive" under the app's files. */
    public File getDriveFolder() {
        String path = System.getProperty("drive.folder");
        File folder = path != null ? new File(path) : new File(this.context.getFilesDir(), "drive");
        folder.mkdirs();
        return folder;
    }

    /** Connection callbacks. */
    public interface ConnectionCallbacks {

        /** Connected. */
        void onConnected(Bundle connectionHint);

        /** Connection suspended. */
        void onConnectionSuspended(int cause);
    }

    /** Connection failure listener. */
    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {

        private final Context context;
        private ConnectionCallbacks callbacks;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** Connecting never fails here, so the listener is not kept. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(this.context, this.callbacks);
        }
    }
}
