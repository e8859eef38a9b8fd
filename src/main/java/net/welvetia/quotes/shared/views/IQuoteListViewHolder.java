/*
 * Contract for a quote row holder: bind a list item view model, toggle the favorite display, read
 * back the bound quote view model, and register row and favorite click listeners.
 */
package net.welvetia.quotes.shared.views;

import android.view.View;

import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteListItemViewModel;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;

public interface IQuoteListViewHolder {

	void bind(IQuoteListItemViewModel viewModel);

	void toggleFavoriteView();

	void setOnItemClickListener(View.OnClickListener listener);

	IQuoteViewModel viewModel();

	void setOnFavoriteClickListener(View.OnClickListener listener);
}
