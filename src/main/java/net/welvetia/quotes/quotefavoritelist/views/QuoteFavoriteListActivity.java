/*
 * Shows the user's favorite quotes in a list with an empty-state panel, opens a detail screen on
 * tap, and removes a favorite on swipe or on a tap of the favorite icon. Removal goes through the
 * view model's pending-delete state: the row disappears at once and a snackbar offers undo. Undo
 * cancels the pending quote and reinserts the row, while the snackbar leaving the screen or the
 * activity pausing commits it. updateUI chooses between the list and the empty panel from the view
 * model's count.
 */
package net.welvetia.quotes.quotefavoritelist.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.welvetia.quotes.App;
import net.welvetia.quotes.R;
import net.welvetia.quotes.quotefavoritedetail.controllers.QuoteFavoriteDetailActivity;
import net.welvetia.quotes.quotefavoritelist.DaggerQuoteFavoriteListComponent;
import net.welvetia.quotes.quotefavoritelist.viewmodels.IQuoteFavoriteListViewModel;
import net.welvetia.quotes.shared.controllers.BaseActivity;
import net.welvetia.quotes.shared.masterdata.models.Quote;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteListItemViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;
import net.welvetia.quotes.shared.views.IQuoteListViewHolder;

public class QuoteFavoriteListActivity
        extends
            BaseActivity<IQuoteFavoriteListViewModel> {

    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
    @BindView(R.id.vgEmptyInfo) ViewGroup mEmptyLayout;
    @BindView(R.id.txtInfoTitle) TextView mEmptyTitle;
    @BindView(R.id.txtInfoMessage) TextView mEmptyMessage;

    private QuoteFavoriteListAdapter mAdapter;
    private Snackbar mSnackBar;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.content_list);

        // Binding must follow setContentView, because the view fields are looked up in that
        // layout.
        ButterKnife.bind(this);

        setTitle(mViewModel.textOfActionBar());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads counts and items through the same view model this activity changes, so
        // every change must be followed by a notify call before the list shows it.
        mAdapter = new QuoteFavoriteListAdapter(mViewModel, getTypefaces());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new QuoteFavoriteListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(IQuoteListItemViewModel viewModel, int position) {
                viewModel.markAsViewed();

                Intent intentShowDetail = new Intent(QuoteFavoriteListActivity.this,
                        QuoteFavoriteDetailActivity.class);
                // Only the list position is passed to the detail screen as the extra.
                intentShowDetail.putExtra(QuoteFavoriteDetailActivity.EXTRA_POSITION, position);
                startActivity(intentShowDetail);
            }

            @Override
            public void onFavoriteClick(IQuoteListItemViewModel viewModel, int position) {
                // A row already being removed has no position; its second tap is ignored.
                if (position != RecyclerView.NO_POSITION) {
                    setPendingToDeleteObject(position, viewModel);
                }
            }
        });

        initSwipeToDelete();

        mEmptyTitle.setText(mViewModel.getTextOfNoFavoritesTitle());
        mEmptyMessage.setText(mViewModel.getTextOfNoFavoritesMessage());
        mEmptyTitle.setTypeface(getTypefaces().medium);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Dismissing the snackbar takes away the undo path before the pending quote is committed
        // below. That call commits nothing when no quote is pending.
        if (mSnackBar != null && mSnackBar.isShown()) {
            mSnackBar.dismiss();
            mSnackBar = null;
        }

        mViewModel.processPendingObject();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Visibility is recomputed and the adapter refreshed on every resume, so the adapter's
        // cached count is re-read from the view model.
        updateUI();

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void createViewModel() {
        DaggerQuoteFavoriteListComponent.builder()
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    public void setPendingToDeleteObject(final int position, IQuoteViewModel quoteViewModel) {
        // The view model is updated before notifyItemRemoved because the adapter re-reads the
        // count when told of a removal. In the other order, the old count would stay in place.
        mViewModel.setPendingToDeleteObject(quoteViewModel.item());

        mAdapter.notifyItemRemoved(position);

        // The id is captured so the detach handler below can check whether this snackbar's quote
        // is still the pending one.
        final int quoteId = quoteViewModel.item().id;

        mSnackBar = Snackbar.make(mRecyclerView, mViewModel.textOfDeleteMessage(), Snackbar.LENGTH_LONG);
        mSnackBar.setActionTextColor(
                ResourcesCompat.getColor(getResources(), android.R.color.white, getTheme()));

        mSnackBar.setAction(mViewModel.textOfUndoButton(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mViewModel.cancelPendingObject()) {
                    mAdapter.notifyItemInserted(position);

                    // Scrolls only when the restored row is first or last. For example, position 2
                    // in a list that is back to 3 items gives 2 >= 3 - 1.
                    if (position == 0 || position >= mAdapter.getItemCount() - 1) {
                        mRecyclerView.scrollToPosition(position);
                    }
                }

                mSnackBar = null;
            }
        });

        mSnackBar.getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {}

            @Override
            public void onViewDetachedFromWindow(View v) {
                // A later deletion commits this quote and makes another one pending. The id check
                // keeps this snackbar from committing that newer quote, which still has its own
                // undo.
                Quote favorite = mViewModel.getPendingToDeleteObject();
                if (favorite != null && favorite.id == quoteId) {
                    mViewModel.processPendingObject();

                    mSnackBar = null;

                    // Only an empty list needs updateUI here, since the removed row was already
                    // animated away.
                    if (mViewModel.getCount() == 0) {
                        updateUI();
                    }
                }
            }
        });
        mSnackBar.show();
    }

    private void updateUI() {
        if (mViewModel.getCount() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }

        supportInvalidateOptionsMenu();
    }

    private void initSwipeToDelete() {
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // No drag directions are set, and a swipe works in either horizontal direction.
                // Because onMove returns false, rows are never reordered.
                return makeMovementFlags(
                        0,
                        ItemTouchHelper.START | ItemTouchHelper.END);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // Uses the holder's current adapter position, which is the same index that undo
                // later reinserts at.
                setPendingToDeleteObject(
                        viewHolder.getAdapterPosition(),
                        ((IQuoteListViewHolder)viewHolder).viewModel());
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }
}
