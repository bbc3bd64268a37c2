/*
 * Provides the date provider by calling the held module's getter on every get(). The module is
 * fixed when the factory is built. A null value is rejected with a NullPointerException rather
 * than handed to consumers.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.responsibilities.DateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideDateProviderFactory implements Factory<DateProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDateProviderFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DateProvider get() {  
    return Preconditions.checkNotNull(
        module.getDateProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateProvider> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideDateProviderFactory(module);
  }
}
