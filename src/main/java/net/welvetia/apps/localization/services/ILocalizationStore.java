/*
 * Loads the current language code as an observable and saves a new one.
 */
package net.welvetia.apps.localization.services;

import java.io.IOException;

import rx.Observable;

public interface ILocalizationStore {
    Observable<Integer> loadCurrentLanguage();
    void storeCurrentLanguage(int language) throws IOException;
}
