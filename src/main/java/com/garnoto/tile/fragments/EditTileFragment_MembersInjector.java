/*
 * Fills the thirteen injected fields of EditTileFragment from Dagger providers. The constructor
 * and the static create take the providers in one fixed order and only store them; nothing is
 * fetched until injectMembers runs. Each injectMembers call asks every provider for a value, in
 * the same order as the fields are declared, and assigns it straight into the fragment. Whether
 * the fragment gets a new or a shared object therefore depends on each binding. A null fragment
 * throws NullPointerException before any provider is called.
 */
package com.garnoto.tile.fragments;

import android.os.Handler;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.edittile.EditTilePresenter;
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager;
import com.garnoto.tile.featureflags.SuppressReverseRingFeatureManager;
import com.garnoto.tile.helpers.TileIconHelper;
import com.garnoto.tile.responsibilities.CustomizableSongDelegate;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.threads.SynchronousHandler;
import com.garnoto.tile.tiles.ReverseRingManager;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.PicassoDiskBacked;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditTileFragment_MembersInjector implements MembersInjector<EditTileFragment> {
  /**
   * Each field holds a provider, not a value; get() is called once per injectMembers call and
   * never in the constructor.
   */
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<TileIconHelper> tileIconHelperProvider;

  private final Provider<PicassoDiskBacked> picassoDiskBackedProvider;

  private final Provider<TilesDelegate> tilesDelegateProvider;

  /**
   * The reverse-ring manager and its suppress feature manager are separate bindings injected side
   * by side into the fragment.
   */
  private final Provider<ReverseRingManager> reverseRingManagerProvider;

  private final Provider<SuppressReverseRingFeatureManager> suppressReverseRingFeatureManagerProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  /**
   * Feeds the fragment field customSongDelegate, whose name differs from this provider's.
   */
  private final Provider<CustomizableSongDelegate> customizableSongDelegateProvider;

  /**
   * Feeds the fragment field assetDelegate, whose name also differs from this provider's.
   */
  private final Provider<DefaultAssetDelegate> defaultAssetDelegateProvider;

  private final Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<EditTilePresenter> editTilePresenterProvider;

  /**
   * A plain android.os.Handler, separate from the SynchronousHandler provider at the top; each
   * reaches the fragment as its own field.
   */
  private final Provider<Handler> handlerProvider;

  /**
   * Stores the providers only; no provider is invoked here, so creating the injector does not
   * touch any binding.
   */
  public EditTileFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider, 
      Provider<TileIconHelper> tileIconHelperProvider, 
      Provider<PicassoDiskBacked> picassoDiskBackedProvider, 
      Provider<TilesDelegate> tilesDelegateProvider, 
      Provider<ReverseRingManager> reverseRingManagerProvider, 
      Provider<SuppressReverseRingFeatureManager> suppressReverseRingFeatureManagerProvider, 
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider, 
      Provider<CustomizableSongDelegate> customizableSongDelegateProvider, 
      Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, 
      Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, 
      Provider<TileBleClient> tileBleClientProvider, 
      Provider<EditTilePresenter> editTilePresenterProvider, 
      Provider<Handler> handlerProvider) {  
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.tileIconHelperProvider = tileIconHelperProvider;
    this.picassoDiskBackedProvider = picassoDiskBackedProvider;
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.reverseRingManagerProvider = reverseRingManagerProvider;
    this.suppressReverseRingFeatureManagerProvider = suppressReverseRingFeatureManagerProvider;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    this.customizableSongDelegateProvider = customizableSongDelegateProvider;
    this.defaultAssetDelegateProvider = defaultAssetDelegateProvider;
    this.debugOptionsFeatureManagerProvider = debugOptionsFeatureManagerProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.editTilePresenterProvider = editTilePresenterProvider;
    this.handlerProvider = handlerProvider;
  }

  /**
   * Static factory that passes every argument unchanged, in the same order, to the constructor.
   */
  public static MembersInjector<EditTileFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider, 
      Provider<TileIconHelper> tileIconHelperProvider, 
      Provider<PicassoDiskBacked> picassoDiskBackedProvider, 
      Provider<TilesDelegate> tilesDelegateProvider, 
      Provider<ReverseRingManager> reverseRingManagerProvider, 
      Provider<SuppressReverseRingFeatureManager> suppressReverseRingFeatureManagerProvider, 
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider, 
      Provider<CustomizableSongDelegate> customizableSongDelegateProvider, 
      Provider<DefaultAssetDelegate> defaultAssetDelegateProvider, 
      Provider<DebugOptionsFeatureManager> debugOptionsFeatureManagerProvider, 
      Provider<TileBleClient> tileBleClientProvider, 
      Provider<EditTilePresenter> editTilePresenterProvider, 
      Provider<Handler> handlerProvider) {  
    return new EditTileFragment_MembersInjector(synchronousHandlerProvider, tileIconHelperProvider, picassoDiskBackedProvider, tilesDelegateProvider, reverseRingManagerProvider, suppressReverseRingFeatureManagerProvider, productArchetypeDelegateProvider, customizableSongDelegateProvider, defaultAssetDelegateProvider, debugOptionsFeatureManagerProvider, tileBleClientProvider, editTilePresenterProvider, handlerProvider);
  }

  @Override
  public void injectMembers(EditTileFragment instance) {  
    // Fails before any get() call, so no provider runs for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments follow the field declaration order, and no assignment reads another field.
    instance.synchronousHandler = synchronousHandlerProvider.get();
    instance.tileIconHelper = tileIconHelperProvider.get();
    instance.picassoDiskBacked = picassoDiskBackedProvider.get();
    instance.tilesDelegate = tilesDelegateProvider.get();
    instance.reverseRingManager = reverseRingManagerProvider.get();
    instance.suppressReverseRingFeatureManager = suppressReverseRingFeatureManagerProvider.get();
    instance.productArchetypeDelegate = productArchetypeDelegateProvider.get();
    // Two fields are renamed on the way in: this line and the next write customSongDelegate and
    // assetDelegate.
    instance.customSongDelegate = customizableSongDelegateProvider.get();
    instance.assetDelegate = defaultAssetDelegateProvider.get();
    instance.debugOptionsFeatureManager = debugOptionsFeatureManagerProvider.get();
    instance.tileBleClient = tileBleClientProvider.get();
    instance.editTilePresenter = editTilePresenterProvider.get();
    // The handler is assigned last; nothing here checks any provided value for null.
    instance.handler = handlerProvider.get();
  }
}
