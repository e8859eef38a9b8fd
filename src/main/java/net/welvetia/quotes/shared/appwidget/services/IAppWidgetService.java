/*
 * Contract for the widget state service: access to the configuration, the current quote id and the
 * list of matching ids, streams that report changes, and a way to move to another quote.
 */
package net.welvetia.quotes.shared.appwidget.services;

import java.util.List;

import net.welvetia.quotes.shared.appwidget.models.AppWidgetConfiguration;

import rx.Observable;

public interface IAppWidgetService {
    AppWidgetConfiguration getConfigurations();

    int getCurrentItem();

    int getCount();

    List<Integer> ids();

    void notifyConfigurationChanged();

    Observable<String> onConfigurationChanged();

    Observable<Integer> onChanged();

    void next();
}
