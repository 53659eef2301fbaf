// Stand-in for Fabric, which starts crash-report kits: keeps and starts nothing.
package a.a.a.a;

import android.content.Context;

public final class c {

    private c() {
    }

    public static void a(Context context, Object... kits) {
    }
}
