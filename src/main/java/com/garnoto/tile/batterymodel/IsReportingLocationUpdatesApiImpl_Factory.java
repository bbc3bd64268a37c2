/*
 * Produces IsReportingLocationUpdatesApiImpl instances from providers for network access,
 * authentication and the current date, and resolves them only when get() is called.
 */
package com.garnoto.tile.batterymodel;

import com.pelsaza.android.network.NetworkDelegate;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;
import com.pelsaza.core.time.DateProvider;

import javax.inject.Provider;

public final class IsReportingLocationUpdatesApiImpl_Factory implements Provider {
  public final Provider<NetworkDelegate> networkDelegate;

  public final Provider<AuthenticationDelegate> authenticationDelegate;

  public final Provider<DateProvider> dateProvider;

  public IsReportingLocationUpdatesApiImpl_Factory(
      Provider<NetworkDelegate> networkDelegate,
      Provider<AuthenticationDelegate> authenticationDelegate,
      Provider<DateProvider> dateProvider) {
    this.networkDelegate = networkDelegate;
    this.authenticationDelegate = authenticationDelegate;
    this.dateProvider = dateProvider;
  }

  @Override
  public Object get() {
    // Providers are asked in the order network, authentication, date. Every call creates a
    // distinct API object, which the caller receives as Object and must cast.
    return new IsReportingLocationUpdatesApiImpl(networkDelegate.get(),
        authenticationDelegate.get(), dateProvider.get());
  }
}
