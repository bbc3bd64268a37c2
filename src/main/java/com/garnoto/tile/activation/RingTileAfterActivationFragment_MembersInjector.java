/*
 * Dagger members injector that fills the fragment's @Inject fields from providers. The base
 * fragment's synchronous handler is injected first through the base class's injector, then each
 * field of this class is assigned from its own provider. The fields are package-private, which is
 * what lets this class assign them directly.
 */
package com.garnoto.tile.activation;

import android.os.Handler;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.fragments.BaseFragment_MembersInjector;
import com.garnoto.tile.helpers.TileIconHelper;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.threads.SynchronousHandler;
import com.garnoto.tile.tiles.TilesListeners;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RingTileAfterActivationFragment_MembersInjector implements MembersInjector<RingTileAfterActivationFragment> {
  /**
   * Feeds the field declared on the base fragment, not a field of RingTileAfterActivationFragment.
   */
  private final Provider<SynchronousHandler> synchronousHandlerProvider;

  private final Provider<TileIconHelper> tileIconHelperProvider;

  private final Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider;

  private final Provider<TileBleClient> tileBleClientProvider;

  private final Provider<AddTileTypeManager> addTileTypeManagerProvider;

  /**
   * Supplies the plain Handler that the fragment posts its UI updates to, separate from the
   * synchronous handler above.
   */
  private final Provider<Handler> handlerProvider;

  private final Provider<TilesListeners> tilesListenersProvider;

  public RingTileAfterActivationFragment_MembersInjector(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<TileIconHelper> tileIconHelperProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<AddTileTypeManager> addTileTypeManagerProvider,
      Provider<Handler> handlerProvider,
      Provider<TilesListeners> tilesListenersProvider) {
    this.synchronousHandlerProvider = synchronousHandlerProvider;
    this.tileIconHelperProvider = tileIconHelperProvider;
    this.productArchetypeDelegateProvider = productArchetypeDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.addTileTypeManagerProvider = addTileTypeManagerProvider;
    this.handlerProvider = handlerProvider;
    this.tilesListenersProvider = tilesListenersProvider;
  }

  /**
   * Static wiring method used by generated components; it stores the providers without calling any
   * of them.
   */
  public static MembersInjector<RingTileAfterActivationFragment> create(
      Provider<SynchronousHandler> synchronousHandlerProvider,
      Provider<TileIconHelper> tileIconHelperProvider,
      Provider<ProductArchetypeDelegate> productArchetypeDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<AddTileTypeManager> addTileTypeManagerProvider,
      Provider<Handler> handlerProvider,
      Provider<TilesListeners> tilesListenersProvider) {
    return new RingTileAfterActivationFragment_MembersInjector(synchronousHandlerProvider, tileIconHelperProvider, productArchetypeDelegateProvider, tileBleClientProvider, addTileTypeManagerProvider, handlerProvider, tilesListenersProvider);
  }

  /**
   * Only delegates, so that injection through the interface and injection through the direct
   * method follow the same path.
   */
  @Override
  public void injectMembers(RingTileAfterActivationFragment instance) {
    injectFragment(instance);
  }

  public void injectFragment(RingTileAfterActivationFragment instance) {
    // Fails fast with a clear message instead of a later NullPointerException on a field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members go first, so a base injection that fails stops before this class's fields
    // are touched.
    BaseFragment_MembersInjector.injectSynchronousHandler(instance, synchronousHandlerProvider);
    // Every injection calls get() on each provider again, so unscoped bindings give each fragment
    // instance its own objects.
    instance.tileIconHelper = tileIconHelperProvider.get();
    instance.productArchetypeDelegate = productArchetypeDelegateProvider.get();
    instance.tileBleClient = tileBleClientProvider.get();
    instance.addTileTypeManager = addTileTypeManagerProvider.get();
    instance.handler = handlerProvider.get();
    instance.tilesListeners = tilesListenersProvider.get();
  }
}
