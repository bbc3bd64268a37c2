/*
 * Dagger members injector that sets GeofenceBroadcastReceiver's geofenceControllerDelegate field
 * from a Provider each time injectMembers is called.
 */
package com.garnoto.tile.services;

import com.garnoto.tile.responsibilities.GeofenceControllerDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeofenceBroadcastReceiver_MembersInjector implements MembersInjector<GeofenceBroadcastReceiver> {
  private final Provider<GeofenceControllerDelegate> geofenceControllerDelegateProvider;

  public GeofenceBroadcastReceiver_MembersInjector(Provider<GeofenceControllerDelegate> geofenceControllerDelegateProvider) {  
    // The assert only runs when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert geofenceControllerDelegateProvider != null;
    this.geofenceControllerDelegateProvider = geofenceControllerDelegateProvider;
  }

  public static MembersInjector<GeofenceBroadcastReceiver> create(Provider<GeofenceControllerDelegate> geofenceControllerDelegateProvider) {  
      return new GeofenceBroadcastReceiver_MembersInjector(geofenceControllerDelegateProvider);
  }

  @Override
  public void injectMembers(GeofenceBroadcastReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether receivers share one delegate depends on the
    // provider's scope.
    instance.geofenceControllerDelegate = geofenceControllerDelegateProvider.get();
  }
}
