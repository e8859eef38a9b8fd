/*
 * Declares the activity-scoped injector for the favourite quote detail activity, taking services
 * from AppComponent and the view model from QuoteFavoriteDetailModule.
 */
package net.welvetia.quotes.quotefavoritedetail;

import dagger.Component;

import net.welvetia.quotes.quotefavoritedetail.controllers.QuoteFavoriteDetailActivity;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.AppComponent;

@ActivityScope
@Component(
    dependencies = AppComponent.class,
    modules = QuoteFavoriteDetailModule.class
)
public interface QuoteFavoriteDetailComponent {
    void inject(QuoteFavoriteDetailActivity activity);
}
