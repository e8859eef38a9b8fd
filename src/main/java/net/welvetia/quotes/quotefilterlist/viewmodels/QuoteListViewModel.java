/*
 * Holds the current Filter and the list of quote ids that match it, and reruns the search through
 * the master data service whenever the filter or search text changes. filter() cancels any running
 * search and runs findQuotes on an io thread. On the main thread it then replaces mQuoteIds and
 * publishes the new count through mDataChanged. isLoading is true exactly while that search
 * subscription is live. The constructor blocks until master data is initialized, starts with every
 * quote id, and, if the desired language is not supported, picks a supported one matching the
 * device locale.
 */
package net.welvetia.quotes.quotefilterlist.viewmodels;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.favorite.services.IQuoteFavoriteService;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.models.MasterData;
import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteListItemViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.QuoteListItemViewModel;
import net.welvetia.quotes.shared.models.DrawerMenuItem;
import net.welvetia.quotes.shared.models.DrawerMenuViewModel;
import net.welvetia.quotes.shared.models.IDrawerMenuViewModel;
import net.welvetia.quotes.shared.rx.EventBus;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.services.IViewedDataService;
import net.welvetia.quotes.shared.viewmodels.LanguageSelectionViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

import timber.log.Timber;

public class QuoteListViewModel extends LanguageSelectionViewModel implements IQuoteListViewModel {

    private final MasterData mMasterData;
    private final IQuoteFavoriteService mQuoteFavoriteService;

    private final IMasterDataService mMasterDataService;

    private final ILocalizationService mLocalizationService;
    private final IViewedDataService mViewedDataService;
    private final Gson mGson;
    private final EventBus<Integer> mDataChanged;
    private Filter mFilter;
    private Subscription mFilterSubscription;
    private IDrawerMenuViewModel mDrawerMenuViewModel;
    /**
     * Read by getCount and getItem. It is refilled in place by each successful filter run.
     */
    private List<Integer> mQuoteIds;

    public QuoteListViewModel(IMasterDataService masterDataService, IQuoteFavoriteService favoriteService,
                              ILocalizationService localizationService,
                              IViewedDataService viewedDataService,
                              IDrawerMenuService drawerMenuService, Gson gson) {

        super(localizationService);
        mMasterDataService = masterDataService;
        mQuoteFavoriteService = favoriteService;
        mLocalizationService = localizationService;
        mViewedDataService = viewedDataService;
        mGson = gson;

        mDataChanged = new EventBus<>(PublishSubject.<Integer>create());
        mFilter = new Filter();
        mDrawerMenuViewModel = new DrawerMenuViewModel(drawerMenuService, mLocalizationService) {
            @Override
            public int getCurrentDrawerMenuId() {
                return DrawerMenuItem.MENU_QUOTE;
            }
        };

        // Blocks the calling thread until the service emits its first master data value.
        mMasterData = mMasterDataService.initialize()
                .toBlocking()
                .first();

        // A new list, so filter results can clear and refill it without touching the service's own
        // list.
        mQuoteIds = new ArrayList<>(mMasterDataService.quoteIds());

        // Relies on getSupportedIsoLanguages and getSupportedLanguages sharing the same order,
        // since index i found in one is used to pick from the other. Example: ISO list en, de with
        // a German device locale picks the entry at index 1.
        if (!mLocalizationService.getSupportedLanguages()
                .contains(mLocalizationService.getDesiredLanguage())) {
            int i = 0;
            for (String lng : mLocalizationService.getSupportedIsoLanguages()) {

                if (new Locale(lng).getLanguage()
                        .equals(Locale.getDefault().getLanguage())) {
                    setCurrentLanguage(mLocalizationService.getSupportedLanguages().get(i));
                    break;
                }
                i++;
            }
        }
    }

    @Override
    public IDrawerMenuViewModel getDrawerMenuViewModel() {
        return mDrawerMenuViewModel;
    }

    @Override
    public boolean isLoading() {
        // Both result callbacks null this field, so loading ends when a run succeeds or fails.
        return mFilterSubscription != null && !mFilterSubscription.isUnsubscribed();
    }

    @Override
    public int getCount() {
        return mQuoteIds.size();
    }

    @Override
    public Filter getFilter() {
        // mFilter can become null after filter(String) receives null JSON, because Gson returns
        // null for null input. It is recreated empty here.
        if (mFilter == null)
            mFilter = new Filter();
        return mFilter;
    }

    @Override
    public String getHintOfSearchBox() {
        return mLocalizationService.localize("search.key.placeholder");
    }

    @Override
    public String getTextOfNoResultsMessage() {
        return mLocalizationService.localize("search.noresults.message");
    }

    @Override
    public String getTextOfNoResultsTitle() {
        return mLocalizationService.localize("search.noresults.title");
    }

    @Override
    public String getTextOfLoadingMessage() {
        return mLocalizationService.localize("hud.statustext.loading");
    }

    @Override
    public void setSearchText(String searchText) {
        // A new search runs unless the list is empty, a previous search text exists and the new
        // text contains it. Example: "lov" found nothing, so typing "love" starts no search, but
        // deleting back to "lo" does.
        if (hasItem() || TextUtils.isEmpty(getFilter().searchText) || TextUtils.isEmpty(searchText) ||
                !searchText.contains(getFilter().searchText)) {
            getFilter().searchText = searchText;
            filter();
        }
    }

    @Override
    public boolean hasItem() {
        return getCount() > 0;
    }

    @Override
    public int getItemType(int position) {
        // Every row has view type 0.
        return 0;
    }

    @Override
    public IQuoteListItemViewModel getItem(int position) {
        // A new item view model is built on every call; none are cached.
        return new QuoteListItemViewModel(mQuoteIds.get(position), mQuoteFavoriteService, mMasterDataService, mViewedDataService);
    }

    @Override
    public String textOfActionBar() {
        return mLocalizationService.localize("Testing");
    }

    @Override
    public Observable<Integer> onDataSetChanged() {
        return mDataChanged.asObservable();
    }

    @Override
    public void filter(String jsonFilter) {
        // Locks on Filter.class so this assignment and jsonFilter's serialization don't overlap.
        // getFilter and filter() read mFilter without the lock.
        synchronized (Filter.class) {
            mFilter = mGson.fromJson(jsonFilter, Filter.class);
        }
        // The parsed filter replaces the old one entirely, search text included, and a new search
        // starts.
        filter();
    }

    @Override
    public String jsonFilter() {
        synchronized (Filter.class) {
            return mGson.toJson(mFilter);
        }
    }

    @Override
    public void toggleFavorite(Quote item) {
        mQuoteFavoriteService.toggleFavorite(item);
    }

    /**
     * Writes all master data as JSON to the file. An IOException is logged and not rethrown.
     */
    public void store(File file) {
        try {
            String json = mGson.toJson(mMasterData);
            FileWriter writer = new FileWriter(file);
            writer.write(json);

            writer.flush();
            writer.close();
        } catch (IOException e) {
            Timber.e(e, e.getLocalizedMessage());
        }
    }

    private void filter() {

        // Cancelling the previous run stops an older search from overwriting a newer result.
        if (mFilterSubscription != null && !mFilterSubscription.isUnsubscribed()) {
            mFilterSubscription.unsubscribe();
        }

        // The callbacks run on the main thread, where the list reads mQuoteIds.
        mFilterSubscription = mMasterDataService.findQuotes(mFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Integer>>() {
                    @Override
                    public void call(List<Integer> quoteIds) {

                        // Refilled in place, so the list object shared with getCount and getItem
                        // stays the same.
                        mQuoteIds.clear();
                        mQuoteIds.addAll(quoteIds);

                        // The subscription is cleared before the event is sent, so a listener
                        // calling isLoading already sees false.
                        if (mFilterSubscription != null && !mFilterSubscription.isUnsubscribed()) {
                            mFilterSubscription.unsubscribe();
                        }
                        mFilterSubscription = null;

                        mDataChanged.send(mQuoteIds.size());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the ids stay as they were and no change event is sent; only
                        // the loading state ends.
                        if (mFilterSubscription != null && !mFilterSubscription.isUnsubscribed()) {
                            mFilterSubscription.unsubscribe();
                        }
                        mFilterSubscription = null;
                    }
                });
    }
}
