/*
 * Generated factory that calls FeedbackModule.providesFeedbackService with a Retrofit taken from
 * its provider on each get(), without caching; DaggerFeedbackComponent wraps it in ScopedProvider
 * for reuse.
 */
package net.welvetia.quotes.feedback.services;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class FeedbackModule_ProvidesFeedbackServiceFactory implements Factory<IFeedbackService> {
  private final FeedbackModule module;
  private final Provider<Retrofit> retrofitProvider;

  public FeedbackModule_ProvidesFeedbackServiceFactory(FeedbackModule module, Provider<Retrofit> retrofitProvider) {  
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IFeedbackService get() {  
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the view model.
    return Preconditions.checkNotNull(
        module.providesFeedbackService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IFeedbackService> create(FeedbackModule module, Provider<Retrofit> retrofitProvider) {  
    return new FeedbackModule_ProvidesFeedbackServiceFactory(module, retrofitProvider);
  }
};
