/*
 * Declares an activity-scoped injector for ListActivity that takes its shared services from
 * AppComponent and its view model from QuoteListModule; because it extends AppComponent, it
 * re-exposes those services.
 */
package net.welvetia.quotes.quotefilterlist;

import dagger.Component;

import net.welvetia.quotes.quotefilterlist.controllers.ListActivity;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.AppComponent;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = {QuoteListModule.class})
public interface QuoteListComponent extends AppComponent {
    void inject(ListActivity listActivity);
}
