/*
 * Shows a favourite quote's details on top of the shared detail activity. It gets its view model
 * by injection and opens an author's quote list on request.
 */
package net.welvetia.quotes.quotefavoritedetail.controllers;

import android.content.Intent;

import net.welvetia.quotes.App;
import net.welvetia.quotes.quotefavoritedetail.DaggerQuoteFavoriteDetailComponent;
import net.welvetia.quotes.quotefavoritedetail.QuoteFavoriteDetailComponent;
import net.welvetia.quotes.quotefavoritedetail.models.IQuoteFavoriteDetailViewModel;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;
import net.welvetia.quotes.shared.quotedetail.views.DetailActivity;

public class QuoteFavoriteDetailActivity extends DetailActivity<IQuoteFavoriteDetailViewModel> {

    @Override
    protected void openAuthor(IQuoteViewModel viewModel) {
        // Opens the list screen limited to one author: the filter carries only the author id, the
        // title is the author's name, and the list's own filtering is switched off.
        Intent intent = new Intent(this, ListActivity.class);

        Filter filter = new Filter();
        filter.autId = viewModel.item().authorId;

        intent.putExtra(ListActivity.EXTRA_JSON_FILTER, filter.toString());
        intent.putExtra(ListActivity.EXTRA_TITLE, viewModel.getAuthor());
        intent.putExtra(ListActivity.EXTRA_FILTER_ENABLED, false);
        // bit flags for the list activity's configuration
        intent.putExtra(EXTRA_ACTIVITY_CONFIGURATIONS, FLAG_ACTIONBAR_HOME_AS_UP | FLAG_TRANSITION_RTL);

        startActivity(intent);
    }

    @Override
    protected void createViewModel() {
        // No module is set, so the builder creates a default one. appComponent(...) throws
        // NullPointerException if the App returns a null AppComponent.
        QuoteFavoriteDetailComponent component = DaggerQuoteFavoriteDetailComponent.builder()
                .appComponent(((App) getApplication()).getAppComponent())
                .build();

        component.inject(this);
    }

}
