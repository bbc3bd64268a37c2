/*
 * Builds a TileAccountManager from a persistence delegate, a cookie delegate and a key store,
 * resolving each provider on every get().
 */
package com.pelsaza.auth;

import com.pelsaza.android.network.CookieDelegate;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;

import javax.inject.Provider;

public final class TileAccountManager_Factory implements Provider<TileAccountManager> {
  public final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public final Provider<CookieDelegate> cookieDelegateProvider;

  /**
   * Typed as the KeyStore interface rather than KeyStoreImpl, so the manager receives whatever
   * binding the component supplies for KeyStore.
   */
  public final Provider<KeyStore> keyStoreProvider;

  public TileAccountManager_Factory(Provider<PersistenceDelegate> persistenceDelegateProvider,
      Provider<CookieDelegate> cookieDelegateProvider, Provider<KeyStore> keyStoreProvider) {
    this.persistenceDelegateProvider = persistenceDelegateProvider;
    this.cookieDelegateProvider = cookieDelegateProvider;
    this.keyStoreProvider = keyStoreProvider;
  }

  @Override
  public TileAccountManager get() {
    return new TileAccountManager(persistenceDelegateProvider.get(), cookieDelegateProvider.get(), keyStoreProvider.get());
  }
}
