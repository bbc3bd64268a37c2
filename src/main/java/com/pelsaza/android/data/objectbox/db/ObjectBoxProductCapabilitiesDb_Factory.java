/*
 * Dagger factory that builds an ObjectBoxProductCapabilitiesDb from a provider of the ObjectBox
 * BoxStore.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxProductCapabilitiesDb_Factory implements Factory<ObjectBoxProductCapabilitiesDb> {
  private final Provider<BoxStore> boxStoreProvider;

  public ObjectBoxProductCapabilitiesDb_Factory(Provider<BoxStore> boxStoreProvider) {
    this.boxStoreProvider = boxStoreProvider;
  }

  @Override
  public ObjectBoxProductCapabilitiesDb get() {
    // Asks the provider for the store on each call and passes it to newInstance.
    return newInstance(boxStoreProvider.get());
  }

  public static ObjectBoxProductCapabilitiesDb_Factory create(
      Provider<BoxStore> boxStoreProvider) {
    return new ObjectBoxProductCapabilitiesDb_Factory(boxStoreProvider);
  }

  public static ObjectBoxProductCapabilitiesDb newInstance(BoxStore boxStore) {
    return new ObjectBoxProductCapabilitiesDb(boxStore);
  }
}
