/*
 * Builds the job manager Config by giving the TileApplication drawn from the provider to the
 * module's provideJobManagerConfig. Both collaborators are fixed at construction. The provider is
 * consulted again on every get(), so each Config is made from whatever application it currently
 * yields. A null Config causes a NullPointerException.
 */
package com.garnoto.tile.di.modules;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.jobmanager.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobManagerModule_ProvideJobManagerConfigFactory implements Factory<Config> {
  private final JobManagerModule module;
  private final Provider<TileApplication> provider;

  public JobManagerModule_ProvideJobManagerConfigFactory(JobManagerModule module, Provider<TileApplication> provider) {  
    assert module != null;
    this.module = module;
    // Like the module check above, this is enforced only with assertions enabled.
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public Config get() {  
    return Preconditions.checkNotNull(
        module.provideJobManagerConfig(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Config> create(JobManagerModule module, Provider<TileApplication> provider) {  
    return new JobManagerModule_ProvideJobManagerConfigFactory(module, provider);
  }
}
