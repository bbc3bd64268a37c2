/*
 * Supplies the network delegate by asking the ApplicationModule given at construction on each
 * get(). It keeps no copy of the result. A null delegate from the module raises a
 * NullPointerException with the quoted message.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.NetworkDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideNetworkDelegateFactory implements Factory<NetworkDelegate> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideNetworkDelegateFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public NetworkDelegate get() {  
    return Preconditions.checkNotNull(
        module.getNetworkDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkDelegate> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideNetworkDelegateFactory(module);
  }
}
