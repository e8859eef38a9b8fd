/*
 * Storage contract for the widget: the saved configuration, returned as an observable, and the id
 * of the quote on display.
 */
package net.welvetia.quotes.shared.appwidget.services;

import net.welvetia.quotes.shared.appwidget.models.AppWidgetConfiguration;

import rx.Observable;

public interface IAppWidgetStore {
    int getCurrentQuote();

    Observable<AppWidgetConfiguration> load();

    void store(AppWidgetConfiguration data);

    void storeCurrentQuote(int quoteId);
}
