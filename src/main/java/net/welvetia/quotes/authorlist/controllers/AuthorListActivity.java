/*
 * Shows the authors in a RecyclerView backed by the injected view model, with a search box in the
 * options menu that feeds search text back into that model. Each data-set change from the model,
 * subscribed in onResume, refreshes the adapter and switches between the list, loading and empty
 * panels. Tapping an author opens ListActivity filtered to that author's id, with its own filter
 * turned off.
 */
package net.welvetia.quotes.authorlist.controllers;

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
import net.welvetia.quotes.authorlist.DaggerAuthorListComponent;
import net.welvetia.quotes.authorlist.models.IAuthorListViewModel;
import net.welvetia.quotes.authorlist.views.AuthorListAdapter;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;
import net.welvetia.quotes.shared.controllers.BaseActivity;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.viewmodels.IAuthorViewModel;
import net.welvetia.quotes.shared.rx.OnNextSubscriber;

import rx.functions.Action1;

public class AuthorListActivity extends BaseActivity<IAuthorListViewModel> {
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.vgEmptyInfo) ViewGroup mEmptyLayout;
  @BindView(R.id.txtInfoTitle) TextView mEmptyTitle;
  @BindView(R.id.txtInfoMessage) TextView mEmptyMessage;

  @BindView(R.id.vgLoading) ViewGroup mLoadingViewGroup;
  @BindView(R.id.txtLoadingMessage) TextView mLoadingMessage;

  private AuthorListAdapter mAdapter;

  /**
   * Asks the base class for an action bar with the drawer menu.
   */
  public AuthorListActivity() {
    super(FLAG_ACTIONBAR_DRAWER_MENU);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The content view must be set before ButterKnife.bind, because binding looks up the annotated
    // ids in it and throws if any is missing.
    setContentView(R.layout.content_list);
    ButterKnife.bind(this);

    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // This relies on mViewModel being non-null once super.onCreate returns, since it is used from
    // here on.
    mAdapter = new AuthorListAdapter(mViewModel, getTypefaces());
    mRecyclerView.setAdapter(mAdapter);

    setTitle(mViewModel.textOfActionBar());

    mAdapter.setOnItemClickListener(new AuthorListAdapter.OnItemClickListener() {
      @Override
      public void onClick(IAuthorViewModel viewModel) {
        // The filter travels as its toString() text under EXTRA_JSON_FILTER with only autId set.
        // The author name becomes the title, filtering is disabled, and the target gets the
        // FLAG_ACTIONBAR_HOME_AS_UP and FLAG_TRANSITION_RTL configurations.
        Intent intent = new Intent(AuthorListActivity.this, ListActivity.class);
        Filter filter = new Filter();
        filter.autId = viewModel.item().id;
        intent.putExtra(ListActivity.EXTRA_JSON_FILTER, filter.toString());
        intent.putExtra(ListActivity.EXTRA_TITLE, viewModel.getName());
        intent.putExtra(ListActivity.EXTRA_FILTER_ENABLED, false);
        intent.putExtra(EXTRA_ACTIVITY_CONFIGURATIONS, FLAG_ACTIONBAR_HOME_AS_UP | FLAG_TRANSITION_RTL);
        startActivity(intent);
      }
    });

    mEmptyTitle.setText(mViewModel.textOfNoResultTitle());
    mEmptyMessage.setText(mViewModel.textOfNoResultMessage());
    mEmptyTitle.setTypeface(getTypefaces().medium);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search, menu);
    EditText edtSearch = (EditText) menu.findItem(R.id.actionSearch)
        .getActionView()
        .findViewById(R.id.edtSearch);
    edtSearch.setHint(mViewModel.getHintOfSearchBox());
    // Restores the model's current search text before the watcher is attached, so this setText
    // does not feed back into setSearchText.
    edtSearch.setText(mViewModel.getFilter().searchText);
    edtSearch.addTextChangedListener(mTextWatcher);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // Refreshes at once so the screen matches the model on resume, then listens for later changes.
    // The emitted Integer is ignored, and any change triggers a full refresh and a panel update.
    mAdapter.notifyDataSetChanged();
    updateLayout();

    this.addSubscription(
        mViewModel.onDataSetChanged()
            ,new OnNextSubscriber<>(
            new Action1<Integer>() {
              @Override
              public void call(Integer integer) {
                mAdapter.notifyDataSetChanged();
                updateLayout();
              }
            }
        )
    );
  }

  @Override
  protected void createViewModel() {
    // Each call builds a new component, and with it a new scoped view model. The app's
    // AppComponent supplies the shared services, and build() throws if it is null.
    DaggerAuthorListComponent.builder()
        .appComponent(((App) getApplication()).getAppComponent())
        .build()
        .inject(this);
  }

  private TextWatcher mTextWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Every edit, including each keystroke, sends the whole current text to the view model.
      mViewModel.setSearchText(s.toString());
    }
  };

  /**
   * Items take priority over loading: if the model has any items, the list shows even while
   * loading. The empty panel appears only when there are no items and no load in progress, and
   * exactly one of the three panels is visible.
   */
  private void updateLayout() {
    if (mViewModel.hasItem()) {
      mRecyclerView.setVisibility(View.VISIBLE);
      mEmptyLayout.setVisibility(View.GONE);
      mLoadingViewGroup.setVisibility(View.GONE);
    } else if (mViewModel.isLoading()) {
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
