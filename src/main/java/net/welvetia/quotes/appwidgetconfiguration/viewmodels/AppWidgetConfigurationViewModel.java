/*
 * Backs the widget settings screen: it offers update-period and filter choices as localized Option
 * lists, maps the stored widget configuration to and from those choices, and writes color and
 * background picks into that configuration. Every setter changes the object returned by the
 * app-widget service's getConfigurations() and then calls notifyConfigurationChanged(), so
 * listeners hear of each edit. Option lists are built on first request and reused, so later calls
 * return the same instances. The many textOf methods only look up localized labels by key.
 */
package net.welvetia.quotes.appwidgetconfiguration.viewmodels;

import java.util.ArrayList;
import java.util.List;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.appwidgetconfiguration.models.Option;
import net.welvetia.quotes.shared.appwidget.models.AppWidgetInterface;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.appwidget.viewmodels.AppWidgetViewModel;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.rx.OnNextSubscriber;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class AppWidgetConfigurationViewModel extends AppWidgetViewModel implements IAppWidgetConfigurationViewModel {

    private final ILocalizationService mLocalizationService;
    private final IAppWidgetService mAppWidgetService;
    /**
     * Built on the first call of getAvailablePeriods and cached; option values are minutes.
     */
    private List<Option<Integer>> mPeriodOptions;
    /**
     * Built on the first call of getAvailableFilters and cached; option values are the FILTER_
     * constants.
     */
    private List<Option<Integer>> mFilterOptions;

    public AppWidgetConfigurationViewModel(IMasterDataService masterDataService, IAppWidgetService appWidgetService, ILocalizationService localizationService) {
        super(masterDataService, appWidgetService, localizationService);

        mLocalizationService = localizationService;
        mAppWidgetService = appWidgetService;

        // Each onChanged emission from the service is turned into a configuration-changed
        // notification; the subscription is registered through addSubscription.
        addSubscription(mAppWidgetService.onChanged(), new OnNextSubscriber<>(new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                mAppWidgetService.notifyConfigurationChanged();
            }
        }));
    }

    @Override
    public List<Option<Integer>> getAvailablePeriods() {
        // Titles are localized only once, on the first call, so a later language change does not
        // reach the cached titles.
        if (mPeriodOptions == null) {
            mPeriodOptions = new ArrayList<>();
            // Values in minutes: 30, 60, 120, 240, 720 and 1440 (one day).
            mPeriodOptions.add(new Option<>(mLocalizationService.localize("general.period.30minutes"), 30));
            mPeriodOptions.add(new Option<>(mLocalizationService.localize("general.period.1hour"), 60));
            mPeriodOptions.add(new Option<>(mLocalizationService.localize("general.period.2hours"), 120));
            mPeriodOptions.add(new Option<>(mLocalizationService.localize("general.period.4hours"), 240));
            mPeriodOptions.add(new Option<>(mLocalizationService.localize("general.period.12hours"), 720));
            mPeriodOptions.add(new Option<>(mLocalizationService.localize("general.period.1day"), 1440));
        }

        return mPeriodOptions;
    }

    @Override
    public Option<Integer> getPeriod() {
        // A stored period of zero or less skips the search; a value that matches no option, such
        // as 90, also falls through to the first option, 30 minutes.
        int period = getPeriodInMinute();
        if (period > 0) {
            for (Option<Integer> p : getAvailablePeriods()) {
                // p.value is unboxed to int here, so the comparison is by number, not by Integer
                // identity.
                if (p.value == period) {
                    return p;
                }
            }
        }
        return getAvailablePeriods().get(0);
    }

    @Override
    public void setPeriod(Option<Integer> period) {
        // Stores the option's minute count; a null option throws a NullPointerException.
        mAppWidgetService.getConfigurations().period = period.value;
        mAppWidgetService.notifyConfigurationChanged();
    }

    @Override
    public List<Option<Integer>> getAvailableFilters() {
        if (mFilterOptions == null) {
            mFilterOptions = new ArrayList<>();
            mFilterOptions.add(new Option<>(mLocalizationService.localize("quotes.widget.filter.all"), FILTER_NONE));
            mFilterOptions.add(new Option<>(mLocalizationService.localize("quotes.widget.filter.favorite"), FILTER_FAVORITE));
        }

        return mFilterOptions;
    }

    @Override
    public Option<Integer> getCurrentFilter() {
        int filter = getFilterValue();
        // getFilterValue yields only FILTER_NONE or FILTER_FAVORITE, both present in the list, so
        // this loop returns one of the cached options.
        for (Option<Integer> option : getAvailableFilters()) {
            if (option.value == filter) {
                return option;
            }
        }

        return new Option<>(mLocalizationService.localize("quotes.widget.filter.all"), FILTER_NONE);
    }

    @Override
    public int getFilterValue() {
        // The configuration keeps a boolean: true maps to FILTER_FAVORITE (1), false to
        // FILTER_NONE (0).
        return mAppWidgetService.getConfigurations().filter.isFavorite ? FILTER_FAVORITE : FILTER_NONE;
    }

    @Override
    public void setFilter(Option<Integer> option) {
        // Picking the filter already in effect returns early, so neither the notification nor
        // next() happens.
        if (getFilterValue() == option.value) {
            return;
        }

        // Any value other than FILTER_FAVORITE clears the favorite flag.
        mAppWidgetService.getConfigurations().filter.isFavorite = option.value == FILTER_FAVORITE;
        mAppWidgetService.notifyConfigurationChanged();
        // next() runs only after the notification, and only when the filter actually changed.
        mAppWidgetService.next();
    }

    @Override
    public void setContentColor(int color) {
        mAppWidgetService.getConfigurations().appWidgetInterface.textContentColor = color;
        mAppWidgetService.notifyConfigurationChanged();
    }

    @Override
    public void setBackground(AppWidgetInterface item) {
        // Swaps in a whole interface object with its own background and text colors, whereas the
        // color setters change single fields of the current one.
        mAppWidgetService.getConfigurations().appWidgetInterface = item;
        mAppWidgetService.notifyConfigurationChanged();
    }

    @Override
    public void setBackgroundColor(int color) {
        mAppWidgetService.getConfigurations().appWidgetInterface.backgroundColor = color;
        mAppWidgetService.notifyConfigurationChanged();
    }

    @Override
    public void setAuthorColor(int color) {
        mAppWidgetService.getConfigurations().appWidgetInterface.textAuthorColor = color;
        mAppWidgetService.notifyConfigurationChanged();
    }

    @Override
    public Observable<String> onConfigurationChanged() {
        // concatWith subscribes to the onChanged stream only after the configuration stream
        // completes, and each of its emissions then arrives as the string "QuoteChanged"; if the
        // configuration stream never completes, no "QuoteChanged" value is delivered.
        return mAppWidgetService.onConfigurationChanged().concatWith(mAppWidgetService.onChanged().map(new Func1<Integer, String>() {
            @Override
            public String call(Integer integer) {
                return "QuoteChanged";
            }
        }));
    }

    @Override
    public String textOfActionBar() {
        return mLocalizationService.localize("quotes.widget.config.title");
    }

    @Override
    public String textOfOkButton() {
        return mLocalizationService.localize("general.ok");
    }

    @Override
    public String textOfActionApply() {
        return mLocalizationService.localize("general.apply");
    }

    @Override
    public String textOfCancelButton() {
        return mLocalizationService.localize("general.cancel");
    }

    @Override
    public String textOfContentConfigurationTitle() {
        return mLocalizationService.localize("quotes.widget.content.sectiontitle");
    }

    @Override
    public String textOfUpdatePeriodTitle() {
        return mLocalizationService.localize("quotes.widget.period.title");
    }

    @Override
    public String textOfFilterTitle() {
        return mLocalizationService.localize("quotes.widget.filter.title");
    }

    @Override
    public String textOfUpdatePeriodDialogTitle() {
        // Uses the same key as textOfUpdatePeriodTitle, so the dialog and the setting row share
        // one label.
        return mLocalizationService.localize("quotes.widget.period.title");
    }

    @Override
    public String textOfAppWidgetBackgroundTitle() {
        return mLocalizationService.localize("quotes.widget.background.title");
    }

    @Override
    public String textOfBackgroundColorTitle() {
        return mLocalizationService.localize("quotes.widget.color.background");
    }

    @Override
    public String textOfAuthorColorTitle() {
        return mLocalizationService.localize("quotes.widget.color.author");
    }

    @Override
    public String textOfContentColorTitle() {
        return mLocalizationService.localize("quotes.widget.color.content");
    }

    @Override
    public String textOfInterfaceConfigurationTitle() {
        return mLocalizationService.localize("quotes.widget.color.sectiontitle");
    }
}
