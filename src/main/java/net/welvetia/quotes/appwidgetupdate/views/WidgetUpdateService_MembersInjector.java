/*
 * Fills WidgetUpdateService.mViewModel from the provider given at creation. With the component's
 * scoped provider, the value is the one view model that component built.
 */
package net.welvetia.quotes.appwidgetupdate.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.shared.appwidget.viewmodels.IAppWidgetViewModel;

public final class WidgetUpdateService_MembersInjector implements MembersInjector<WidgetUpdateService> {
  private final Provider<IAppWidgetViewModel> mViewModelProvider;

  public WidgetUpdateService_MembersInjector(
      Provider<IAppWidgetViewModel> mViewModelProvider) {
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<WidgetUpdateService> create(
      Provider<IAppWidgetViewModel> mViewModelProvider) {
    return new WidgetUpdateService_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(WidgetUpdateService instance) {
    // Rejects a null target with a NullPointerException before asking the provider, so no view
    // model is built for it; the static injectMViewModel assigns the field directly without this
    // check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mViewModel = mViewModelProvider.get();
  }

  public static void injectMViewModel(WidgetUpdateService instance,
      Provider<IAppWidgetViewModel> mViewModelProvider) {
    instance.mViewModel = mViewModelProvider.get();
  }
}
