/*
 * Supplies TileLoggerBusinessRulesImpl through one shared factory object; create() always returns
 * that same factory, but get() builds a new rules instance on every call.
 */
package com.garnoto.tile.logs;

import dagger.internal.Factory;

public final class TileLoggerBusinessRulesImpl_Factory implements Factory<TileLoggerBusinessRulesImpl> {
  private static final TileLoggerBusinessRulesImpl_Factory INSTANCE = new TileLoggerBusinessRulesImpl_Factory();

  @Override
  public TileLoggerBusinessRulesImpl get() {
    return newInstance();
  }

  public static Factory<TileLoggerBusinessRulesImpl> create() {
    return INSTANCE;
  }

  public TileLoggerBusinessRulesImpl newInstance() {
    return new TileLoggerBusinessRulesImpl();
  }
}
