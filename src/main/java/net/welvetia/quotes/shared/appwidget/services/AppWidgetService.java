/*
 * Keeps the app widget's state: its configuration, the ids of quotes matching the configured
 * filter, and which quote is shown. The constructor loads the configuration from IAppWidgetStore,
 * fills in missing parts and builds the id list. next() picks another id at random, saves it
 * through the store and sends it on onChanged(). After editing the object returned by
 * getConfigurations(), callers must call notifyConfigurationChanged() so the change is saved and
 * the id list is rebuilt.
 */
package net.welvetia.quotes.shared.appwidget.services;

import java.util.ArrayList;
import java.util.List;

import net.welvetia.quotes.shared.appwidget.models.AppWidgetConfiguration;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.rx.EventBus;

import rx.Observable;
import rx.subjects.PublishSubject;

public class AppWidgetService implements IAppWidgetService {
    private final IMasterDataService mMasterDataService;
    private final IQuoteFavoriteService mFavoriteService;
    private final IAppWidgetStore mStore;

    private AppWidgetConfiguration mAppWidgetConfiguration;
    private final EventBus<Integer> mQuoteChanged;
    private EventBus<String> mConfigurationChanged;
    /**
     * Filled only by initializeQuote, which clears and refills this same list instance.
     */
    private final List<Integer> mQuoteIds;

    public AppWidgetService(
            IMasterDataService masterDataService,
            IQuoteFavoriteService favoriteService,
            IAppWidgetStore store) {
        mMasterDataService = masterDataService;
        mFavoriteService = favoriteService;
        mStore = store;
        mQuoteChanged = new EventBus<>(PublishSubject.<Integer>create());
        mQuoteIds = new ArrayList<>();
        mConfigurationChanged = new EventBus<>();
        // Blocks the calling thread until the store answers; a load that emits nothing yields a
        // fresh configuration.
        mAppWidgetConfiguration = mStore.load()
                .toBlocking().firstOrDefault(new AppWidgetConfiguration());
        if (mAppWidgetConfiguration == null) {
            mAppWidgetConfiguration = new AppWidgetConfiguration();
        }
        if (mAppWidgetConfiguration.appWidgetInterface == null) {
            // The default look is preset 1 from AppWidgetUtil.
            mAppWidgetConfiguration.appWidgetInterface = AppWidgetUtil.createDefaultInterface(1);
        }
        if (mAppWidgetConfiguration.filter == null) {
            mAppWidgetConfiguration.filter = new Filter();
            mAppWidgetConfiguration.filter.isFavorite = false;
        }
        // This must run before next(), which draws from the id list.
        initializeQuote();

        // The store reports 0 when no quote has been saved, so the first start picks one.
        if (getCurrentItem() <= 0) {
            next();
        }
    }

    @Override
    public AppWidgetConfiguration getConfigurations() {
        return mAppWidgetConfiguration;
    }

    @Override
    public int getCurrentItem() {
        // Read from the store on every call, not cached.
        return mStore.getCurrentQuote();
    }

    @Override
    public int getCount() {
        return mQuoteIds.size();
    }

    @Override
    public List<Integer> ids() {
        // Returns the live list, so anyone holding it sees every later rebuild.
        return mQuoteIds;
    }

    @Override
    public void notifyConfigurationChanged() {
        // Subscribers get the event before the configuration is written and the id list is
        // rebuilt.
        mConfigurationChanged.send("");
        if (mAppWidgetConfiguration != null) {
            mStore.store(mAppWidgetConfiguration);
        }
        initializeQuote();
    }

    @Override
    public Observable<String> onConfigurationChanged() {
        return mConfigurationChanged.asObservable();
    }

    @Override
    public Observable<Integer> onChanged() {
        return mQuoteChanged.asObservable();
    }

    @Override
    public void next() {
        int count = getCount();
        // With exactly one id, it is stored and sent only when it is not the current one already.
        if (count > 1 || count == 1 && mQuoteIds.get(0) != getCurrentItem()) {
            int currentId = getCurrentItem();
            int id;
            do {
                // (int)(count * r + 1), with r in [0, 1), gives a value from 1 to count, and %
                // count maps count to 0, so every index can come up. For example, with count 3 and
                // r 0.9 the value is 3, giving index 0.
                int index = (int) (count * Math.random() + 1) % count;
                id = mQuoteIds.get(index);
            } while (id == currentId);

            mStore.storeCurrentQuote(id);
            mQuoteChanged.send(id);
        } else if (count <= 0) {
            mStore.storeCurrentQuote(0);
            mQuoteChanged.send(null);
        }
    }

    private void initializeQuote() {        
        List<Integer> ids;
        if (mAppWidgetConfiguration != null
                && mAppWidgetConfiguration.filter.isFavorite) {
            ids = mFavoriteService.getIds();
        } else {
            // A filter query that emits nothing leaves the list empty.
            ids = mMasterDataService.findQuotes(getConfigurations().filter)
                    .toBlocking()
                    .firstOrDefault(new ArrayList<Integer>());
        }
        mQuoteIds.clear();
        mQuoteIds.addAll(ids);
    }
}
