/*
 * Holds the Context color calls that exist only from API 23. AndroidUtil calls them only after
 * hasMarshMallow() returns true, and @TargetApi keeps lint from flagging them.
 */
package net.welvetia.apps.services;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;

@TargetApi(Build.VERSION_CODES.M)
final class AndroidUtilV23 {

    public static int getColor(@NonNull Context context, @ColorRes int id) {
        return context.getColor(id);
    }

    public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int id) {
        return context.getColorStateList(id);
    }
}
