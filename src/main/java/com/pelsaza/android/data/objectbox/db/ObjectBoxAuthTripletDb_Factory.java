/*
 * Produces ObjectBoxAuthTripletDb objects for injection, passing the BoxStore in deferred form
 * through a Lazy.
 */
package com.pelsaza.android.data.objectbox.db;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxAuthTripletDb_Factory implements Provider<ObjectBoxAuthTripletDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  public ObjectBoxAuthTripletDb_Factory(Provider<BoxStore> boxStoreLazyProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
  }

  @Override
  public ObjectBoxAuthTripletDb get() {
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider));
  }

  /**
   * Only stores the provider; nothing is resolved until get() is called on the returned factory.
   */
  public static ObjectBoxAuthTripletDb_Factory create(Provider<BoxStore> boxStoreLazyProvider) {
    return new ObjectBoxAuthTripletDb_Factory(boxStoreLazyProvider);
  }

  /**
   * Callers that already hold a Lazy can build the db directly with this, bypassing the factory
   * instance.
   */
  public static ObjectBoxAuthTripletDb newInstance(Lazy<BoxStore> boxStoreLazy) {
    return new ObjectBoxAuthTripletDb(boxStoreLazy);
  }
}
