/*
 * Produces an IFilterViewModel by calling QuoteListModule.providesFilterService with a Gson
 * instance taken from its provider on each get. The factory caches nothing, so each get returns
 * whatever the module builds at that moment, which is a new FilterViewModel per call.
 */
package net.welvetia.quotes.quotefilterlist;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.welvetia.quotes.shared.masterdata.models.IFilterViewModel;

public final class QuoteListModule_ProvidesFilterServiceFactory
    implements Factory<IFilterViewModel> {
  private final QuoteListModule module;

  private final Provider<Gson> gsonProvider;

  public QuoteListModule_ProvidesFilterServiceFactory(
      QuoteListModule module, Provider<Gson> gsonProvider) {
    // These asserts run only when Java assertions are enabled; otherwise null arguments are stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public IFilterViewModel get() {
    // A null from the module throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.providesFilterService(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFilterViewModel> create(
      QuoteListModule module, Provider<Gson> gsonProvider) {
    return new QuoteListModule_ProvidesFilterServiceFactory(module, gsonProvider);
  }
}
