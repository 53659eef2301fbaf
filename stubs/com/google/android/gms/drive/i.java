// Stand-in for Google Drive's metadata change set and its builder.
package com.google.android.gms.drive;

import com.google.android.gms.internal.xs;

import java.util.Collections;
import java.util.Map;

public final class i {

    private final MetadataBundle bundle;

    public i(MetadataBundle bundle) {
        this.bundle = bundle;
    }

    /** The title set, or null. */
    public String getTitle() {
        return (String) this.bundle.get(xs.G);
    }

    /** Builder. */
    public static final class a_2 {

        /** The values set. */
        public final MetadataBundle a = new MetadataBundle();

        /** Custom properties; none are set here, so it stays null. */
        public CustomProperties b;
    }

    /** Builder of custom properties. */
    public static final class CustomProperties {

        /** The properties built; none can be added. */
        public Map<String, String> a() {
            return Collections.emptyMap();
        }
    }
}
