package net.welvetia.quotes.shared.services;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;

import net.welvetia.apps.services.AndroidUtil;

public class ApplicationService implements IApplicationService {

    private final String mAndroidId;
    private final Application mApplication;

    public ApplicationService(@NonNull Application application) {
        mApplication = application;
        // Read once at construction and never refreshed. Settings.Secure.getString returns null
        // when the setting is absent.
        mAndroidId = Settings.Secure.getString(mApplication.getContentResolver(), "android_id");
    }

    @Override
    public String getAndroidId() { return mAndroidId; }

    @Override
    public String getUserAgent() {
        String appPackage = "com.tvngroup.quotes.danhngon";
        String appVersion = "2.1.0";
        String osVersion = Build.VERSION.RELEASE;
        String phoneModel = Build.MODEL;
        String densityName = AndroidUtil.getDensityName(mApplication);
        // Package and version are fixed literals here, not read from the installed package. The
        // output has the form package/version (Android 7.0, xhdpi, model).
        String userAgent = String.format("%s/%s (Android %s, %s, %s)", appPackage, appVersion, osVersion, densityName, phoneModel);
        return userAgent;
    }
}
