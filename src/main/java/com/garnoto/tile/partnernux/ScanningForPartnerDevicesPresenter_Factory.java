/*
 * Dagger factory for the scanning presenter. Each get() builds a new presenter from fresh provider
 * values for the context, the partner NUX manager and the feature manager, then applies member
 * injection before returning it. Whether callers share a presenter therefore depends on the
 * component that wraps this factory.
 */
package com.garnoto.tile.partnernux;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ScanningForPartnerDevicesPresenter_Factory implements Factory<ScanningForPartnerDevicesPresenter> {
  /**
   * Applied to each new presenter after it is constructed.
   */
  private final MembersInjector<ScanningForPartnerDevicesPresenter> membersInjector;

  private final Provider<Context> contextProvider;

  private final Provider<PartnerNuxManager> partnerNuxManagerProvider;

  private final Provider<PartnerNuxFeatureManager> featureManagerProvider;

  public ScanningForPartnerDevicesPresenter_Factory(
      MembersInjector<ScanningForPartnerDevicesPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PartnerNuxManager> partnerNuxManagerProvider,
      Provider<PartnerNuxFeatureManager> featureManagerProvider) {
    this.membersInjector = membersInjector;
    this.contextProvider = contextProvider;
    this.partnerNuxManagerProvider = partnerNuxManagerProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public ScanningForPartnerDevicesPresenter get() {
    // Member injection runs after the constructor, so the constructor sees only its three
    // arguments.
    return MembersInjectors.injectMembers(
        membersInjector,
        new ScanningForPartnerDevicesPresenter(
            contextProvider.get(),
            partnerNuxManagerProvider.get(),
            featureManagerProvider.get()));
  }

  /**
   * Static creator that wraps the providers without checking them.
   */
  public static Factory<ScanningForPartnerDevicesPresenter> create(
      MembersInjector<ScanningForPartnerDevicesPresenter> membersInjector,
      Provider<Context> contextProvider,
      Provider<PartnerNuxManager> partnerNuxManagerProvider,
      Provider<PartnerNuxFeatureManager> featureManagerProvider) {
    return new ScanningForPartnerDevicesPresenter_Factory(membersInjector, contextProvider, partnerNuxManagerProvider, featureManagerProvider);
  }
}
