/*
 * Contract the widget view reads: colors, stroke, background, refresh period, filter, the current
 * quote's title and text and its position, plus next() to move to another quote.
 */
package net.welvetia.quotes.shared.appwidget.viewmodels;

import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;

public interface IAppWidgetViewModel extends ISubscriptionViewModel {

    int getAuthorColor();

    int getContentColor();

    String getAppWidgetTitle();

    String getAppWidgetContent();

    int getPeriodInMinute();
    boolean isColorDrawable();

    int getStrokeSize();

    int getStrokeColor();

    int getBackgroundColor();

    int getBackgroundDrawable();
    Filter getFilter();

    int getCurrentItemIndex();
    boolean hasItem();

    void next();
}
