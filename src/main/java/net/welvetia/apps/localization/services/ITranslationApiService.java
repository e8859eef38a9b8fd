/*
 * Fetches a Translation as an observable, given the last modification date held locally, or null
 * when none is known.
 */
package net.welvetia.apps.localization.services;

import android.support.annotation.Nullable;

import java.util.Date;

import net.welvetia.apps.localization.models.Translation;

import rx.Observable;

public interface ITranslationApiService {
    Observable<Translation> getTranslation(@Nullable Date lastModified);
}
