/*
 * Implements IApplicationService from the Android Application passed in. The constructor reads the
 * Settings.Secure ANDROID_ID once and caches it. getUserAgent rebuilds its string on every call
 * from build constants, the OS release, the device model and the screen density name.
 */
package net.welvetia.quotes.shared.services;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;

import net.welvetia.apps.services.AndroidUtil;
import net.welvetia.quotes.BuildConfig;

public class ApplicationService implements IApplicationService {

    private final String mAndroidId;
    private final Application mApplication;

    public ApplicationService(@NonNull Application application) {
        mApplication = application;
        // Read once here and never refreshed; if the setting is absent, Settings.Secure.getString
        // returns null, and getAndroidId then returns null.
        mAndroidId = Settings.Secure.getString(mApplication.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public String getAndroidId() { return mAndroidId; }

    @Override
    public String getUserAgent() {
        String appPackage = BuildConfig.APPLICATION_ID;
        String appVersion = BuildConfig.VERSION_NAME;
        String osVersion = Build.VERSION.RELEASE;
        String phoneModel = Build.MODEL;
        String densityName = AndroidUtil.getDensityName(mApplication);
        // Package and version come from BuildConfig, not from the installed package. The
        // output has the form package/version (Android 7.0, xhdpi, model).
        String userAgent = String.format("%s/%s (Android %s, %s, %s)", appPackage, appVersion, osVersion, densityName, phoneModel);
        return userAgent;
    }
}
