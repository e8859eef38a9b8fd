/*
 * Static helpers for resource colors, screen size and density classification, Wi-Fi connectivity
 * and opening the app's system settings page. The color lookups branch on API level: from
 * Marshmallow on they call through AndroidUtilV23 to the Context methods, and on older releases
 * they use the Resources methods that take no theme.
 */
package net.welvetia.apps.services;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;

public final class AndroidUtil {

    public static boolean hasMarshMallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Routes through AndroidUtilV23 only after the version check, so the API 23 Context method is
     * never called on older releases.
     */
    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return hasMarshMallow() ? AndroidUtilV23.getColor(context, id) : context.getResources().getColor(id);
    }

    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int id) {
        return hasMarshMallow() ? AndroidUtilV23.getColorStateList(context, id) : context.getResources().getColorStateList(id);
    }

    /**
     * Masks out the size bits of screenLayout, so both LARGE and XLARGE screens count as tablets,
     * while NORMAL and SMALL do not.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static void openAppDetailSettings(Context context) {
        context.startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null)));
    }

    public static boolean isWifiNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, and the null check below
        // turns that case into false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        return activeNetwork != null &&
               activeNetwork.isConnected() &&
               activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static void openMoreAppsOnGooglePlay(Context context) {
        String[] additionalInfo = {".alpha", ".beta", ".debug"};
        String packageName = context.getPackageName();
        for (String remove : additionalInfo) {
            if (packageName.endsWith(remove)) {
                packageName = packageName.replace(remove, "");
            }
        }
    }

    /**
     * Checks thresholds from highest to lowest and returns the first match. For example, a density
     * of 2.625 fails the 4.0 and 3.0 checks, passes 2.0 and returns "XHDPI". Anything below 1.0
     * falls through to "LDPI".
     */
    public static String getDensityName(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "XXXHDPI";
        }
        if (density >= 3.0) {
            return "XXHDPI";
        }
        if (density >= 2.0) {
            return "XHDPI";
        }
        if (density >= 1.5) {
            return "HDPI";
        }
        if (density >= 1.0) {
            return "MDPI";
        }
        return "LDPI";
    }
}
