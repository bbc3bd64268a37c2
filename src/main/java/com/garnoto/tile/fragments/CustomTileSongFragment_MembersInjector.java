/*
 * Fills the four injected fields of CustomTileSongFragment from Dagger providers. The constructor
 * and create only store the providers. Each injectMembers call asks every provider for a value and
 * assigns it, so whether an instance is new or shared depends on how each binding is provided. A
 * null instance is rejected with a NullPointerException before any field is touched.
 */
package com.garnoto.tile.fragments;

import com.garnoto.tile.responsibilities.CustomizableSongDelegate;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.threads.SynchronousHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomTileSongFragment_MembersInjector implements MembersInjector<CustomTileSongFragment> {
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<CustomizableSongDelegate> customizableSongDelegateProvider;

  private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;

  private final Provider<PersistenceDelegate> persistenceDelegateProvider;

  public CustomTileSongFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider, 
      Provider<CustomizableSongDelegate> customizableSongDelegateProvider, 
      Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, 
      Provider<PersistenceDelegate> persistenceDelegateProvider) {  
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.customizableSongDelegateProvider = customizableSongDelegateProvider;
    this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
    this.persistenceDelegateProvider = persistenceDelegateProvider;
  }

  /**
   * Behaves the same as the constructor and takes its parameters in the same order.
   */
  public static MembersInjector<CustomTileSongFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider, 
      Provider<CustomizableSongDelegate> customizableSongDelegateProvider, 
      Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, 
      Provider<PersistenceDelegate> persistenceDelegateProvider) {  
    return new CustomTileSongFragment_MembersInjector(synchronousHandlerProvider, customizableSongDelegateProvider, defaultAssetDelegateProvider, persistenceDelegateProvider);
  }

  @Override
  public void injectMembers(CustomTileSongFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // synchronousHandler is not declared in CustomTileSongFragment itself, so this assigns an
    // inherited field along with the fragment's own fields.
    instance.synchronousHandler = synchronousHandlerProvider.get();
    // Field names differ from provider names here: customizableSongDelegateProvider feeds
    // customSongDelegate, and defaultAssetDelegateProvider feeds assetDelegate.
    instance.customSongDelegate = customizableSongDelegateProvider.get();
    instance.assetDelegate = defaultAssetDelegateProvider.get();
    instance.persistenceDelegate = persistenceDelegateProvider.get();
  }
}
