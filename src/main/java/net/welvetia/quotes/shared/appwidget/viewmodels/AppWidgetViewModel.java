/*
 * Exposes the widget's current quote and its look to a view layer. Styling, filter and refresh
 * period are read fresh from the app widget service's configuration on every call and are never
 * cached here. The quote is the only cached state: the private helper rebuilds a quote view model
 * from the master data service only when the service's current item id differs from the cached
 * one. After next() moves the service on, the next title or content read picks up the new quote.
 * When no quote view model can be built, title and content fall back to localized no-results
 * strings.
 */
package net.welvetia.quotes.shared.appwidget.viewmodels;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.appwidget.services.IAppWidgetService;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.QuoteViewModel;
import net.welvetia.quotes.shared.viewmodels.SubscriptionViewModel;

public class AppWidgetViewModel extends SubscriptionViewModel implements IAppWidgetViewModel {

    private final IMasterDataService mMasterDataService;
    private final IAppWidgetService mAppWidgetService;
    private final ILocalizationService mLocalizationService;

    /**
     * Last quote view model built. It is null until the first title or content read, and it is
     * checked against the service's current id before reuse.
     */
    private IQuoteViewModel mCurrentItem;

    public AppWidgetViewModel(IMasterDataService masterDataService, IAppWidgetService appWidgetService, ILocalizationService localizationService) {

        mMasterDataService = masterDataService;
        mAppWidgetService = appWidgetService;
        mLocalizationService = localizationService;
    }

    @Override
    public int getAuthorColor() {
        return mAppWidgetService.getConfigurations().appWidgetInterface.textAuthorColor;
    }

    @Override
    public int getContentColor() {
        return mAppWidgetService.getConfigurations().appWidgetInterface.textContentColor;
    }

    @Override
    public String getAppWidgetTitle() {
        IQuoteViewModel vm = getCurrentItem();
        // A null from the helper means no quote exists for the current id, so the localized
        // no-results title is shown instead of an author.
        return vm != null ? vm.getAuthor() : mLocalizationService.localize("search.noresults.title");
    }

    @Override
    public String getAppWidgetContent() {
        IQuoteViewModel vm = getCurrentItem();
        // Uses the same null fallback as the title, but with the no-results message key.
        return vm != null ? vm.getFullText("\n") : mLocalizationService.localize("search.noresults.message");
    }

    @Override
    public int getPeriodInMinute() {
        // Clamps the refresh period to at least 30 minutes: a configured 15 gives 30, while 60
        // stays 60.
        return Math.max(mAppWidgetService.getConfigurations().period,30);
    }

    @Override
    public boolean isColorDrawable() {
        return mAppWidgetService.getConfigurations().appWidgetInterface.isColorDrawable;
    }

    @Override
    public int getStrokeSize() {
        return mAppWidgetService.getConfigurations().appWidgetInterface.strokeSize;
    }

    @Override
    public int getStrokeColor() {
        return mAppWidgetService.getConfigurations().appWidgetInterface.strokeColor;
    }

    @Override
    public int getBackgroundColor() {
        return mAppWidgetService.getConfigurations().appWidgetInterface.backgroundColor;
    }

    @Override
    public int getBackgroundDrawable() {
        return mAppWidgetService.getConfigurations().appWidgetInterface.backgroundDrawable;
    }

    @Override
    public Filter getFilter() {
        return mAppWidgetService.getConfigurations().filter;
    }

    @Override
    public int getCurrentItemIndex() {
        // Position of the current id within the service's id list. It is -1 if that id is not in
        // the list.
        return mAppWidgetService.ids().indexOf(mAppWidgetService.getCurrentItem());
    }

    @Override
    public boolean hasItem() {
        // Only positive ids count as an item, so 0 or a negative id means there is nothing to
        // show.
        return mAppWidgetService.getCurrentItem() > 0;
    }

    @Override
    public void next() {
        mAppWidgetService.next();
    }

    private IQuoteViewModel getCurrentItem() {

        // Rebuilds when nothing is cached or the service's current id has changed, for example
        // after next(). If the build yields null, every later call tries again.
        if(mCurrentItem == null || mAppWidgetService.getCurrentItem() != mCurrentItem.item().id) {
            mCurrentItem = QuoteViewModel.from(mAppWidgetService.getCurrentItem(), mMasterDataService);
        }
        return mCurrentItem;
    }
}
