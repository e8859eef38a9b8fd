/*
 * A RecyclerView row for one quote: the constructor inflates item_quote, lets Butter Knife fill
 * the annotated fields through the generated binder, and applies typefaces. bind then copies text,
 * favorite icon and viewed state from an IQuoteListItemViewModel, which it keeps for
 * toggleFavoriteView and viewModel(). Click listeners come from outside and attach to the whole
 * row or to the favorite button.
 */
package net.welvetia.quotes.shared.views;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import net.welvetia.quotes.R;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteListItemViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;
import net.welvetia.quotes.shared.services.Typefaces;

public class QuoteListViewHolder extends RecyclerView.ViewHolder implements IQuoteListViewHolder {
    public IQuoteListItemViewModel viewModel;
    @BindView(R.id.txtAuthor) TextView mAuthorText;
    @BindView(R.id.txtContent) TextView mContentText;
    @BindView(R.id.btnFavorite) ImageButton mFavoriteButton;

    @BindView(R.id.viewedMask) View mViewedMask;
    @BindColor(R.color.colorTextGrayDark) int mNormalColor;
    @BindColor(R.color.colorTextGrayDark) int mViewedColor;

    public QuoteListViewHolder(ViewGroup parent, @NonNull Typefaces typefaces) {
        super(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_quote, parent, false));

        // Must run before the typeface calls, since the view fields are null until bound.
        ButterKnife.bind(this, itemView);

        mAuthorText.setTypeface(typefaces.medium);
        mContentText.setTypeface(typefaces.mediumItalic);
    }

    @Override public void setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    @Override public void setOnFavoriteClickListener(View.OnClickListener listener) {
        mFavoriteButton.setOnClickListener(listener);
    }

    @Override public void bind(IQuoteListItemViewModel viewModel) {
        this.viewModel = viewModel;

        // bind to view.
        mContentText.setText(viewModel.getFullText("\"", "\"", "\"\n\n\""));
        // An empty or null author empties the author view, so a recycled row shows no old name.
        if (!TextUtils.isEmpty(viewModel.getAuthor())) {
            mAuthorText.setText(viewModel.getAuthor());
        } else {
            mAuthorText.setText("");
        }

        // set initial favorite image based on data.
        mFavoriteButton.setImageResource(viewModel.isFavorite() ?
            R.drawable.ic_favorite_on : R.drawable.ic_favorite_off);

        // set viewed state.
        setViewed(viewModel.isViewed());
    }

    /**
     * Requires bind first, because it reads viewModel. Shows the icon opposite to the model's
     * flag, e.g. isFavorite() true gives ic_favorite_off; the model itself is not changed here.
     */
    @Override public void toggleFavoriteView() {
        mFavoriteButton.setImageResource(viewModel.isFavorite() ?
            R.drawable.ic_favorite_off : R.drawable.ic_favorite_on);
    }

    /**
     * Returns null until bind has been called.
     */
    @Override public IQuoteViewModel viewModel() {
        return viewModel;
    }

    /**
     * Only changes how the row looks; the view model's viewed flag is not touched.
     */
    public void setViewed() {
        setViewed(true);
    }

    private void setViewed(boolean isViewed) {
        // GONE rather than INVISIBLE, so an unviewed row gives the mask no layout space.
        mViewedMask.setVisibility(isViewed ? View.VISIBLE : View.GONE);

        // Both text views take the same color choice, so author and quote change together.
        mContentText.setTextColor(isViewed ? mViewedColor : mNormalColor);
        mAuthorText.setTextColor(isViewed ? mViewedColor : mNormalColor);
    }
}
