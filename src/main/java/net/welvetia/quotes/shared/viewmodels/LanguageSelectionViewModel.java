/*
 * Connects the language selection screen to a localization service by passing every query and the
 * language change on to that service. The base class supplies the subscription lifecycle and the
 * event streams. Changing the language blocks the caller until the service's observable emits its
 * first value or completes.
 */
package net.welvetia.quotes.shared.viewmodels;

import android.support.annotation.NonNull;

import java.util.List;

import net.welvetia.apps.localization.services.ILocalizationService;

public class LanguageSelectionViewModel extends SubscriptionViewModel
      implements ILanguageSelectionViewModel, ISubscriptionViewModel {
   @NonNull
   private final ILocalizationService mLocalizationService;

   public LanguageSelectionViewModel(@NonNull ILocalizationService localizationService) {
      mLocalizationService = localizationService;
   }

   @Override
   public boolean isDesiredLanguageSetup() {
      // True only when the desired language appears in the supported list. The list's contains
      // uses equality to decide the match.
      return mLocalizationService.getSupportedLanguages().contains(mLocalizationService.getDesiredLanguage());
   }

   @Override
   public int getCurrentLanguage() {
      return mLocalizationService.getCurrentLanguage();
   }

   @Override
   public void setCurrentLanguage(int language) {
      // Blocks the calling thread until the first emission; the value is discarded, and if nothing
      // is emitted the default 0 is used instead of throwing.
      mLocalizationService.setCurrentLanguage(language)
            .toBlocking()
            .firstOrDefault(0);

   }

   @Override
   public String getCurrentIsoLanguage() {
      return mLocalizationService.getCurrentIsoLanguage();
   }

   @Override
   public String[] getSupportedLanguages() {
      List<String> supportedLanguageNames = mLocalizationService.getSupportedLanguageName();
      // The array is sized exactly to the list, so toArray fills it in place and returns the same
      // array; an empty list gives an empty array.
      final String[] names = new String[supportedLanguageNames.size()];
      supportedLanguageNames.toArray(names);
      return names;
   }

   @Override
   public String getTextOfActionChangeLanguage() {
      return mLocalizationService.localize("contextmenu.language.selection");
   }

   @Override
   public String getTextOfChangeLanguageTitle() {
      // Fixed text, not passed through the localization service like the action label above.
      return "Choose language";
   }
}
