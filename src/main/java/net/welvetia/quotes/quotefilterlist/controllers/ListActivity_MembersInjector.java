/*
 * Fills ListActivity's view model field from a Dagger provider. It delegates to
 * BaseActivity_MembersInjector because that field is declared in the base class. create is a
 * static factory for the same object as the constructor.
 */
package net.welvetia.quotes.quotefilterlist.controllers;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.quotefilterlist.viewmodels.IQuoteListViewModel;
import net.welvetia.quotes.shared.controllers.BaseActivity_MembersInjector;

public final class ListActivity_MembersInjector implements MembersInjector<ListActivity> {
  private final Provider<IQuoteListViewModel> mViewModelProvider;

  public ListActivity_MembersInjector(Provider<IQuoteListViewModel> mViewModelProvider) {  
    // This null check runs only when Java assertions are enabled.
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<ListActivity> create(Provider<IQuoteListViewModel> mViewModelProvider) {  
      return new ListActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(ListActivity instance) {  
    // A null activity fails with a NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider);
  }
}
