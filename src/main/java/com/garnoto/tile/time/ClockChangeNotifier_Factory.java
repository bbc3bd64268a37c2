/*
 * Builds a new ClockChangeNotifier on every get() call, passing it whatever Executor the injected
 * provider returns at that moment.
 */
package com.garnoto.tile.time;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ClockChangeNotifier_Factory implements Provider {
   public final Provider<Executor> executor;

   public ClockChangeNotifier_Factory(Provider<Executor> executor) {
      this.executor = executor;
   }

   @Override
   public Object get() {
      return new ClockChangeNotifier(this.executor.get());
   }
}
