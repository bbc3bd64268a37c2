/*
 * Provides ObjectBoxDbCrashReferee instances built from an application Context. get() fetches the
 * context from its provider on every call and passes it to newInstance().
 */
package com.pelsaza.android.data.objectbox;

import android.content.Context;

import javax.inject.Provider;

public final class ObjectBoxDbCrashReferee_Factory implements Provider {
  private final Provider<Context> appContextProvider;

  public ObjectBoxDbCrashReferee_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public ObjectBoxDbCrashReferee get() {
    return newInstance(appContextProvider.get());
  }

  public static ObjectBoxDbCrashReferee_Factory create(Provider<Context> appContextProvider) {
    return new ObjectBoxDbCrashReferee_Factory(appContextProvider);
  }

  /**
   * The BoxStore module factory also calls this directly to build a referee when it is given only
   * a Context.
   */
  public static ObjectBoxDbCrashReferee newInstance(Context appContext) {
    return new ObjectBoxDbCrashReferee(appContext);
  }
}
