/*
 * Returns a fresh LogInLogOutListeners on each get(), so sharing one set of listeners depends on
 * scoping; InstanceHolder keeps one factory.
 */
package com.pelsaza.auth;

import javax.inject.Provider;

public final class LogInLogOutListeners_Factory implements Provider<LogInLogOutListeners> {
  @Override
  public LogInLogOutListeners get() {
    return new LogInLogOutListeners();
  }

  public static final class InstanceHolder {
    public static final LogInLogOutListeners_Factory INSTANCE = new LogInLogOutListeners_Factory();
  }
}
