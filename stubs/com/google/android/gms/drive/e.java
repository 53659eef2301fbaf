// Stand-in for a Google Drive folder.
package com.google.android.gms.drive;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f;

public interface e extends g {

    /** Creates a file of the given metadata and contents in this folder. */
    PendingResult<a_2> a(f client, i metadata, c contents);

    /** Result of creating a file. */
    final class a_2 implements com.google.android.gms.common.api.j {

        private final Status status;

        public a_2(Status status) {
            this.status = status;
        }

        @Override
        public Status m_() {
            return this.status;
        }
    }
}
