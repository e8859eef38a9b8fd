/*
 * Backs the author list screen. The constructor loads every author id synchronously, and later
 * searches replace that list in place. setSearchText updates the shared Filter and calls the
 * private filter(), which queries on the io scheduler and delivers on the main thread. When a
 * result arrives, the list contents are swapped, the subscription is cleared, and the new count is
 * published through onDataSetChanged. getCount and getItem read the same id list, so they reflect
 * whichever query finished last.
 */
package net.welvetia.quotes.authorlist.models;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.masterdata.viewmodels.AuthorViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.IAuthorViewModel;
import net.welvetia.quotes.shared.models.DrawerMenuItem;
import net.welvetia.quotes.shared.models.DrawerMenuViewModel;
import net.welvetia.quotes.shared.models.IDrawerMenuViewModel;
import net.welvetia.quotes.shared.rx.EventBus;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.viewmodels.LanguageSelectionViewModel;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AuthorListViewModel extends LanguageSelectionViewModel implements IAuthorListViewModel
{
    /**
     * Used for getItem's author view models and for the JSON round trip of the filter.
     */
    private final Gson mGson;
    private final IMasterDataService mMasterDataService;
    private final ILocalizationService mLocalizationService;
    /**
     * Final but mutable: filter() clears and refills this same list, so readers holding the view
     * model see new contents without a new reference.
     */
    private final List<Integer> mAuthorIds;
    private final EventBus<Integer> mDataChanged;
    private final IDrawerMenuViewModel mDrawerMenuViewModel;

    /**
     * Non-null only while a search query is in flight; isLoading and filter() rely on that.
     */
    private Subscription mFilterSubscription;

    /**
     * Created lazily by getFilter; filter(String) can set it to whatever Gson returns, including
     * null for a null input.
     */
    private Filter mFilter;

    public AuthorListViewModel(IMasterDataService masterDataService, ILocalizationService localizationService,
        IDrawerMenuService drawerMenuService, Gson gson)
    {
        super(localizationService);
        mMasterDataService = masterDataService;
        mLocalizationService = localizationService;

        mDataChanged = new EventBus<Integer>(PublishSubject.<Integer>create());
        mGson = gson;

        // Blocks the constructing thread until the unfiltered query emits its first list; an empty
        // list is used if the observable completes without emitting.
        mAuthorIds =
                mMasterDataService
                        .findAuthors(null)
                        .toBlocking()
                        .firstOrDefault(new ArrayList<Integer>());

        // Anonymous subclass that pins the drawer's current entry to the author menu item.
        mDrawerMenuViewModel = new DrawerMenuViewModel(drawerMenuService, mLocalizationService)
        {
            @Override
            public int getCurrentDrawerMenuId()
            {
                return DrawerMenuItem.MENU_AUTHOR;
            }
        };
    }

    @Override
    public IDrawerMenuViewModel getDrawerMenuViewModel()
    {
        return mDrawerMenuViewModel;
    }

    @Override
    public int getCount()
    {
        return mAuthorIds.size();
    }

    @Override
    public Filter getFilter()
    {
        if (mFilter == null)
        {
            mFilter = new Filter();
        }

        return mFilter;
    }

    @Override
    public String getHintOfSearchBox()
    {
        return mLocalizationService.localize("search.author.placeholder");
    }

    @Override
    public boolean isLoading()
    {
        // True from the moment filter() subscribes until its success or error callback clears the
        // subscription.
        return mFilterSubscription != null && !mFilterSubscription.isUnsubscribed();
    }

    @Override
    public void setSearchText(String searchText)
    {
        // Skips the query only when the list is empty, both texts are non-empty, and the new text
        // contains the old. Example: old "ab" with no items and new "abc" skips; old "ab" with
        // items runs. When skipped, the filter keeps the old text.
        if (hasItem() ||
                TextUtils.isEmpty(getFilter().searchText) ||
                TextUtils.isEmpty(searchText) ||
                !searchText.contains(getFilter().searchText))
        {
            getFilter().searchText = searchText;
            filter();
        }
    }

    @Override
    public IAuthorViewModel getItem(int position)
    {
        // Maps a list position to an author id, looks it up in the master data, and wraps it in a
        // new view model on each call.
        return new AuthorViewModel(
                mMasterDataService.getMasterData().authors.get(mAuthorIds.get(position)), mGson);
    }

    @Override
    public String textOfActionBar()
    {
        // With 12 ids this yields "12" followed by a space and the localized menu.author text.
        return String.format(Locale.getDefault(), "%d %s", getCount(),
                mLocalizationService.localize("menu.author"));
    }

    @Override
    public void filter(String jsonFilter)
    {
        // Locks on Filter.class, which any other code locking that class also contends for; it
        // only replaces the filter and does not rerun the query.
        synchronized (Filter.class)
        {
            mFilter = mGson.fromJson(jsonFilter, Filter.class);
        }
    }

    @Override
    public String jsonFilter()
    {
        synchronized (Filter.class)
        {
            return mGson.toJson(mFilter);
        }
    }

    @Override
    public boolean hasItem()
    {
        return getCount() > 0;
    }

    @Override
    public Observable<Integer> onDataSetChanged()
    {
        return mDataChanged.asObservable();
    }

    @Override
    public String textOfNoResultMessage()
    {
        return mLocalizationService.localize("search.noresults.message");
    }

    @Override
    public String textOfNoResultTitle()
    {
        return mLocalizationService.localize("search.noresults.title");
    }

    private void filter()
    {
        // Cancels a previous in-flight query, so an older result cannot overwrite the list after a
        // newer search starts.
        if (mFilterSubscription != null && !mFilterSubscription.isUnsubscribed())
        {
            mFilterSubscription.unsubscribe();
        }

        // The query runs on the io scheduler, the callbacks on the main thread, where the list
        // reads mAuthorIds.
        mFilterSubscription = mMasterDataService
                .findAuthors(mFilter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Integer>>()
                {
                    @Override
                    public void call(List<Integer> ids)
                    {
                        // Mutated on the main thread via observeOn, matching where the adapter
                        // reads it.
                        mAuthorIds.clear();
                        mAuthorIds.addAll(ids);

                        if (mFilterSubscription != null && !mFilterSubscription.isUnsubscribed())
                        {
                            mFilterSubscription.unsubscribe();
                        }
                        mFilterSubscription = null;
                        // Publishes the new size after the list and loading state are updated, so
                        // subscribers see consistent getCount and isLoading.
                        mDataChanged.send(mAuthorIds.size());
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        // On error the ids stay unchanged and no change event is sent; only the
                        // loading state resets.
                        if (mFilterSubscription != null && !mFilterSubscription.isUnsubscribed())
                        {
                            mFilterSubscription.unsubscribe();
                        }

                        mFilterSubscription = null;
                    }
                });
    }
}
