/*
 * Dagger component for the category list activity, scoped per activity, drawing shared services
 * from AppComponent and the view model from CategoryListModule.
 */
package net.welvetia.quotes.categorylist;

import dagger.Component;

import net.welvetia.quotes.categorylist.controllers.CategoryListActivity;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.AppComponent;

@ActivityScope
@Component(dependencies = AppComponent.class, modules = CategoryListModule.class)
public interface CategoryListComponent
{
    void inject(CategoryListActivity controller);
}
