/*
 * Provides the persistence delegate through the held ApplicationModule, calling its getter anew on
 * every get(). The module reference is final and set once. A null return is converted into a
 * NullPointerException by Preconditions.checkNotNull.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePersistenceDelegateFactory implements Factory<PersistenceDelegate> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePersistenceDelegateFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public PersistenceDelegate get() {  
    return Preconditions.checkNotNull(
        module.getPersistenceDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersistenceDelegate> create(ApplicationModule module) {  
    return new ApplicationModule_ProvidePersistenceDelegateFactory(module);
  }
}
