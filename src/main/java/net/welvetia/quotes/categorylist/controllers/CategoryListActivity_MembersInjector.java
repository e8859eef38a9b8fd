/*
 * Injects a CategoryListActivity by passing its view model provider to the base activity's
 * injector, which sets the view model field. The constructor's non-null assertion only takes
 * effect when Java assertions are enabled. injectMembers rejects a null activity with a
 * NullPointerException.
 */
package net.welvetia.quotes.categorylist.controllers;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.categorylist.models.ICategoryListViewModel;
import net.welvetia.quotes.shared.controllers.BaseActivity_MembersInjector;

public final class CategoryListActivity_MembersInjector
    implements MembersInjector<CategoryListActivity> {
  private final Provider<ICategoryListViewModel> mViewModelProvider;

  public CategoryListActivity_MembersInjector(
      Provider<ICategoryListViewModel> mViewModelProvider) {
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static MembersInjector<CategoryListActivity> create(
      Provider<ICategoryListViewModel> mViewModelProvider) {
    return new CategoryListActivity_MembersInjector(mViewModelProvider);
  }

  @Override
  public void injectMembers(CategoryListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider);
  }
}
