/*
 * Builds LocaleChangeListeners with no dependencies. InstanceHolder keeps one shared factory,
 * created when INSTANCE is first accessed, but each get() still returns a new object.
 */
package com.garnoto.tile.listeners;

import javax.inject.Provider;

public final class LocaleChangeListeners_Factory implements Provider<LocaleChangeListeners> {
  @Override
  public LocaleChangeListeners get() {
    return new LocaleChangeListeners();
  }

  public static final class InstanceHolder {
    public static final LocaleChangeListeners_Factory INSTANCE = new LocaleChangeListeners_Factory();
  }
}
