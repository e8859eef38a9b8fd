/*
 * Declares what the widget settings screen needs from its view model: choice lists and current
 * picks for update period and quote filter, setters for colors and background, a stream of change
 * events and localized labels. It builds on the subscription and app-widget view-model contracts.
 */
package net.welvetia.quotes.appwidgetconfiguration.viewmodels;

import java.util.List;

import net.welvetia.quotes.appwidgetconfiguration.models.Option;
import net.welvetia.quotes.shared.appwidget.models.AppWidgetInterface;
import net.welvetia.quotes.shared.appwidget.viewmodels.IAppWidgetViewModel;
import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;

import rx.Observable;

public interface IAppWidgetConfigurationViewModel extends ISubscriptionViewModel, IAppWidgetViewModel {
    /**
     * Interface fields are implicitly public static final; these are the values carried by filter
     * Option objects.
     */
    final int FILTER_NONE = 0;
    final int FILTER_FAVORITE = 1;

    List<Option<Integer>> getAvailablePeriods();
    /**
     * In the implementation, returns an option from getAvailablePeriods, falling back to the
     * first.
     */
    Option<Integer> getPeriod();
    void setPeriod(Option<Integer> period);

    List<Option<Integer>> getAvailableFilters();
    Option<Integer> getCurrentFilter();

    int getFilterValue();
    void setFilter(Option<Integer> option);

    void setContentColor(int color);
    void setBackground(AppWidgetInterface item);
    void setBackgroundColor(int color);
    void setAuthorColor(int color);

    Observable<String> onConfigurationChanged();

    String textOfActionBar();
    String textOfOkButton();
    String textOfActionApply();
    String textOfCancelButton();
    String textOfContentConfigurationTitle();
    String textOfUpdatePeriodTitle();
    String textOfFilterTitle();
    String textOfUpdatePeriodDialogTitle();
    String textOfAppWidgetBackgroundTitle();
    String textOfBackgroundColorTitle();
    String textOfAuthorColorTitle();
    String textOfContentColorTitle();
    String textOfInterfaceConfigurationTitle();
}
