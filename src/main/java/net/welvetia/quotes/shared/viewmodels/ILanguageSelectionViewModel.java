/*
 * What a language picker needs: whether the desired language is available, the current language as
 * an index and as ISO text, display names, and two labels.
 */
package net.welvetia.quotes.shared.viewmodels;

public interface ILanguageSelectionViewModel {
    boolean isDesiredLanguageSetup();

    int getCurrentLanguage();

    void setCurrentLanguage(int language);

    String getCurrentIsoLanguage();

    String[] getSupportedLanguages();

    String getTextOfActionChangeLanguage();

    String getTextOfChangeLanguageTitle();
}
