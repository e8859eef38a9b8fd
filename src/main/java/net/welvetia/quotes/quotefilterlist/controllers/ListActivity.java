/*
 * Shows a filtered list of quotes in a RecyclerView and switches between the list, a loading panel
 * and an empty-result panel. onCreate reads the intent extras, binds the views and wires the
 * adapter to the injected view model. It then applies any JSON filter it received. The search box
 * in the options menu passes typed text to the view model. onResume subscribes to the view model's
 * data-changed stream, so each new result refreshes the adapter and the panel visibility. Tapping
 * an item opens the detail screen with the current filter as JSON and the tapped position.
 */
package net.welvetia.quotes.quotefilterlist.controllers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.welvetia.quotes.App;
import net.welvetia.quotes.R;
import net.welvetia.quotes.quotefilterdetail.controllers.QuoteFilterDetailActivity;
import net.welvetia.quotes.quotefilterlist.DaggerQuoteListComponent;
import net.welvetia.quotes.quotefilterlist.viewmodels.IQuoteListViewModel;
import net.welvetia.quotes.quotefilterlist.views.QuoteListAdapter;
import net.welvetia.quotes.shared.controllers.BaseActivity;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteListItemViewModel;
import net.welvetia.quotes.shared.rx.OnNextSubscriber;

import rx.functions.Action1;

public class ListActivity extends BaseActivity<IQuoteListViewModel> {

    /**
     * EXTRA_FILTER_ENABLED (default true) decides whether the search menu appears.
     * EXTRA_JSON_FILTER is handed to the view model's filter. EXTRA_TITLE overrides the action bar
     * title.
     */
    public static final String EXTRA_FILTER_ENABLED = "extra.filterEnabled";
    public static final String EXTRA_JSON_FILTER = "extra.jsonFilter";
    public static final String EXTRA_TITLE = "extra.title";

    /**
     * Read once in onCreate, then checked in onCreateOptionsMenu.
     */
    private boolean mFilterEnabled;
    private QuoteListAdapter mAdapter;

    /**
     * These fields are package-visible so that ListActivity$$ViewBinder, in the same package, can
     * assign them and null them.
     */
    @BindView(R.id.vgEmptyInfo)
    ViewGroup mEmptyLayout;

    @BindView(R.id.txtInfoTitle)
    TextView mEmptyTitle;

    @BindView(R.id.txtInfoMessage)
    TextView mEmptyMessage;

    @BindView(R.id.vgLoading)
    ViewGroup mLoadingViewGroup;

    @BindView(R.id.txtLoadingMessage)
    TextView mLoadingMessage;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * This screen uses the drawer-menu flag, while the detail screen it opens gets the home-as-up
     * and transition flags instead.
     */
    public ListActivity() {
        super(FLAG_ACTIONBAR_DRAWER_MENU);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mFilterEnabled = getIntent().getBooleanExtra(EXTRA_FILTER_ENABLED, true);

        setContentView(R.layout.content_list);
        // Binding has to follow setContentView, because the ids are looked up in the layout
        // inflated there. The fields it fills are used right after.
        ButterKnife.bind(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the view model itself, not a snapshot of the items.
        mAdapter = new QuoteListAdapter(mViewModel, getTypefaces());
        mRecyclerView.setAdapter(mAdapter);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // If extras exist but EXTRA_JSON_FILTER is absent, null is passed to the view model's
            // filter.
            mViewModel.filter(getIntent().getExtras().getString(EXTRA_JSON_FILTER, null));
        }

        if (getIntent() != null && getIntent().hasExtra(EXTRA_TITLE)) {
            // Bundle.getString falls back to the view model's text when the key maps to null.
            setTitle(getIntent().getExtras().getString(EXTRA_TITLE, mViewModel.textOfActionBar()));
        } else {
            setTitle(mViewModel.textOfActionBar());
        }

        mAdapter.setOnItemClickListener(new QuoteListAdapter.OnItemClickListener() {
            @Override
            public void onClick(IQuoteListItemViewModel viewModel, int position) {

                viewModel.markAsViewed();

                // Display information
                Intent intent = new Intent(ListActivity.this, QuoteFilterDetailActivity.class);
                // The detail screen receives the whole filter as JSON plus the position within
                // that filter's result, not a quote id.
                intent.putExtra(QuoteFilterDetailActivity.EXTRA_FILTER, mViewModel.jsonFilter());
                intent.putExtra(QuoteFilterDetailActivity.EXTRA_POSITION, position);
                intent.putExtra(EXTRA_ACTIVITY_CONFIGURATIONS, FLAG_ACTIONBAR_HOME_AS_UP | FLAG_TRANSITION_RTL);
                startActivity(intent);
            }

            @Override
            public void onFavorite(IQuoteListItemViewModel viewModel, int position) {
                // Only the favorite service is toggled here; the list is not refreshed by this
                // call.
                mViewModel.toggleFavorite(viewModel.item());
            }
        });

        initLayout();

        // If the view model reports that the desired language is not set up, the language change
        // runs once the screen is built.
        if (!mViewModel.isDesiredLanguageSetup()) {
            changeLanguage();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With filtering disabled, no search menu is inflated and only the base class's menu
        // handling runs.
        if (mFilterEnabled) {
            getMenuInflater().inflate(R.menu.search, menu);
            EditText edtSearch = (EditText) menu.findItem(R.id.actionSearch)
                    .getActionView()
                    .findViewById(R.id.edtSearch);

            edtSearch.setHint(mViewModel.getHintOfSearchBox());
            // The listener is added after setText, so filling in the current search text does not
            // start another filter.
            edtSearch.setText(mViewModel.getFilter().searchText);
            edtSearch.addTextChangedListener(mTextWatcher);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Each emitted result count refreshes the adapter and then the panel visibility.
        addSubscription(mViewModel.onDataSetChanged(), new OnNextSubscriber<Integer>(new Action1<Integer>() {

            @Override
            public void call(Integer dataCount) {
                mAdapter.notifyDataSetChanged();
                updateLayout();
            }
        }));

        // Refreshes once straight away, without waiting for an event, so the list, panels and menu
        // match the view model's current state on resume.
        mAdapter.notifyDataSetChanged();
        supportInvalidateOptionsMenu();
        updateLayout();
    }

    @Override
    protected void createViewModel() {
        // Injects mViewModel from the app-wide component. The component itself is not kept.
        DaggerQuoteListComponent.builder()
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Every edit is forwarded, deletions included; the view model decides whether to
            // search again.
            mViewModel.setSearchText(editable.toString());
        }
    };

    /**
     * The list wins whenever there are items. With no items, the loading panel shows while a
     * filter is running, otherwise the empty panel. Example: zero results after a finished filter
     * gives the empty panel.
     */
    private void updateLayout() {
        if (mViewModel.hasItem()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            mLoadingViewGroup.setVisibility(View.GONE);
        } else {
            if (mViewModel.isLoading()) {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.GONE);
                mLoadingViewGroup.setVisibility(View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mEmptyLayout.setVisibility(View.VISIBLE);
                mLoadingViewGroup.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called once from onCreate. Only the empty-result title gets the medium typeface.
     */
    private void initLayout() {
        mLoadingMessage.setText(mViewModel.getTextOfLoadingMessage());
        mEmptyTitle.setText(mViewModel.getTextOfNoResultsTitle());
        mEmptyMessage.setText(mViewModel.getTextOfNoResultsMessage());

        mEmptyTitle.setTypeface(getTypefaces().medium);
    }
}
