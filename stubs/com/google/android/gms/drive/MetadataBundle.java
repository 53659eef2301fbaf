// Stand-in for Google Drive's bundle of metadata values, keyed by the names in xs.
package com.google.android.gms.drive;

import java.util.HashMap;
import java.util.Map;

public final class MetadataBundle {

    private final Map<String, Object> values = new HashMap<String, Object>();

    MetadataBundle() {
    }

    /** Sets a value. */
    public void a(String key, Object value) {
        this.values.put(key, value);
    }

    public Object get(String key) {
        return this.values.get(key);
    }
}
