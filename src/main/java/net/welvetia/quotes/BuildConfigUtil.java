/*
 * Reports ads as enabled unconditionally; the private constructor prevents instantiation.
 */
package net.welvetia.quotes;

public class BuildConfigUtil {
    private BuildConfigUtil() {}

    public static boolean isAdsEnabled() {
        return true;
    }
}
