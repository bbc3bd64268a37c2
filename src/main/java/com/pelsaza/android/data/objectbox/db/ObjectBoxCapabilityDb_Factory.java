/*
 * Yields ObjectBoxCapabilityDb instances whose BoxStore access goes through a Lazy, so the store
 * is opened only when first used.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxCapabilityDb_Factory implements Provider<ObjectBoxCapabilityDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxCapabilityDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxCapabilityDb get() {
    // Each returned db owns its own Lazy, so its first store access triggers one provider call for
    // that db alone.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  public static ObjectBoxCapabilityDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxCapabilityDb_Factory(boxStoreLazyProvider);
  }

  public static ObjectBoxCapabilityDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxCapabilityDb(boxStoreLazy);
  }
}
