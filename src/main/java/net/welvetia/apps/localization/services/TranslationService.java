/*
 * Combines the translation API with the translation store. updateTranslation asks the API for
 * changes since the saved modification date and saves each result. getTranslation serves a
 * language map from the store and, only when the store has none, falls back to an update and picks
 * the en or vi map from it. A failed save shows up as a null translation rather than as an error.
 */
package net.welvetia.apps.localization.services;

import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.Map;

import net.welvetia.apps.localization.models.Translation;

import rx.Observable;
import rx.functions.Func1;

public class TranslationService implements ITranslationService {
    private final ITranslationApiService mTranslationApiService;
    private final ITranslationStore mTranslationStore;

    public TranslationService(
            final ITranslationApiService translationApiService,
            final ITranslationStore translationStore
    ) {
        this.mTranslationApiService = translationApiService;
        this.mTranslationStore = translationStore;
    }

    @Override
    public Observable<Translation> updateTranslation() {
        // The saved date is read when updateTranslation is called, not when the observable is
        // subscribed.
        return mTranslationApiService.getTranslation(mTranslationStore.getLastModified())
                .map(new Func1<Translation, Translation>() {
                    @Override
                    public Translation call(Translation translation) {
                        try {
                            mTranslationStore.store(translation);
                        } catch (IOException e) {
                            // LocalizationService.updateTranslations treats this null as a signal
                            // to keep its current map.
                            translation = null;
                        }
                        return translation;
                    }
                });
    }

    @Override
    public Observable<Map<String, String>> getTranslation(final @NonNull String language) {
        // updateTranslation() is called at once to build the fallback, but takeFirst stops at the
        // first non-null map, so the update is subscribed only when the store yields none.
        return Observable.concat(mTranslationStore.load(language), updateTranslation()
                        .flatMap(new Func1<Translation, Observable<Map<String, String>>>() {
                    @Override
                    public Observable<Map<String, String>> call(Translation translation) {
                        // A translation that could not be stored, and codes other than "en" and
                        // "vi", emit nothing, so the result then completes empty.
                        if (translation == null) {
                            return Observable.empty();
                        } else if ("en".equalsIgnoreCase(language)) {
                            return Observable.just(translation.en);
                        } else if ("vi".equalsIgnoreCase(language)) {
                            return Observable.just(translation.vi);
                        } else {
                            return Observable.empty();
                        }
                    }
                })
        ).takeFirst(new Func1<Map<String, String>, Boolean>() {
            @Override
            public Boolean call(Map<String, String> value) {
                // A null map, such as a saved Translation lacking that language, is skipped in
                // favour of the next source.
                return value != null;
            }
        });
    }
}
