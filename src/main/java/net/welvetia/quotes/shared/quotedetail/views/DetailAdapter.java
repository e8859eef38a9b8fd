package net.welvetia.quotes.shared.quotedetail.views;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import net.welvetia.quotes.shared.masterdata.viewmodels.ICategoryViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IDetailViewModel;
import net.welvetia.quotes.shared.services.Typefaces;

/**
 * Pages over the view model's items. Each page's key object is its DetailViewHolder, which
 * isViewFromObject matches to that holder's itemView.
 */
public class DetailAdapter extends PagerAdapter {
    private final IDetailViewModel mViewModel;
    private DetailViewHolder mCurrentItem;
    private Listener mListener;
    private final Typefaces mTypefaces;

    public DetailAdapter(IDetailViewModel viewModel, Typefaces typefaces) {
        this.mViewModel = viewModel;
        this.mTypefaces = typefaces;
    }

    public DetailViewHolder getCurrentItem() {
        return mCurrentItem;
    }


    public void setListener(Listener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mViewModel.getCount();
    }

    @Override
    public DetailViewHolder instantiateItem(ViewGroup container, final int position) {
        // The adapter, not the holder, attaches the item view to the container.
        final DetailViewHolder viewHolder = new DetailViewHolder(container, mTypefaces);
        viewHolder.bind(mViewModel.getItem(position));
        container.addView(viewHolder.itemView);
        viewHolder.mAuthorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one given when this page was created. Clicks are ignored while
                // no quote is bound or no listener is set.
                if (mListener != null && viewHolder.viewModel != null) {
                    mListener.onAuthorClick(viewHolder.viewModel, position);
                }
            }
        });
        viewHolder.setListener(new DetailViewHolder.OnItemClickListener() {
            @Override
            public void onCategoryClick(ICategoryViewModel category) {
                if (mListener != null && viewHolder.viewModel != null) {
                    mListener.onCategoryClick(viewHolder.viewModel, position, category);
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof DetailViewHolder) {
            DetailViewHolder viewHolder = (DetailViewHolder) object;
            viewHolder.release();
            container.removeView(viewHolder.itemView);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this repeatedly for the same page. The identity check fires
        // onPageChanged only when the current page actually changes.
        if (object != mCurrentItem && object instanceof DetailViewHolder) {
            mCurrentItem = (DetailViewHolder) object;
            if (mListener != null) {
                mListener.onPageChanged(mCurrentItem.viewModel, position);
            }
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Any other object is matched by plain equality with the view.
        return object instanceof DetailViewHolder
                ? ((DetailViewHolder) object).itemView.equals(view)
                : object.equals(view);
    }

    public interface Listener {
        void onPageChanged(IQuoteViewModel quote, int position);

        void onAuthorClick(IQuoteViewModel quote, int position);

        void onCategoryClick(IQuoteViewModel quote, int position, ICategoryViewModel category);
    }
}
