/*
 * Declares an activity-scoped Dagger graph that combines AuthorListModule's bindings with the
 * services exposed by AppComponent and injects them into AuthorListActivity.
 */
package net.welvetia.quotes.authorlist;

import dagger.Component;

import net.welvetia.quotes.authorlist.controllers.AuthorListActivity;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.AppComponent;

@ActivityScope
@Component(
    modules = AuthorListModule.class,
    dependencies = AppComponent.class)
public interface AuthorListComponent {

  void inject(AuthorListActivity activity);

}
