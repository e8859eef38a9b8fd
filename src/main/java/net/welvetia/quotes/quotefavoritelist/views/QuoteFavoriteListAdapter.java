/*
 * Feeds the favorites RecyclerView from the list view model and reports taps on a row, or on its
 * favorite icon, to a single listener. The item count is cached in mCount and refreshed only by
 * the adapter's own observer on full, insert and remove notifications. As a result, the list sees
 * a new count exactly when a notify call announces it. Rows are created as QuoteListViewHolder and
 * bound to item view models fetched by position.
 */
package net.welvetia.quotes.quotefavoritelist.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import net.welvetia.quotes.quotefavoritelist.viewmodels.IQuoteFavoriteListViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteListItemViewModel;
import net.welvetia.quotes.shared.services.Typefaces;
import net.welvetia.quotes.shared.views.IQuoteListViewHolder;
import net.welvetia.quotes.shared.views.QuoteListViewHolder;

public class QuoteFavoriteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnItemClickListener {
        void onItemClick(IQuoteListItemViewModel viewModel, int position);

        void onFavoriteClick(IQuoteListItemViewModel viewModel, int position);
    }

    private final IQuoteFavoriteListViewModel mViewModel;
    private final Typefaces mTypefaces;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Cached count that getItemCount returns. It stays stale between a change in the view model
     * and the matching notify call.
     */
    private int mCount;

    public QuoteFavoriteListAdapter(IQuoteFavoriteListViewModel viewModel,
            Typefaces typefaces) {
        this.mViewModel = viewModel;
        this.mTypefaces = typefaces;
        this.mCount = mViewModel.getCount();

        // Move and change notifications are not handled, because they leave the count unchanged.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mCount = mViewModel.getCount();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                mCount = mViewModel.getCount();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                mCount = mViewModel.getCount();
            }
        });
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final QuoteListViewHolder viewHolder = new QuoteListViewHolder(parent, mTypefaces);

        viewHolder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while the holder has no view model or while no listener is
                // set.
                if (viewHolder.viewModel != null
                        && mOnItemClickListener != null) {
                    viewHolder.setViewed();
                    // The position is read at click time and can be RecyclerView.NO_POSITION for a
                    // row being removed, which the activity's favorite handler checks.
                    mOnItemClickListener
                            .onItemClick(viewHolder.viewModel, viewHolder.getAdapterPosition());
                }
            }
        });

        viewHolder.setOnFavoriteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.viewModel != null
                        && mOnItemClickListener != null) {
                    mOnItemClickListener
                            .onFavoriteClick(viewHolder.viewModel, viewHolder.getAdapterPosition());
                }
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders that do not implement IQuoteListViewHolder are left unbound.
        if (viewHolder instanceof IQuoteListViewHolder) {
            ((IQuoteListViewHolder) viewHolder).bind(mViewModel.getItem(position));
        }
    }

    @Override
    public int getItemCount() {
        return mCount;
    }
}
