/*
 * RecyclerView adapter that takes its item count and items from an author list view model,
 * building one author view holder per item with the given typefaces. A click on a row is passed to
 * the optional listener along with that row's bound author view model.
 */
package net.welvetia.quotes.authorlist.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import net.welvetia.quotes.authorlist.models.IAuthorListViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.IAuthorViewModel;
import net.welvetia.quotes.shared.services.Typefaces;
import net.welvetia.quotes.shared.views.AuthorListViewHolder;

public class AuthorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private final IAuthorListViewModel mViewModel;
    private final Typefaces mTypeface;

    private OnItemClickListener mOnItemClickListener;

    public AuthorListAdapter(IAuthorListViewModel viewModel, Typefaces typeface)
    {
        mViewModel = viewModel;
        mTypeface = typeface;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener)
    {
        mOnItemClickListener = onItemClickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        final AuthorListViewHolder holder = new AuthorListViewHolder(parent, mTypeface);
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Reads the holder's view model at click time, so the listener gets whatever
                // author the holder was last bound to; unbound holders and a missing listener are
                // ignored.
                if (holder.viewModel != null && mOnItemClickListener != null)
                {
                    mOnItemClickListener.onClick(holder.viewModel);
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Holders of any other type are left unbound.
        if (holder instanceof AuthorListViewHolder)
        {
            ((AuthorListViewHolder) holder).bind(mViewModel.getItem(position));
        }
    }

    @Override
    public int getItemCount()
    {
        // Delegates to the view model, so the count follows its current id list.
        return mViewModel.getCount();
    }

    public interface OnItemClickListener
    {
        void onClick(IAuthorViewModel viewModel);
    }
}
