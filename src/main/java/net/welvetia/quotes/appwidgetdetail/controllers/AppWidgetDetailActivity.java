/*
 * Shows a quote opened from the app widget, reusing DetailActivity's screen and changing only how
 * its view model is obtained and how the author link opens. createViewModel builds a new
 * AppWidgetDetailComponent from the application's AppComponent and injects the view model.
 * openAuthor starts the author's quote list.
 */
package net.welvetia.quotes.appwidgetdetail.controllers;

import android.content.Intent;

import net.welvetia.quotes.App;
import net.welvetia.quotes.appwidgetdetail.DaggerAppWidgetDetailComponent;
import net.welvetia.quotes.appwidgetdetail.models.IAppWidgetDetailViewModel;
import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;
import net.welvetia.quotes.shared.masterdata.models.Filter;
import net.welvetia.quotes.shared.masterdata.viewmodels.IQuoteViewModel;
import net.welvetia.quotes.shared.quotedetail.views.DetailActivity;

public class AppWidgetDetailActivity extends DetailActivity<IAppWidgetDetailViewModel> {
    /**
     * Builds a filter that sets only the author id and passes it as a string, with the author name
     * as title and filtering switched off. Both configuration flags are combined with bitwise OR
     * into one int extra.
     */
    @Override
    protected void openAuthor(IQuoteViewModel quoteViewModel) {
        Intent intent = new Intent(this, ListActivity.class);
        Filter filter = new Filter();
        filter.autId = quoteViewModel.item().authorId;
        intent.putExtra(ListActivity.EXTRA_JSON_FILTER, filter.toString());
        intent.putExtra(ListActivity.EXTRA_TITLE, quoteViewModel.getAuthor());
        intent.putExtra(ListActivity.EXTRA_FILTER_ENABLED, false);
        intent.putExtra(EXTRA_ACTIVITY_CONFIGURATIONS, FLAG_ACTIONBAR_HOME_AS_UP | FLAG_TRANSITION_RTL);
        startActivity(intent);
    }

    /**
     * Each call builds a fresh component, so each call gets a new view model rather than a shared
     * one.
     */
    @Override
    protected void createViewModel() {
        DaggerAppWidgetDetailComponent.builder()
                .appComponent(((App) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }
}
