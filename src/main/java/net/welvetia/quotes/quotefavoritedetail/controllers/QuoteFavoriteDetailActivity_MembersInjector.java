/*
 * Injects a QuoteFavoriteDetailActivity by passing a stored view model provider to
 * BaseActivity_MembersInjector.injectMViewModel.
 */
package net.welvetia.quotes.quotefavoritedetail.controllers;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.quotefavoritedetail.models.IQuoteFavoriteDetailViewModel;
import net.welvetia.quotes.shared.controllers.BaseActivity_MembersInjector;

public final class QuoteFavoriteDetailActivity_MembersInjector implements MembersInjector<QuoteFavoriteDetailActivity> {
  private final Provider<IQuoteFavoriteDetailViewModel> mViewModelProvider;

  public QuoteFavoriteDetailActivity_MembersInjector(Provider<IQuoteFavoriteDetailViewModel> mViewModelProvider) {
    // Checked only when Java assertions are enabled.
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<QuoteFavoriteDetailActivity> create(Provider<IQuoteFavoriteDetailViewModel> mViewModelProvider) {
    return new QuoteFavoriteDetailActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(QuoteFavoriteDetailActivity instance) {
    // A null activity is rejected up front with an explicit NullPointerException message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // The provider itself is passed, rather than a view model obtained here.
      BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider);
  }
}
