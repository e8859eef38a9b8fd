// Stand-in for Crashlytics' com.crashlytics.android.Crashlytics kit (not available here).
package com.crashlytics.android;

/**
 * The crash-reporting kit handed to Fabric.with; it reports nothing.
 */
public class Crashlytics {
}
