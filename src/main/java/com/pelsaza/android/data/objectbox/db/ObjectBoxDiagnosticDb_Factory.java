/*
 * Builds ObjectBoxDiagnosticDb objects from a deferred BoxStore and an Android Context. The
 * Context is fetched from its provider on every get(), while the store is fetched only on the
 * Lazy's first use.
 */
package com.pelsaza.android.data.objectbox.db;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxDiagnosticDb_Factory implements Provider<ObjectBoxDiagnosticDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  /**
   * Resolved eagerly in get(), unlike the store, so the Context is already present when the
   * constructor runs.
   */
  private final Provider<Context> contextProvider;

  public ObjectBoxDiagnosticDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<Context> contextProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ObjectBoxDiagnosticDb get() {
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), contextProvider.get());
  }

  public static ObjectBoxDiagnosticDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<Context> contextProvider) {
    return new ObjectBoxDiagnosticDb_Factory(boxStoreLazyProvider, contextProvider);
  }

  /**
   * Skips both providers; a caller can pass any Context and its own Lazy.
   */
  public static ObjectBoxDiagnosticDb newInstance(Lazy<BoxStore> boxStoreLazy, Context context) {
    return new ObjectBoxDiagnosticDb(boxStoreLazy, context);
  }
}
