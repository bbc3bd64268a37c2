/*
 * Builds ObjectBoxDbTxHelper objects that receive the BoxStore as a Dagger Lazy, so constructing
 * the helper does not itself obtain the store.
 */
package com.pelsaza.android.data.objectbox;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxDbTxHelper_Factory implements Provider {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxDbTxHelper_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxDbTxHelper get() {
    // Each call wraps the provider afresh, so separate helpers each cache their own first lookup
    // of the store.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxDbTxHelper_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxDbTxHelper_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxDbTxHelper newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxDbTxHelper(boxStoreLazy);
  }
}
