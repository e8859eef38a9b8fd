/*
 * Refreshes the full Translation set, and yields the key-to-text map for one ISO language code;
 * both results are observables.
 */
package net.welvetia.apps.localization.services;

import android.support.annotation.NonNull;

import java.util.Map;

import net.welvetia.apps.localization.models.Translation;

import rx.Observable;

public interface ITranslationService {
    Observable<Translation> updateTranslation();
    Observable<Map<String, String>> getTranslation(final @NonNull String language);
}
