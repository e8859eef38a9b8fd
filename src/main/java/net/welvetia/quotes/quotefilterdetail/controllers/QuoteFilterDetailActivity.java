/*
 * Shows the detail pages for quotes that match a filter, and from any quote opens a list of that
 * author's quotes. createViewModel reads the filter string from the launching intent and builds a
 * QuoteDetailComponent on top of the application's AppComponent, with a QuoteDetailModule holding
 * that string. It then injects this activity, which fills the view model that the DetailActivity
 * base class uses. openAuthor builds a new Filter holding only the author id and starts
 * ListActivity with it.
 */
package net.welvetia.quotes.quotefilterdetail.controllers;

import android.content.Intent;

import net.welvetia.quotes.App;
import net.welvetia.quotes.quotefilterdetail.DaggerQuoteDetailComponent;
import net.welvetia.quotes.quotefilterdetail.QuoteDetailComponent;
import net.welvetia.quotes.quotefilterdetail.QuoteDetailModule;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IDetailViewModel;
import net.welvetia.quotes.shared.quotedetail.views.DetailActivity;
import net.welvetia.quotes.shared.services.AppComponent;

public class QuoteFilterDetailActivity extends DetailActivity<IDetailViewModel> {
    /**
     * Key under which a caller passes the filter string; createViewModel hands null to the module
     * when the key is absent.
     */
    public static final String EXTRA_FILTER = "extra.filter";


    @Override
    protected void openAuthor(IQuoteViewModel quoteViewModel) {
        Intent intent = new Intent(QuoteFilterDetailActivity.this, ListActivity.class);

        Filter filter = new Filter();
        // Only the author id is set on the new filter, so the filter this screen was opened with
        // is not carried over to the list.
        filter.autId = quoteViewModel.item().authorId;
        intent.putExtra(ListActivity.EXTRA_JSON_FILTER, filter.toString());
        intent.putExtra(ListActivity.EXTRA_TITLE, quoteViewModel.getAuthor());
        intent.putExtra(ListActivity.EXTRA_FILTER_ENABLED, false);
        // The two flags are ORed into one int that goes into the same extra.
        intent.putExtra(EXTRA_ACTIVITY_CONFIGURATIONS, FLAG_ACTIONBAR_HOME_AS_UP | FLAG_TRANSITION_RTL);
        startActivity(intent);
    }

    @Override
    protected void createViewModel() {

        AppComponent component = ((App)getApplication()).getAppComponent();
        QuoteDetailComponent quoteDetailComponent = DaggerQuoteDetailComponent.builder()
                .appComponent(component)
                .quoteDetailModule(new QuoteDetailModule(getIntent().getExtras().getString(EXTRA_FILTER, null)))
                .build();

        quoteDetailComponent.inject(this);
    }
}
