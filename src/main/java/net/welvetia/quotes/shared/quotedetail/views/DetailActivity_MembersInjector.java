package net.welvetia.quotes.shared.quotedetail.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.shared.controllers.BaseActivity_MembersInjector;
import net.welvetia.quotes.shared.quotedetail.viewmodels.IDetailViewModel;

/**
 * Injects the view model into a DetailActivity through BaseActivity's injector, because the field
 * is declared there.
 */
public final class DetailActivity_MembersInjector<T extends IDetailViewModel>
    implements MembersInjector<DetailActivity<T>> {
  private final Provider<T> mViewModelProvider;

  public DetailActivity_MembersInjector(Provider<T> mViewModelProvider) {
    // Checked only when assertions are enabled.
    assert mViewModelProvider != null;
    this.mViewModelProvider = mViewModelProvider;
  }

  public static <T extends IDetailViewModel> MembersInjector<DetailActivity<T>> create(
      Provider<T> mViewModelProvider) {
    return new DetailActivity_MembersInjector<T>(mViewModelProvider);
  }

  @Override
  public void injectMembers(DetailActivity<T> instance) {
    // A null target is rejected here rather than failing inside the injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider);
  }
}
