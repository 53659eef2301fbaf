// Stand-in for the Google Drive API: a folder on this machine is the drive.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f;
import com.google.android.gms.internal.wk;

import java.io.File;
import java.io.IOException;

public final class b_2 {

    b_2() {
    }

    /** A builder of the file picker. */
    public j a() {
        return new j();
    }

    /** New contents, backed by a temporary file in the app's cache. */
    public PendingResult<a_2> a(f client) {
        try {
            File file = File.createTempFile("contents", ".tmp", client.getContext().getCacheDir());
            return new PendingResult<a_2>(new a_2(new Status(true), new c(file)));
        } catch (IOException ex) {
            return new PendingResult<a_2>(new a_2(new Status(false), null));
        }
    }

    /** The root folder, the drive folder itself. */
    public e b(f client) {
        return new wk(new DriveId("", DriveId.FOLDER));
    }

    /** Result of new contents. */
    public static final class a_2 implements com.google.android.gms.common.api.j {

        private final Status status;
        private final c contents;

        a_2(Status status, c contents) {
            this.status = status;
            this.contents = contents;
        }

        @Override
        public Status m_() {
            return this.status;
        }

        /** The new contents, or null when they could not be made. */
        public c c() {
            return this.contents;
        }
    }
}
