/*
 * Builds ObjectBoxTileDeviceDb objects from four providers. Each get() call fetches the advertised
 * auth data store, the auth triplet store and an Android Context straight away. The BoxStore is
 * passed as a Lazy that is resolved on first use. This is the widest factory here, so one build
 * can fan out into several nested builds when the store providers construct their own objects.
 */
package com.pelsaza.android.data.objectbox.db;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class ObjectBoxTileDeviceDb_Factory implements Provider<ObjectBoxTileDeviceDb> {
  private final Provider<BoxStore> boxStoreLazyProvider;

  private final Provider<ObjectBoxAdvertisedAuthDataDb> advertisedAuthDataDbProvider;

  private final Provider<ObjectBoxAuthTripletDb> authTripletDbProvider;

  /**
   * The Context comes from a provider like the other dependencies, and this class keeps no Context
   * of its own. Each built object receives whatever Context the provider returns.
   */
  private final Provider<Context> contextProvider;

  public ObjectBoxTileDeviceDb_Factory(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxAdvertisedAuthDataDb> advertisedAuthDataDbProvider,
      Provider<ObjectBoxAuthTripletDb> authTripletDbProvider, Provider<Context> contextProvider) {
    this.boxStoreLazyProvider = boxStoreLazyProvider;
    this.advertisedAuthDataDbProvider = advertisedAuthDataDbProvider;
    this.authTripletDbProvider = authTripletDbProvider;
    this.contextProvider = contextProvider;
  }

  public static ObjectBoxTileDeviceDb_Factory create(Provider<BoxStore> boxStoreLazyProvider,
      Provider<ObjectBoxAdvertisedAuthDataDb> advertisedAuthDataDbProvider,
      Provider<ObjectBoxAuthTripletDb> authTripletDbProvider, Provider<Context> contextProvider) {
    return new ObjectBoxTileDeviceDb_Factory(boxStoreLazyProvider, advertisedAuthDataDbProvider, authTripletDbProvider, contextProvider);
  }

  /**
   * Callers can pass a Context and both auth stores directly, skipping every provider.
   */
  public static ObjectBoxTileDeviceDb newInstance(Lazy<BoxStore> boxStoreLazy,
      ObjectBoxAdvertisedAuthDataDb advertisedAuthDataDb,
      ObjectBoxAuthTripletDb authTripletDb, Context context) {
    return new ObjectBoxTileDeviceDb(boxStoreLazy, advertisedAuthDataDb, authTripletDb, context);
  }

  @Override
  public ObjectBoxTileDeviceDb get() {
    // The calls run in order: the BoxStore Lazy is created without fetching, then advertised auth
    // data, auth triplet and Context are fetched. An exception from any one of them stops the rest
    // and prevents construction.
    return newInstance(DoubleCheck.lazy(boxStoreLazyProvider), advertisedAuthDataDbProvider.get(), authTripletDbProvider.get(), contextProvider.get());
  }
}
