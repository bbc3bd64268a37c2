/*
 * Supplies ObjectBoxPrivateIdHashMappingDbImpl instances: get() reads the current BoxStore from
 * the injected provider and passes it to newInstance, which builds a new implementation on every
 * call. The static create() and newInstance() entry points let wiring code use the factory without
 * first holding an instance.
 */
package com.garnoto.tile.privatetileid;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxPrivateIdHashMappingDbImpl_Factory implements Factory<ObjectBoxPrivateIdHashMappingDbImpl> {
  public final Provider<BoxStore> boxStoreProvider;

  public ObjectBoxPrivateIdHashMappingDbImpl_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public ObjectBoxPrivateIdHashMappingDbImpl get() {
    return newInstance(boxStoreProvider.get());
  }

  public static ObjectBoxPrivateIdHashMappingDbImpl_Factory create(
      Provider<BoxStore> boxStoreProvider) {
    return new ObjectBoxPrivateIdHashMappingDbImpl_Factory(boxStoreProvider);
  }

  public static ObjectBoxPrivateIdHashMappingDbImpl newInstance(BoxStore boxStore) {
    return new ObjectBoxPrivateIdHashMappingDbImpl(boxStore);
  }
}
