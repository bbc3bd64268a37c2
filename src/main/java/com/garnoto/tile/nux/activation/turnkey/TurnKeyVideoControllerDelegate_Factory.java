/*
 * Creates a new TurnKeyVideoControllerDelegate on each get(), passing it the Android Context the
 * single stored provider returns at that moment.
 */
package com.garnoto.tile.nux.activation.turnkey;

import android.content.Context;

import javax.inject.Provider;

public final class TurnKeyVideoControllerDelegate_Factory implements Provider {
   public final Provider<Context> context;

   public TurnKeyVideoControllerDelegate_Factory(Provider<Context> context) {
      this.context = context;
   }

   @Override
   public Object get() {
      return new TurnKeyVideoControllerDelegate(this.context.get());
   }
}
