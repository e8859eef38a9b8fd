/*
 * Fills WidgetProvider.mViewModel from a provider. When that is the component's scoped provider,
 * every injection through that component hands out the same view model.
 */
package net.welvetia.quotes.appwidgetupdate.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.shared.appwidget.viewmodels.IAppWidgetViewModel;

public final class WidgetProvider_MembersInjector implements MembersInjector<WidgetProvider> {
  private final Provider<IAppWidgetViewModel> mViewModelProvider;

  public WidgetProvider_MembersInjector(Provider<IAppWidgetViewModel> mViewModelProvider) {
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<WidgetProvider> create(Provider<IAppWidgetViewModel> mViewModelProvider) {
    return new WidgetProvider_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(WidgetProvider instance) {
    // A null target is rejected before the provider is asked, so no view model is built for it;
    // the static injectMViewModel assigns the field directly from the provider it is given.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  public static void injectMViewModel(WidgetProvider instance, Provider<IAppWidgetViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
