/*
 * Fills a QuoteFilterDetailActivity's view model field from a provider of IDetailViewModel. The
 * injector passes that provider to the base activity's injector, so it keeps no state per activity
 * and one instance can inject several activities.
 */
package net.welvetia.quotes.quotefilterdetail.controllers;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.shared.controllers.BaseActivity_MembersInjector;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IDetailViewModel;

public final class QuoteFilterDetailActivity_MembersInjector
    implements MembersInjector<QuoteFilterDetailActivity> {
  private final Provider<IDetailViewModel> mViewModelProvider;

  public QuoteFilterDetailActivity_MembersInjector(
      Provider<IDetailViewModel> mViewModelProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // unchecked.
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<QuoteFilterDetailActivity> create(
      Provider<IDetailViewModel> mViewModelProvider) {
    return new QuoteFilterDetailActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(QuoteFilterDetailActivity instance) {
    // A null activity is rejected with NullPointerException before anything is delegated.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider);
  }
}
