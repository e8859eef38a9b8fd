/*
 * Injects the view model into AppWidgetDetailActivity by passing the component's scoped provider
 * on to the base activity's injector, which owns the field.
 */
package net.welvetia.quotes.appwidgetdetail.controllers;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.appwidgetdetail.models.IAppWidgetDetailViewModel;
import net.welvetia.quotes.shared.controllers.BaseActivity_MembersInjector;

public final class AppWidgetDetailActivity_MembersInjector implements MembersInjector<AppWidgetDetailActivity> {
  private final Provider<IAppWidgetDetailViewModel> mViewModelProvider;

  public AppWidgetDetailActivity_MembersInjector(Provider<IAppWidgetDetailViewModel> mViewModelProvider) {  
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<AppWidgetDetailActivity> create(Provider<IAppWidgetDetailViewModel> mViewModelProvider) {  
    return new AppWidgetDetailActivity_MembersInjector(mViewModelProvider);
  }

  /**
   * A null activity throws NullPointerException before any provider is touched.
   */
  @Override
  public void injectMembers(AppWidgetDetailActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field lives on the base activity, so the shared BaseActivity helper sets it and calls
    // the provider.
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider);
  }

}
