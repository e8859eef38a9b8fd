/*
 * RecyclerView row for one category. The constructor inflates item_category without attaching it,
 * binds the label and count views and sets the medium typeface on the label. bind keeps the view
 * model and shows its label and quote count.
 */
package net.welvetia.quotes.shared.views;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.welvetia.quotes.R;
import net.welvetia.quotes.shared.masterdata.viewmodels.ICategoryViewModel;
import net.welvetia.quotes.shared.services.Typefaces;

public class CategoryListViewHolder extends RecyclerView.ViewHolder {
   @BindView(R.id.txtName) TextView txtName;
   @BindView(R.id.txtNumOfQuotes) TextView txtNumOfQuotes;

   public ICategoryViewModel viewModel;

   public CategoryListViewHolder(ViewGroup container, Typefaces typeface) {
      super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_category, container, false));
      // Must follow super, so that itemView exists, and precede setTypeface, which needs txtName
      // bound.
      ButterKnife.bind(this, itemView);

      txtName.setTypeface(typeface.medium);
   }

   public void bind(ICategoryViewModel viewModel) {
      this.viewModel = viewModel;

      txtName.setText(viewModel.getLabel());
      txtNumOfQuotes.setText(viewModel.getNumberOfQuotes());
   }
}
