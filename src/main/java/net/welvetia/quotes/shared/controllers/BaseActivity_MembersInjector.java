/*
 * Dagger member injector for BaseActivity: it takes a view model from the supplied Provider and
 * assigns it to mViewModel. The instance method rejects a null target, while the static helper
 * makes the same assignment without that check.
 */
package net.welvetia.quotes.shared.controllers;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.shared.viewmodels.ISubscriptionViewModel;

public final class BaseActivity_MembersInjector<T extends ISubscriptionViewModel> implements MembersInjector<BaseActivity<T>> {
  private final Provider<T> mViewModelProvider;

  public BaseActivity_MembersInjector(Provider<T> mViewModelProvider) {  
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static <T extends ISubscriptionViewModel> MembersInjector<BaseActivity<T>> create(Provider<T> mViewModelProvider) {  
      return new BaseActivity_MembersInjector<T>(mViewModelProvider);
  }

  @Override
  public void injectMembers(BaseActivity<T> instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls the provider each time, so whether the instance is new or shared depends on the
    // provider's scoping.
    instance.mViewModel = mViewModelProvider.get();
  }

  public static <T extends ISubscriptionViewModel> void injectMViewModel(BaseActivity<T> instance, Provider<T> mViewModelProvider) {  
    instance.mViewModel = mViewModelProvider.get();
  }
}
