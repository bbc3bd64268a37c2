/*
 * Fills the context, LocationRequestProvider and AppStateTrackerDelegate fields of an
 * UnlimitedLocationRequestJob, each from its own Provider, as a Dagger MembersInjector. The
 * constructor and create take the three providers in that order and store them unchanged.
 * injectMembers copies one value from each provider into the job, including the
 * appStateTrackerDelegate that getRequestType reads.
 */
package com.garnoto.tile.location.locationupdate;

import android.content.Context;

import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnlimitedLocationRequestJob_MembersInjector implements MembersInjector<UnlimitedLocationRequestJob> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationRequestProvider> locationRequestProviderProvider;

  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  public UnlimitedLocationRequestJob_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationRequestProvider> locationRequestProviderProvider,
      Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {  
    // These asserts reject null providers only when assertions are enabled; otherwise a null
    // provider fails with a NullPointerException on the first injectMembers call.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert locationRequestProviderProvider != null;
    this.locationRequestProviderProvider = locationRequestProviderProvider;
    assert appStateTrackerDelegateProvider != null;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
  }

  public static MembersInjector<UnlimitedLocationRequestJob> create(Provider<Context> contextProvider, Provider<LocationRequestProvider> locationRequestProviderProvider, Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider) {  
    return new UnlimitedLocationRequestJob_MembersInjector(contextProvider, locationRequestProviderProvider, appStateTrackerDelegateProvider);
  }

  @Override
  public void injectMembers(UnlimitedLocationRequestJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Every call asks each provider anew, so whether two jobs share a context, request provider or
    // delegate depends on how those providers are scoped.
    instance.context = contextProvider.get();
    instance.locationRequestProvider = locationRequestProviderProvider.get();
    instance.appStateTrackerDelegate = appStateTrackerDelegateProvider.get();
  }
}
