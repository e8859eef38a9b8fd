/*
 * Holds the app widget settings: a period value, the widget's look and the quote filter, saved as
 * one object by AppWidgetStore.
 */
package net.welvetia.quotes.shared.appwidget.models;

import net.welvetia.quotes.shared.masterdata.models.Filter;

public class AppWidgetConfiguration {
    public int period;
    public AppWidgetInterface appWidgetInterface;
    public Filter filter;
}
