/*
 * Declares an activity-scoped component that depends on AppComponent, re-exposes its methods, adds
 * QuoteDetailModule, and can inject a QuoteFilterDetailActivity.
 */
package net.welvetia.quotes.quotefilterdetail;

import dagger.Component;

import net.welvetia.quotes.quotefilterdetail.controllers.QuoteFilterDetailActivity;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.AppComponent;

@Component(
    modules = {
      QuoteDetailModule.class,
    },
    dependencies = AppComponent.class)
@ActivityScope
public interface QuoteDetailComponent extends AppComponent {

  void inject(QuoteFilterDetailActivity quoteFilterDetailActivity);

}
