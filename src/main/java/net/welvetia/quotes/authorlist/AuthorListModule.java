/*
 * Supplies the author list's view model to the activity-scoped graph, building it from four
 * services that the graph takes from the app component.
 */
package net.welvetia.quotes.authorlist;

import com.google.gson.Gson;

import dagger.Provides;

import net.welvetia.apps.localization.services.ILocalizationService;
import net.welvetia.quotes.authorlist.models.AuthorListViewModel;
import net.welvetia.quotes.authorlist.models.IAuthorListViewModel;
import net.welvetia.quotes.shared.masterdata.services.IMasterDataService;
import net.welvetia.quotes.shared.services.ActivityScope;
import net.welvetia.quotes.shared.services.IDrawerMenuService;

@dagger.Module
public class AuthorListModule {

  /**
   * Because this binding carries the activity scope, one component instance hands the same view
   * model to every request instead of building a new one each time.
   */
  @Provides
  @ActivityScope
  IAuthorListViewModel providesAuthorListViewModel(
      IMasterDataService masterDataService,
      ILocalizationService localizationService,
      IDrawerMenuService drawerMenuService,
      Gson gson
      ) {

    return new AuthorListViewModel(
        masterDataService, localizationService, drawerMenuService, gson);
  }

}
