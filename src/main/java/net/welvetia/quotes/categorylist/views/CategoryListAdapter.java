/*
 * Adapts the category list view model to a RecyclerView: the item count and each bound item come
 * from the view model. A tap on a row is forwarded, as that row's category view model, to a
 * listener that may or may not be set. Each bind asks the view model for the item again.
 */
package net.welvetia.quotes.categorylist.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import net.welvetia.quotes.categorylist.models.ICategoryListViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.ICategoryViewModel;
import net.welvetia.quotes.shared.services.Typefaces;
import net.welvetia.quotes.shared.views.CategoryListViewHolder;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public CategoryListAdapter(ICategoryListViewModel viewModel, Typefaces typefaces)
    {
        mViewModel = viewModel;
        mTypefaces = typefaces;
    }

    public interface OnItemClickListener
    { void onClick(ICategoryViewModel viewModel); }

    public void setOnItemClickListener(OnItemClickListener listener)
    { mOnItemClickListener = listener; }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final CategoryListViewHolder holder = new CategoryListViewHolder(parent, mTypefaces);
        // The listener is attached once per holder and reads holder.viewModel when clicked, not
        // when created. A tap does nothing while that field or the item listener is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (holder.viewModel != null && mOnItemClickListener != null)
                    mOnItemClickListener.onClick(holder.viewModel);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Holders of any other type are left unbound.
        if (holder instanceof CategoryListViewHolder)
            ((CategoryListViewHolder)holder).bind(mViewModel.getItem(position));
    }

    @Override
    public int getItemCount()
    { return mViewModel.getCount(); }

    private final ICategoryListViewModel mViewModel;
    private OnItemClickListener mOnItemClickListener;
    private final Typefaces mTypefaces;
}
