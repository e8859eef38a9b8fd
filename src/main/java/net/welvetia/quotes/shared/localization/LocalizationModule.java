/*
 * Dagger module that binds each localization interface to one concrete implementation, with every
 * binding scoped @Singleton so a component builds each one at most once. Construction flows
 * upward: TranslationApiService is made from Application, Retrofit and Gson, TranslationService
 * combines it with TranslationStore, and LocalizationService combines that with LocalizationStore.
 * Both stores wrap IDataStoreService, and Application, Retrofit, Gson and IDataStoreService must
 * be bound elsewhere in the component. A Gson-backed String serializer is bound here as well.
 */
package net.welvetia.quotes.shared.localization;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

import net.welvetia.apps.datastore.services.IDataStoreService;
import net.welvetia.apps.datastore.services.ISerializer;
import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.apps.localization.services.ILocalizationStore;
import net.welvetia.apps.localization.services.ITranslationApiService;
import net.welvetia.apps.localization.services.ITranslationService;
import net.welvetia.apps.localization.services.ITranslationStore;
import net.welvetia.apps.localization.services.LocalizationService;
import net.welvetia.apps.localization.services.LocalizationStore;
import net.welvetia.apps.localization.services.TranslationService;
import net.welvetia.apps.localization.services.TranslationStore;
import net.welvetia.quotes.shared.localization.services.TranslationApiService;
import net.welvetia.quotes.shared.services.StringSerializer;

import retrofit2.Retrofit;

@dagger.Module
public class LocalizationModule {

  @Provides @Singleton public ITranslationStore providesTranslationStore(IDataStoreService storeService) {
    return new TranslationStore(storeService);
  }

  @Provides @Singleton
  public ITranslationService providesTranslationService(ITranslationApiService apiService,
      ITranslationStore translationStore) {
    return new TranslationService(apiService, translationStore);
  }

  @Provides @Singleton public ILocalizationStore providesLocalizationStore(IDataStoreService dataStoreService) {
    return new LocalizationStore(dataStoreService);
  }

  @Provides @Singleton
  public ILocalizationService providesLocalizationService(ITranslationService translationService,
      ILocalizationStore localizationStore) {
    return new LocalizationService(translationService, localizationStore);
  }

  /**
   * This is the only unqualified ISerializer<String> binding here, and another unqualified binding
   * of that type in the same component would be a duplicate-binding error.
   */
  @Provides @Singleton ISerializer<String> providesSerializer(Gson gson) {
    return new StringSerializer(gson);
  }

  /**
   * Unlike the service providers above, this method is not public, but Dagger can still call it
   * because its factory is in the same package.
   */
  @Provides @Singleton ITranslationApiService providesTranslationApiService(
      Application application, Retrofit retrofit, Gson gson) {
    return new TranslationApiService(application, retrofit, gson);
  }

}
