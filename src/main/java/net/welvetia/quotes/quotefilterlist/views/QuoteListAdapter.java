/*
 * Feeds a RecyclerView from a quote list view model: the item count and each row's item view model
 * come from that view model by position, and every row is a QuoteListViewHolder. Row taps and
 * favourite taps are forwarded to a single OnItemClickListener, together with the item view model
 * currently bound to the row and the row's adapter position.
 */
package net.welvetia.quotes.quotefilterlist.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import net.welvetia.quotes.quotefilterlist.viewmodels.IQuoteListViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteListItemViewModel;
import net.welvetia.quotes.shared.services.Typefaces;
import net.welvetia.quotes.shared.views.IQuoteListViewHolder;
import net.welvetia.quotes.shared.views.QuoteListViewHolder;

public class QuoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final IQuoteListViewModel mViewModel;
    private final Typefaces mTypefaces;
    private OnItemClickListener mOnItemClickListener;

    public QuoteListAdapter(IQuoteListViewModel viewModel, Typefaces typefaces) {
        mTypefaces = typefaces;
        mViewModel = viewModel;
    }

    /**
     * This can be called before or after rows exist, because the click handlers read this field at
     * click time rather than capturing it when the row is created.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder type.
        final QuoteListViewHolder viewHolder = new QuoteListViewHolder(parent, mTypefaces);
        viewHolder.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's view model is read on each tap, so a recycled holder reports the
                // item it is bound to now. Taps on an unbound holder, or with no listener set, are
                // dropped. getAdapterPosition can return RecyclerView.NO_POSITION while a layout
                // is pending.
                if (viewHolder.viewModel != null && mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(viewHolder.viewModel, viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.setOnFavoriteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewHolder.viewModel != null && mOnItemClickListener != null) {
                    // The row flips its favourite view before the listener is told, and it does so
                    // only when a listener is set.
                    viewHolder.toggleFavoriteView();
                    mOnItemClickListener.onFavorite(viewHolder.viewModel, viewHolder.getAdapterPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Holders that do not implement IQuoteListViewHolder are left unbound.
        if (viewHolder instanceof IQuoteListViewHolder) {
            IQuoteListItemViewModel viewModel = mViewModel.getItem(position);
            ((IQuoteListViewHolder) viewHolder).bind(viewModel);
        }
    }

    @Override
    public int getItemCount() {
        return mViewModel.getCount();
    }

    public interface OnItemClickListener {
        void onClick(IQuoteListItemViewModel viewModel, int position);

        void onFavorite(IQuoteListItemViewModel viewModel, int position);
    }
}
