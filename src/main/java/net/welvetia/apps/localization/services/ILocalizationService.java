/*
 * Declares the localization API: which languages exist, which one is current, loading and
 * refreshing translations as observables, and looking up localized text by key. Languages are int
 * codes restricted by the Language annotation.
 */
package net.welvetia.apps.localization.services;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

import rx.Observable;

public interface ILocalizationService {

    /**
     * Returned when no supported language applies; it is not one of the Language values.
     */
    int UNKNOWN = -1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ENGLISH, VIETNAM})
    @interface Language {}

    /**
     * The codes double as list indices for the matching ISO codes and names in
     * LocalizationService.
     */
    int ENGLISH = 0;

    int VIETNAM = 1;

    List<String> getSupportedLanguageName();

    List<String> getSupportedIsoLanguages();

    List<Integer> getSupportedLanguages();

    @Language
    int getCurrentLanguage();

    @NonNull String getCurrentIsoLanguage();

    @Language
    int getDesiredLanguage();

    Observable<Map<String, String>> updateTranslations();

    Observable<Integer> initialize(@Language int defaultLanguage);

    Observable<Integer> setCurrentLanguage(@Language int language);

    @NonNull String localize(@NonNull final String key);
}
