package net.welvetia.quotes.shared.quotedetail.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.welvetia.quotes.R;
import net.welvetia.quotes.shared.masterdata.viewmodels.ICategoryViewModel;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IQuoteDetailViewModel;
import net.welvetia.quotes.shared.services.Typefaces;

/**
 * One detail page: the quote text, the author, and a tappable label per category.
 */
public class DetailViewHolder {
    @BindView(R.id.txtContent)
    TextView mContentText;
    @BindView(R.id.txtAuthor)
    TextView mAuthorText;
    @BindView(R.id.vgCategories)
    ViewGroup mCategoriesLayout;

    private final Typefaces mTypeface;
    public IQuoteDetailViewModel viewModel;
    public final View itemView;

    private OnItemClickListener mListener;

    public DetailViewHolder(ViewGroup parent, Typefaces typefaces) {
        // Not attached here, because DetailAdapter adds itemView to the container itself.
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote_detail, parent, false);
        mTypeface = typefaces;
        // Binding must come before setTypeface, since the view fields are null until then.
        ButterKnife.bind(this, itemView);
        mContentText.setTypeface(typefaces.mediumItalic);
        mAuthorText.setTypeface(typefaces.medium);
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public void bind(IQuoteDetailViewModel quote) {
        this.viewModel = quote;
        // Passes opening and closing double quotes and the separator "\"\n\n\"", which closes a
        // quote, leaves a blank line and reopens.
        mContentText.setText(quote.getFullText("\"", "\"", "\"\n\n\""));
        mAuthorText.setText(quote.getAuthor());

        LayoutInflater inflater = LayoutInflater.from(mCategoriesLayout.getContext());
        // Cleared first, so rebinding a holder does not duplicate category labels.
        mCategoriesLayout.removeAllViews();
        for (final ICategoryViewModel category : quote.getCategories()) {
            TextView categoryView = (TextView) inflater.inflate(R.layout.item_detail_category, mCategoriesLayout, false);
            categoryView.setText(category.getLabel());
            categoryView.setTypeface(mTypeface.medium);
            mCategoriesLayout.addView(categoryView);
            // Each label reports its own category. Clicks are ignored while no listener is set.
            categoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onCategoryClick(category);
                    }
                }
            });
        }
    }

    public void release() {
        // do nothing
    }

    public interface OnItemClickListener {
        void onCategoryClick(ICategoryViewModel category);
    }
}
