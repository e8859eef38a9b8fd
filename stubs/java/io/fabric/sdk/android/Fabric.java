// Stand-in for Fabric's io.fabric.sdk.android.Fabric (not available here).
package io.fabric.sdk.android;

import android.content.Context;

/**
 * Starts the given kits; the stand-in starts none.
 */
public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
