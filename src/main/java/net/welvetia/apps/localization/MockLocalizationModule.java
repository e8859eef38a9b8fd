/*
 * Builds the localization object graph by hand, with one factory method per service; the caller
 * feeds each method's result into the next. The data store service backs both the translation
 * store and the localization store. The translation service combines the translation API with the
 * translation store, and the localization service sits on top of the translation service and the
 * localization store. The methods keep no state, so each call returns a new instance.
 */
package net.welvetia.apps.localization;

import android.app.Application;
import android.support.annotation.NonNull;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.apps.datastore.services.ISerializer;
import net.welvetia.apps.datastore.services.PreferenceStoreService;
import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.apps.localization.services.ILocalizationStore;
import net.welvetia.apps.localization.services.ITranslationApiService;
import net.welvetia.apps.localization.services.ITranslationService;
import net.welvetia.apps.localization.services.ITranslationStore;
import net.welvetia.apps.localization.services.LocalizationService;
import net.welvetia.apps.localization.services.LocalizationStore;
import net.welvetia.apps.localization.services.TranslationService;
import net.welvetia.apps.localization.services.TranslationStore;

final class MockLocalizationModule {

    /**
     * Every store built on the returned service shares one preferences file and is kept apart only
     * by its module name.
     */
    public IDataStoreService providesStoreService(@NonNull Application app, @NonNull ISerializer<String> serializer) {
        return new PreferenceStoreService(app, serializer);
    }

    public ITranslationStore providesTranslationStore(@NonNull IDataStoreService dataStoreService) {
        return new TranslationStore(dataStoreService);
    }

    public ITranslationService providesTranslationService(
            @NonNull ITranslationApiService apiService,
            @NonNull ITranslationStore translationStore
    ) {
        return new TranslationService(apiService, translationStore);
    }

    public ILocalizationStore providesLocalizationStore(
            @NonNull IDataStoreService dataStoreService
    ) {
        return new LocalizationStore(dataStoreService);
    }

    public ILocalizationService provideLocalizationService(
            @NonNull ITranslationService translationService,
            @NonNull ILocalizationStore localizationStore
    ) {
        return new LocalizationService(translationService, localizationStore);
    }
}
