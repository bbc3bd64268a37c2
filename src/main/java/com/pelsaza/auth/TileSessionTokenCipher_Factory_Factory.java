/*
 * Builds a new TileSessionTokenCipher.Factory on each get() around the asymmetric cipher factory
 * its provider returns. Unlike the password cipher factory, it depends on TileAsymmetricCipher.
 */
package com.pelsaza.auth;

import com.pelsaza.crypto.TileAsymmetricCipher;

import javax.inject.Provider;

public final class TileSessionTokenCipher_Factory_Factory implements Provider<TileSessionTokenCipher.Factory> {
  public final Provider<TileAsymmetricCipher.Factory> asymmetricCipherFactoryProvider;

  public TileSessionTokenCipher_Factory_Factory(
      Provider<TileAsymmetricCipher.Factory> asymmetricCipherFactoryProvider) {
    this.asymmetricCipherFactoryProvider = asymmetricCipherFactoryProvider;
  }

  @Override
  public TileSessionTokenCipher.Factory get() {
    return new TileSessionTokenCipher.Factory(asymmetricCipherFactoryProvider.get());
  }
}
