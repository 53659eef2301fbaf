// Stand-in for Google Drive's metadata keys.
package com.google.android.gms.internal;

public final class xs {

    /** Title. */
    public static final String G = "title";

    /** Mime type. */
    public static final String x = "mimeType";

    /** Starred (Boolean). */
    public static final String E = "starred";

    /** Custom properties. */
    public static final String c = "customProperties";

    private xs() {
    }
}
