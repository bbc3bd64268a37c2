/*
 * Builds a BleThreadManager from an Executor and an Android Handler. Both providers are resolved
 * on each get() call and passed executor first, so every call returns a new manager.
 */
package com.garnoto.tile.ble;

import android.os.Handler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class BleThreadManager_Factory implements Provider {
   public final Provider<Executor> executorProvider;
   public final Provider<Handler> handlerProvider;

   public BleThreadManager_Factory(Provider<Executor> executorProvider, Provider<Handler> handlerProvider) {
      this.executorProvider = executorProvider;
      this.handlerProvider = handlerProvider;
   }

   @Override
   public Object get() {
      return new BleThreadManager(this.executorProvider.get(), this.handlerProvider.get());
   }
}
