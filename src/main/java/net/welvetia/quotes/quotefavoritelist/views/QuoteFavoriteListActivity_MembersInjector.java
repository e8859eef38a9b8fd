/*
 * Dagger member injector that fills the favorites activity's view model field from a provider.
 * create and the constructor only store the provider. injectMembers rejects a null activity and
 * hands the field assignment to the base activity's injector.
 */
package net.welvetia.quotes.quotefavoritelist.views;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.welvetia.quotes.quotefavoritelist.viewmodels.IQuoteFavoriteListViewModel;
import net.welvetia.quotes.shared.controllers.BaseActivity_MembersInjector;

public final class QuoteFavoriteListActivity_MembersInjector
        implements
        MembersInjector<QuoteFavoriteListActivity> {
    public static MembersInjector<QuoteFavoriteListActivity> create(
            Provider<IQuoteFavoriteListViewModel> mViewModelProvider) {
        return new QuoteFavoriteListActivity_MembersInjector(
                mViewModelProvider);
    }

    private final Provider<IQuoteFavoriteListViewModel> mViewModelProvider;

    public QuoteFavoriteListActivity_MembersInjector(
            Provider<IQuoteFavoriteListViewModel> mViewModelProvider) {
        // The assert runs only when Java assertions are enabled; with them off, a null provider is
        // stored as it is.
        assert (mViewModelProvider != null);
        this.mViewModelProvider = mViewModelProvider;
    }

    @Override
    public void injectMembers(QuoteFavoriteListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMViewModel(instance, mViewModelProvider);
    }
}
