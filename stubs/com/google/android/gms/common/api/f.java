// Stand-in for the Google API client of Google Drive: a folder on this machine is the drive, and connecting always succeeds.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.io.File;

public final class f {

    private final Context context;
    private final b_2 callbacks;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable connected = new Runnable() {
        @Override
        public void run() {
            if (f.this.callbacks != null) {
                f.this.callbacks.a(null);
            }
        }
    };

    private f(Context context, b_2 callbacks) {
        this.context = context.getApplicationContext();
        this.callbacks = callbacks;
    }

    /** Connects: the callbacks hear of it on the main thread. */
    public void e() {
        this.handler.post(this.connected);
    }

    /** Disconnects: a connection still pending is not reported. */
    public void g() {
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
    public interface b_2 {

        /** Connected. */
        void a(Bundle connectionHint);

        /** Connection suspended. */
        void c(int cause);
    }

    /** Connection failure listener. */
    public interface c {

        void a(ConnectionResult result);
    }

    public static final class Builder {

        private final Context context;
        private b_2 callbacks;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addConnectionCallbacks(b_2 callbacks) {
            this.callbacks = callbacks;
            return this;
        }

        /** Connecting never fails here, so the listener is not kept. */
        public Builder addOnConnectionFailedListener(c listener) {
            return this;
        }

        public f build() {
            return new f(this.context, this.callbacks);
        }
    }
}
