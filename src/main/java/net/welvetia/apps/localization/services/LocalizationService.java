/*
 * Tracks the selected language and the loaded key-to-text map, and answers localize lookups from
 * that map. The current language is read from the localization store on every call and falls back
 * to the default given to initialize. initialize, setCurrentLanguage and updateTranslations each
 * load the map for that language through the translation service and keep it in mTranslations,
 * which localize then reads. Those observables must be subscribed before localize can return
 * translated text; until then it returns keys unchanged.
 */
package net.welvetia.apps.localization.services;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.welvetia.apps.localization.models.Translation;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class LocalizationService implements ILocalizationService {

    /**
     * Ordered so that the ENGLISH (0) and VIETNAM (1) codes index their ISO code; LANGUAGE_NAMES
     * follows the same order.
     */
    private static final List<String> ISO_STRINGS = Arrays.asList(
            "en",
            "vi"
    );

    private static final List<String> LANGUAGE_NAMES = Arrays.asList(
            "English",
            "Tiếng Việt"
    );

    private final ITranslationService mTranslationService;
    private final ILocalizationStore mLocalizationStore;
    /**
     * Maps each language code to its ISO code and is filled once in the constructor.
     */
    private final Map<Integer, String> mIsoStrings;

    private @Language int mDefaultLanguage = ENGLISH;
    /**
     * Replaced by each successful load and null until the first one; localize and
     * updateTranslations read it.
     */
    private Map<String, String> mTranslations;

    public LocalizationService(
            @NonNull final ITranslationService translationService,
            @NonNull final ILocalizationStore localizationStore
    ) {
        mTranslationService = translationService;
        mLocalizationStore = localizationStore;

        final List<Integer> supportedLanguages = getSupportedLanguages();
        mIsoStrings = new HashMap<>();
        for (int language : supportedLanguages) {
            mIsoStrings.put(language, getIsoLanguage(language));
        }
    }

    @Override
    public List<Integer> getSupportedLanguages() {
        return Arrays.asList(
                ENGLISH,
                VIETNAM
        );
    }

    @Override
    public List<String> getSupportedIsoLanguages() {
        return ISO_STRINGS;
    }

    @Override
    public List<String> getSupportedLanguageName() {
        return LANGUAGE_NAMES;
    }

    @Override
    public @Language int getCurrentLanguage() {
        Integer language = null;
        // Blocks the calling thread until the store answers; a runtime failure counts as no stored
        // language.
        try {
            language = mLocalizationStore.loadCurrentLanguage().toBlocking().firstOrDefault(null);
        } catch (RuntimeException ignored) { }

        // Both null (nothing stored) and UNKNOWN (a store error) fall back to mDefaultLanguage,
        // which is ENGLISH unless initialize set another code.
        if (language == null || language == UNKNOWN) {
            return mDefaultLanguage;
        }
        return language;
    }

    @Override
    public @NonNull String getCurrentIsoLanguage() {
        // Looks up the ISO code built in the constructor; for example, VIETNAM (1) gives "vi".
        return mIsoStrings.get(getCurrentLanguage());
    }

    @Override
    public @Language int getDesiredLanguage() {
        Integer language = null;
        try {
            language = mLocalizationStore.loadCurrentLanguage().toBlocking().firstOrDefault(null);
        } catch (RuntimeException ignored) { }

        // Unlike getCurrentLanguage, no default is applied: a missing code, an unsupported code or
        // UNKNOWN all yield UNKNOWN.
        if (language == null || !getSupportedLanguages().contains(language)) {
            return UNKNOWN;
        }
        return language;
    }

    @Override
    public Observable<Map<String, String>> updateTranslations() {
        return mTranslationService.updateTranslation()
                .concatMap(new Func1<Translation, Observable<Map<String, String>>>() {
                    @Override
                    public Observable<Map<String, String>> call(@Nullable Translation translation) {
                        // A null translation is what TranslationService emits when saving failed,
                        // so the map already in memory is emitted unchanged.
                        if (translation == null) {
                            return Observable.just(mTranslations);
                        } else {
                            // After a saved update, the map for the current language is reloaded,
                            // and the emitted language code is swapped for the freshly kept map.
                            return loadTranslations(getCurrentLanguage())
                                    .map(new Func1<Integer, Map<String, String>>() {
                                        @Override
                                        public Map<String, String> call(Integer integer) {
                                            return mTranslations;
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public Observable<Integer> initialize(@Language int defaultLanguage) {
        // The default is set before getCurrentLanguage runs, so that it applies when nothing is
        // stored.
        mDefaultLanguage = defaultLanguage;
        return loadTranslations(getCurrentLanguage());
    }

    @Override
    public Observable<Integer> setCurrentLanguage(final @Language int language) {
        // The language is saved inside the callable, so an IOException from the store reaches the
        // subscriber as an error. Its map is loaded afterwards, and none of this happens until
        // subscription.
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                mLocalizationStore.storeCurrentLanguage(language);
                return language;
            }
        }).concatMap(new Func1<Integer, Observable<? extends Integer>>() {
            @Override
            public Observable<? extends Integer> call(Integer integer) {
                return loadTranslations(integer);
            }
        });
    }

    @Override
    public @NonNull String localize(final @NonNull String key) {
        if (mTranslations != null) {
            final String value = mTranslations.get(key);
            // Missing or empty values fall back to the key itself; for example, localize("title")
            // returns "title" before any map is loaded.
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return key;
    }

    private String getIsoLanguage(final @Language int language) {
        // The code is used as a list index, so only ENGLISH (0) and VIETNAM (1) are valid here,
        // and any other value throws.
        return ISO_STRINGS.get(language);
    }

    private Observable<Integer> loadTranslations(final @Language int language) {
        return mTranslationService.getTranslation(getIsoLanguage(language))
                .doOnNext(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> translations) {
                        mTranslations = translations;
                    }
                })
                .concatMap(new Func1<Map<String, String>, Observable<Integer>>() {
                    @Override
                    public Observable<Integer> call(Map<String, String> strings) {
                        return Observable.just(language);
                    }
                });
    }
}
