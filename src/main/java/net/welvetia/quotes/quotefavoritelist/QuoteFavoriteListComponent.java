/*
 * Activity-scoped component that draws services from AppComponent and uses QuoteFavoriteListModule
 * to inject the favorite quote list activity.
 */
package net.welvetia.quotes.quotefavoritelist;

import dagger.Component;

import net.welvetia.quotes.quotefavoritelist.views.QuoteFavoriteListActivity;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.AppComponent;

@Component(dependencies = AppComponent.class, modules = QuoteFavoriteListModule.class)
@ActivityScope
public interface QuoteFavoriteListComponent {
  void inject(QuoteFavoriteListActivity activity);
}
