/*
 * Supplies a new TilePasswordCipher.Factory, which needs no dependencies, on each get();
 * InstanceHolder keeps one shared instance of this provider.
 */
package com.pelsaza.auth;

import javax.inject.Provider;

public final class TilePasswordCipher_Factory_Factory implements Provider<TilePasswordCipher.Factory> {
  @Override
  public TilePasswordCipher.Factory get() {
    return new TilePasswordCipher.Factory();
  }

  public static final class InstanceHolder {
    public static final TilePasswordCipher_Factory_Factory INSTANCE = new TilePasswordCipher_Factory_Factory();
  }
}
