/*
 * Injects a FeedbackActivity by passing its view model provider to the base activity's injector,
 * which sets the view model field. create builds the same injector as the constructor. The
 * constructor's non-null assertion only runs when assertions are enabled. injectMembers rejects a
 * null activity with a NullPointerException.
 */
package net.welvetia.quotes.feedback.controllers;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.feedback.models.IFeedbackViewModel;
import net.welvetia.quotes.shared.controllers.BaseActivity_MembersInjector;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<IFeedbackViewModel> mViewModelProvider;

  public FeedbackActivity_MembersInjector(Provider<IFeedbackViewModel> mViewModelProvider) {
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<IFeedbackViewModel> mViewModelProvider) {
    return new FeedbackActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider);
  }
}
