/*
 * Builds a new TileLocationCipher on each get() from an asymmetric cipher factory and the account
 * delegate, both taken from their providers at call time.
 */
package com.pelsaza.auth;

import com.pelsaza.crypto.TileAsymmetricCipher;

import javax.inject.Provider;

public final class TileLocationCipher_Factory implements Provider<TileLocationCipher> {
  public final Provider<TileAsymmetricCipher.Factory> asymmetricCipherFactoryProvider;

  public final Provider<TileAccountDelegate> tileAccountDelegateProvider;

  public TileLocationCipher_Factory(Provider<TileAsymmetricCipher.Factory> asymmetricCipherFactoryProvider,
      Provider<TileAccountDelegate> tileAccountDelegateProvider) {
    this.asymmetricCipherFactoryProvider = asymmetricCipherFactoryProvider;
    this.tileAccountDelegateProvider = tileAccountDelegateProvider;
  }

  /**
   * The factory holds no cipher, so each get() returns a separate TileLocationCipher; sharing one
   * needs a scoped binding.
   */
  @Override
  public TileLocationCipher get() {
    return new TileLocationCipher(asymmetricCipherFactoryProvider.get(), tileAccountDelegateProvider.get());
  }
}
