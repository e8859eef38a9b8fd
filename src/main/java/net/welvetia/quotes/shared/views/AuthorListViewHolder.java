/*
 * RecyclerView row for one author. The constructor inflates item_author for the container without
 * attaching it, binds the two text views through Butter Knife and sets the medium typeface on the
 * name. bind stores the view model and copies its name and quote count into the views.
 */
package net.welvetia.quotes.shared.views;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.welvetia.quotes.R;
import net.welvetia.quotes.shared.masterdata.viewmodels.IAuthorViewModel;
import net.welvetia.quotes.shared.services.Typefaces;

public class AuthorListViewHolder extends RecyclerView.ViewHolder {
   @BindView(R.id.txtName) TextView txtAuthorName;
   @BindView(R.id.txtNumOfQuotes) TextView txtNumOfQuotes;

   @Nullable
   public IAuthorViewModel viewModel;

   public AuthorListViewHolder(ViewGroup container, Typefaces typeface) {
      // attachToRoot is false because the RecyclerView adds the row itself.
      super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_author, container, false));

      // Must run after super, so that itemView exists, and before the typeface call, which needs
      // the bound field.
      ButterKnife.bind(this, itemView);

      txtAuthorName.setTypeface(typeface.medium);
   }

   public void bind(IAuthorViewModel viewModel) {
      this.viewModel = viewModel;

      txtAuthorName.setText(viewModel.getName());
      txtNumOfQuotes.setText(viewModel.getNumberOfQuotes());
   }
}
