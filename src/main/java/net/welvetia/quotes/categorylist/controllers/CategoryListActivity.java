/*
 * Shows the categories from its view model as a vertical list and opens the quote list for a
 * tapped category. mViewModel comes from the base class, and createViewModel fills it by injecting
 * this activity through the category list component. onCreate reads it, so it must be set first.
 * onCreate binds the views, builds the adapter over the view model and wires row clicks. onResume
 * subscribes to the view model's data-change events and refreshes the adapter on each event.
 */
package net.welvetia.quotes.categorylist.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.welvetia.quotes.App;
import net.welvetia.quotes.R;
import net.welvetia.quotes.categorylist.DaggerCategoryListComponent;
import net.welvetia.quotes.categorylist.models.ICategoryListViewModel;
import net.welvetia.quotes.categorylist.views.CategoryListAdapter;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;
import net.welvetia.quotes.shared.controllers.BaseActivity;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.viewmodels.ICategoryViewModel;
import net.welvetia.quotes.shared.rx.OnNextSubscriber;

import rx.functions.Action1;

public class CategoryListActivity extends BaseActivity<ICategoryListViewModel>
{
    public CategoryListActivity()
    { super(FLAG_ACTIONBAR_DRAWER_MENU); }

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    private CategoryListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_list);
        // Binding must follow setContentView, because mRecyclerView stays null until the layout
        // exists.
        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CategoryListAdapter(mViewModel, getTypefaces());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new CategoryListAdapter.OnItemClickListener() {
            @Override
            public void onClick(ICategoryViewModel viewModel)
            {
                // The filter carries only the tapped category's id and is passed as its toString
                // text under the JSON filter key.
                Filter filter = new Filter();
                filter.catId = viewModel.getId();

                Intent intent = new Intent(CategoryListActivity.this, ListActivity.class);
                intent.putExtra(ListActivity.EXTRA_JSON_FILTER, filter.toString());
                intent.putExtra(ListActivity.EXTRA_TITLE, viewModel.getLabel());
                // The opened list gets filtering turned off, plus home-as-up and right-to-left
                // transition settings combined into one flag value.
                intent.putExtra(ListActivity.EXTRA_FILTER_ENABLED, false);
                intent.putExtra(EXTRA_ACTIVITY_CONFIGURATIONS, FLAG_ACTIONBAR_HOME_AS_UP | FLAG_TRANSITION_RTL);
                startActivity(intent);
            }
        });

        setTitle(mViewModel.textOfActionBar());
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The event's integer value is ignored, and every event redraws the whole list.
        addSubscription(mViewModel.onDataChanged(), new OnNextSubscriber<>(new Action1<Integer>() {
            @Override
            public void call(Integer integer)
            {
                mAdapter.notifyDataSetChanged();
                updateUI();
            }
        }));

        // Refreshes once right away, so the list matches the current data without waiting for an
        // event.
        mAdapter.notifyDataSetChanged();
        updateUI();
    }

    @Override
    protected void createViewModel()
    {
        DaggerCategoryListComponent.builder()
            .appComponent(((App)getApplication()).getAppComponent())
            .build()
            .inject(this);
    }

    /**
     * Empty hook that runs after each refresh.
     */
    public void updateUI()
    {
    }
}
