/*
 * Builds ReportV2FeatureManager objects for Dagger. It stores a members injector and providers for
 * the flag manager and the data store. Each get() call goes through createFeatureManager, which
 * builds the manager from the two provider values and then runs member injection on it. The static
 * create method wraps the constructor.
 */
package com.garnoto.tile.report;

import com.garnoto.tile.featureflags.FeatureFlagManager;
import com.garnoto.tile.featureflags.datastore.DefaultFeatureFlagDataStore;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ReportV2FeatureManager_Factory
  implements Factory
{
  private final MembersInjector<ReportV2FeatureManager> membersInjector;
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;
  private final Provider<DefaultFeatureFlagDataStore> dataStoreProvider;

  /**
   * Declared as Object because Factory is used raw here; the typed view comes from create.
   */
  @Override
  public Object get()
  {
    return createFeatureManager();
  }

  public ReportV2FeatureManager_Factory(MembersInjector<ReportV2FeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider)
  {
    this.membersInjector = membersInjector;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  public ReportV2FeatureManager createFeatureManager()
  {
    // The manager is fully constructed, which includes the "report_v2" super call, before any
    // injected members are set on it.
    return MembersInjectors.injectMembers(this.membersInjector, new ReportV2FeatureManager(this.featureFlagManagerProvider.get(), this.dataStoreProvider.get()));
  }

  public static Factory<ReportV2FeatureManager> create(MembersInjector<ReportV2FeatureManager> membersInjector, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<DefaultFeatureFlagDataStore> dataStoreProvider)
  {
    return new ReportV2FeatureManager_Factory(membersInjector, featureFlagManagerProvider, dataStoreProvider);
  }
}
