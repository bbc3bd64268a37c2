/*
 * Returns a new FileObserverFactory on every get(), and since this factory holds no fields,
 * InstanceHolder keeps one shared factory.
 */
package com.garnoto.tile.factories;

import javax.inject.Provider;

public final class FileObserverFactory_Factory implements Provider {
   @Override
   public Object get() {
      return new FileObserverFactory();
   }

   public static final class InstanceHolder {
      public static final FileObserverFactory_Factory INSTANCE = new FileObserverFactory_Factory();
   }
}
