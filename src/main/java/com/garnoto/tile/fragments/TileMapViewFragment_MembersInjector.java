/*
 * Fills the four dependency fields of a TileMapViewFragment by calling get() on each stored
 * Provider when injectMembers runs; the constructor and create only store the Providers.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TileMapViewFragment_MembersInjector implements MembersInjector<TileMapViewFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<RemoteControlStateMachineManager> remoteControlManagerProvider;

  private final Provider<LocationPersistor> locationPersistorProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public TileMapViewFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider, 
      Provider<RemoteControlStateMachineManager> remoteControlManagerProvider, 
      Provider<LocationPersistor> locationPersistorProvider, 
      Provider<PersistenceDelegate> persistenceDelegateProvider) {  
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.remoteControlManagerProvider = remoteControlManagerProvider;
    this.locationPersistorProvider = locationPersistorProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  public static MembersInjector<TileMapViewFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider, 
      Provider<RemoteControlStateMachineManager> remoteControlManagerProvider, 
      Provider<LocationPersistor> locationPersistorProvider, 
      Provider<PersistenceDelegate> persistenceDelegateProvider) {  
    return new TileMapViewFragment_MembersInjector(synchronousHandlerProvider, remoteControlManagerProvider, locationPersistorProvider, persistenceDelegateProvider);
  }

  @Override
  public void injectMembers(TileMapViewFragment instance) {
    // A null fragment throws before any Provider is asked. A Provider that throws partway leaves
    // the fields above it set and those below untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // TileMapViewFragment declares no synchronousHandler field of its own, so this assigns one it
    // inherits through BaseFragment, which must stay visible to this package for the line to
    // compile.
    instance.synchronousHandler = synchronousHandlerProvider.get();
    instance.remoteControlManager = remoteControlManagerProvider.get();
    instance.locationPersistor = locationPersistorProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
  }
}
