/*
 * Hands out the last-place-seen tip manager through the ApplicationModule captured in the
 * constructor. Each get() calls the module afresh with no caching here, and
 * Preconditions.checkNotNull turns a null manager into a NullPointerException with the fixed
 * message.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.managers.LastPlaceSeenTipManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLastPlaceSeenTipManagerFactory implements Factory<LastPlaceSeenTipManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideLastPlaceSeenTipManagerFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public LastPlaceSeenTipManager get() {  
    return Preconditions.checkNotNull(
        module.getLastPlaceSeenTipManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastPlaceSeenTipManager> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideLastPlaceSeenTipManagerFactory(module);
  }
}
