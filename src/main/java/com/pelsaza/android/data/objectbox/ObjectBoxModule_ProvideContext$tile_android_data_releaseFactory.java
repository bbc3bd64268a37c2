/*
 * Exposes the Context returned by ObjectBoxModule's provideContext as an injectable value. get()
 * fetches a Context from the upstream provider, passes it through the module method, and returns
 * whatever that method yields.
 */
package com.pelsaza.android.data.objectbox;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory implements Provider {
  private final Provider<Context> contextProvider;

  public ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Context get() {
    return provideContext$tile_android_data_release(contextProvider.get());
  }

  public static ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory create(
      Provider<Context> contextProvider) {
    return new ObjectBoxModule_ProvideContext$tile_android_data_releaseFactory(contextProvider);
  }

  public static Context provideContext$tile_android_data_release(Context context) {
    Context providedContext = ObjectBoxModule.INSTANCE.provideContext$tile_android_data_release(context);
    // A null result from the module fails here with a NullPointerException, so consumers of the
    // provided Context never receive null.
    Preconditions.checkNotNullFromProvides(providedContext);
    return providedContext;
  }
}
