/*
 * Supplies the last-place-seen tip repository without any module instance, because the module
 * method it calls is static. One shared factory lives in INSTANCE and create() always returns it.
 * Each get() still calls the static accessor and rejects null.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideLastPlaceSeenTipRepositoryFactory implements Factory<LastPlaceSeenTipRepository> {
  private static final ApplicationModule_ProvideLastPlaceSeenTipRepositoryFactory INSTANCE = new ApplicationModule_ProvideLastPlaceSeenTipRepositoryFactory();

  @Override
  public LastPlaceSeenTipRepository get() {  
    return Preconditions.checkNotNull(
        ApplicationModule.getLastPlaceSeenTipRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastPlaceSeenTipRepository> create() {  
    return INSTANCE;
  }
}
