/*
 * Fills an AppWidgetConfigurationActivity's dependencies by handing its view-model provider to
 * BaseActivity_MembersInjector.injectMViewModel. Use create() or the constructor with a provider,
 * then call injectMembers for each activity.
 */
package net.welvetia.quotes.appwidgetconfiguration.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.appwidgetconfiguration.viewmodels.IAppWidgetConfigurationViewModel;
import net.welvetia.quotes.shared.controllers.BaseActivity_MembersInjector;

public final class AppWidgetConfigurationActivity_MembersInjector implements MembersInjector<AppWidgetConfigurationActivity> {
  private final Provider<IAppWidgetConfigurationViewModel> mViewModelProvider;

  public AppWidgetConfigurationActivity_MembersInjector(Provider<IAppWidgetConfigurationViewModel> mViewModelProvider) {  
      // The assert only checks when Java assertions are enabled; otherwise a null provider is
      // accepted here.
      assert mViewModelProvider != null;
      this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<AppWidgetConfigurationActivity> create(Provider<IAppWidgetConfigurationViewModel> mViewModelProvider) {  
      return new AppWidgetConfigurationActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(AppWidgetConfigurationActivity instance) {  
    // A null activity fails at once with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider);
  }
}
