/*
 * Injector that sets the salesforceSdkManager field on a SalesforceBackgroundActionReceiver from a
 * provider.
 */
package com.garnoto.tile.pushnotification;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SalesforceBackgroundActionReceiver_MembersInjector implements MembersInjector<SalesforceBackgroundActionReceiver> {
  private final Provider<SalesforceSdkManager> managerProvider;

  public SalesforceBackgroundActionReceiver_MembersInjector(Provider<SalesforceSdkManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<SalesforceBackgroundActionReceiver> create(Provider<SalesforceSdkManager> managerProvider) {
    return new SalesforceBackgroundActionReceiver_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(SalesforceBackgroundActionReceiver instance) {
    // Must run before the receiver uses the manager, and each call takes a fresh value from the
    // provider.
    injectManager(instance, managerProvider.get());
  }

  public static void injectManager(SalesforceBackgroundActionReceiver instance,
      SalesforceSdkManager manager) {
    // This is a direct field write, so the field must stay visible within this package; a null
    // manager is stored as is.
    instance.salesforceSdkManager = manager;
  }
}
