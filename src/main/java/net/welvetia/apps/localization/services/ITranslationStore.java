/*
 * Caches translations: store saves a whole Translation, load yields the map for one language code,
 * getLastModified reports the saved date, and clear drops everything.
 */
package net.welvetia.apps.localization.services;

import android.support.annotation.Nullable;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

import net.welvetia.apps.localization.models.Translation;

import rx.Observable;

public interface ITranslationStore {
    void clear() throws IOException;

    @Nullable Date getLastModified();
    void store(Translation translation) throws IOException;
    Observable<Map<String, String>> load(String language);
}
