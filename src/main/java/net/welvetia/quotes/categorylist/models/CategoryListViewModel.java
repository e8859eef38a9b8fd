/*
 * Backs the category list. It copies the category ids from the master data once, at construction,
 * and turns each list position into a new CategoryViewModel when asked. It also supplies the
 * localized action bar title, a drawer menu view model pinned to the category entry and a
 * data-change stream. It keeps a filter that it stores and returns as JSON through Gson.
 */
package net.welvetia.quotes.categorylist.models;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.masterdata.viewmodels.CategoryViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.ICategoryViewModel;
import net.welvetia.quotes.shared.models.DrawerMenuItem;
import net.welvetia.quotes.shared.models.DrawerMenuViewModel;
import net.welvetia.quotes.shared.models.IDrawerMenuViewModel;
import net.welvetia.quotes.shared.rx.EventBus;
import net.welvetia.quotes.shared.services.IDrawerMenuService;
import net.welvetia.quotes.shared.viewmodels.LanguageSelectionViewModel;

import rx.Observable;

public class CategoryListViewModel extends LanguageSelectionViewModel implements ICategoryListViewModel
{
    public CategoryListViewModel(IMasterDataService masterDataService,
                                 ILocalizationService localizationService,
                                 IDrawerMenuService drawerMenuService,
                                 Gson gson)
    {
        super(localizationService);
        mMasterDataService = masterDataService;
        mGson = gson;
        mLocalizationService = localizationService;
        mCategoryIds = new ArrayList<>();
        mOnDataChanged = new EventBus<>();
        mFilter = new Filter();

        // The ids are copied once, in the key set's iteration order, so categories added to the
        // master data later are not counted. List positions index into this copy.
        for (int id : mMasterDataService.getMasterData().categories.keySet())
            mCategoryIds.add(id);

        // The anonymous subclass pins the current drawer item to the category menu entry.
        mDrawerMenuViewModel = new DrawerMenuViewModel(drawerMenuService, mLocalizationService) {
            @Override
            public int getCurrentDrawerMenuId()
            { return DrawerMenuItem.MENU_CATEGORY; }
        };
    }

    @Override
    public IDrawerMenuViewModel getDrawerMenuViewModel()
    { return mDrawerMenuViewModel; }

    @Override
    public int getCount()
    { return mCategoryIds.size(); }

    @Override
    public ICategoryViewModel getItem(int position)
    {
        // Each call maps the position to an id and looks that id up in the current master data.
        // The position must be within 0 to getCount()-1, or List.get throws. Example: with ids [3,
        // 7], position 1 returns a view model for category 7.
        return new CategoryViewModel(mMasterDataService.getMasterData().categories.get(mCategoryIds.get(position)));
    }

    @Override
    public String textOfActionBar()
    { return mLocalizationService.localize("menu.category"); }

    @Override
    public Observable<Integer> onDataChanged()
    { return mOnDataChanged.asObservable(); }

    @Override
    public void filter(String jsonFilter)
    {
        // Locking on the Filter class object serializes this block with every block that locks on
        // Filter.class, across all instances.
        synchronized (Filter.class)
        { mFilter = mGson.fromJson(jsonFilter, Filter.class); }
    }

    @Override
    public String jsonFilter()
    {
        synchronized (Filter.class)
        { return mGson.toJson(mFilter); }
    }

    private final IMasterDataService mMasterDataService;
    private final Gson mGson;
    private final ILocalizationService mLocalizationService;
    private final List<Integer> mCategoryIds;
    private final EventBus<Integer> mOnDataChanged;
    private Filter mFilter;
    private final IDrawerMenuViewModel mDrawerMenuViewModel;
}
