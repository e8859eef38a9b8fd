/*
 * Sets the view model on an AuthorListActivity from a supplied Provider. DaggerAuthorListComponent
 * builds this injector around its scoped view-model provider and calls injectMembers from
 * inject().
 */
package net.welvetia.quotes.authorlist.controllers;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.authorlist.models.IAuthorListViewModel;
import net.welvetia.quotes.shared.controllers.BaseActivity_MembersInjector;

public final class AuthorListActivity_MembersInjector implements MembersInjector<AuthorListActivity> {
  private final Provider<IAuthorListViewModel> mViewModelProvider;

  public AuthorListActivity_MembersInjector(Provider<IAuthorListViewModel> mViewModelProvider) {  
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<AuthorListActivity> create(Provider<IAuthorListViewModel> mViewModelProvider) {  
    return new AuthorListActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(AuthorListActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The view model field is assigned through BaseActivity's injector, which is handed the
    // provider itself.
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider);
  }
}
