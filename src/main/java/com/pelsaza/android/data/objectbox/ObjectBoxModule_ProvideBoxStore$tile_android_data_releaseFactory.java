/*
 * Connects ObjectBoxModule's provideBoxStore to injection. get() pulls a Context and an
 * ObjectBoxDbCrashReferee from their providers and forwards both to the module singleton. The
 * result is checked for null before it is returned, so a null store fails here at provision time
 * rather than later in a consumer. A one-argument overload builds its own referee from the same
 * context.
 */
package com.pelsaza.android.data.objectbox;

import android.content.Context;

import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectBoxDbCrashReferee> crashRefereeProvider;

  public ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory(
      Provider<Context> contextProvider, Provider<ObjectBoxDbCrashReferee> crashRefereeProvider) {
    this.contextProvider = contextProvider;
    this.crashRefereeProvider = crashRefereeProvider;
  }

  @Override
  public BoxStore get() {
    return provideBoxStore$tile_android_data_release(contextProvider.get(), crashRefereeProvider.get());
  }

  public static ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory create(
      Provider<Context> contextProvider, Provider<ObjectBoxDbCrashReferee> crashRefereeProvider) {
    return new ObjectBoxModule_ProvideBoxStore$tile_android_data_releaseFactory(contextProvider, crashRefereeProvider);
  }

  public static BoxStore provideBoxStore$tile_android_data_release(Context context) {
    // Builds a new referee from the same context that opens the store, bypassing any referee
    // provider.
    return provideBoxStore$tile_android_data_release(context, ObjectBoxDbCrashReferee_Factory.newInstance(context));
  }

  public static BoxStore provideBoxStore$tile_android_data_release(Context context,
      ObjectBoxDbCrashReferee crashReferee) {
    BoxStore store = ObjectBoxModule.INSTANCE.provideBoxStore$tile_android_data_release(context, crashReferee);
    // Throws NullPointerException if the module method returned null.
    Preconditions.checkNotNullFromProvides(store);
    return store;
  }
}
