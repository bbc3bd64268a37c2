/*
 * Sets appStateTrackerDelegate and persistenceDelegate on a LocationStateReceiver from two
 * providers kept since construction; create is a static shortcut for the constructor.
 */
package com.garnoto.tile.receivers;

import com.garnoto.tile.responsibilities.AppStateTrackerDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationStateReceiver_MembersInjector implements MembersInjector<LocationStateReceiver> {
  private final Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  /**
   * Both asserts act only with assertions enabled. Otherwise a null provider is kept until
   * injectMembers calls it.
   */
  public LocationStateReceiver_MembersInjector(Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider) {  
    assert appStateTrackerDelegateProvider != null;
    this.appStateTrackerDelegateProvider = appStateTrackerDelegateProvider;
    assert persistenceDelegateProvider != null;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  public static MembersInjector<LocationStateReceiver> create(Provider<AppStateTrackerDelegate> appStateTrackerDelegateProvider, Provider<PersistenceDelegate> persistenceDelegateProvider) {  
      return new LocationStateReceiver_MembersInjector(appStateTrackerDelegateProvider, persistenceDelegateProvider);
  }

  @Override
  public void injectMembers(LocationStateReceiver instance) {  
    // A null receiver throws before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onReceive reads both fields before its background check, so each injection must set both for
    // that check to work.
    instance.appStateTrackerDelegate = appStateTrackerDelegateProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
  }
}
