/*
 * Builds FocusManager for Dagger from nine providers. get() wraps four of them in DoubleCheck.lazy
 * so they are resolved only when FocusManager first uses them: the tiles delegate, the BLE control
 * delegate, the Tile BLE client and the user Tile connection policy. The other five are resolved
 * immediately. newInstance then calls the FocusManager constructor in the same order, and create()
 * stores the providers without resolving anything.
 */
package com.garnoto.tile.ble;

import android.os.Handler;

import com.garnoto.tile.ble.connect.UserTileConnectionPolicy;
import com.garnoto.tile.responsibilities.BleControlDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.ble.TileEvent;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import io.reactivex.Observable;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class FocusManager_Factory implements Factory<FocusManager> {
  public final Provider<TilesDelegate> tilesDelegateProvider;

  public final Provider<BleControlDelegate> bleControlDelegateProvider;

  public final Provider<TileBleClient> tileBleClientProvider;

  public final Provider<TileSeenListeners> tileSeenListenersProvider;

  public final Provider<Executor> executorProvider;

  public final Provider<UserTileConnectionPolicy> userTileConnectionPolicyProvider;

  public final Provider<Handler> handlerProvider;

  public final Provider<DateProvider> dateProviderProvider;

  /**
   * Two provider layers: this javax Provider yields a Provider of Observable<TileEvent>. get()
   * below hands FocusManager that inner provider, and no Observable is obtained in this class.
   */
  public final Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventObservableProvider;

  /**
   * Only stores the providers. Nothing is resolved until get().
   */
  public FocusManager_Factory(Provider<TilesDelegate> tilesDelegateProvider,
      Provider<BleControlDelegate> bleControlDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<TileSeenListeners> tileSeenListenersProvider, Provider<Executor> executorProvider,
      Provider<UserTileConnectionPolicy> userTileConnectionPolicyProvider,
      Provider<Handler> handlerProvider, Provider<DateProvider> dateProviderProvider,
      Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventObservableProvider) {
    this.tilesDelegateProvider = tilesDelegateProvider;
    this.bleControlDelegateProvider = bleControlDelegateProvider;
    this.tileBleClientProvider = tileBleClientProvider;
    this.tileSeenListenersProvider = tileSeenListenersProvider;
    this.executorProvider = executorProvider;
    this.userTileConnectionPolicyProvider = userTileConnectionPolicyProvider;
    this.handlerProvider = handlerProvider;
    this.dateProviderProvider = dateProviderProvider;
    this.tileEventObservableProvider = tileEventObservableProvider;
  }

  @Override
  public FocusManager get() {
    // Each Lazy keeps its value after its first get(). Every call here makes new Lazy wrappers and
    // a new FocusManager, so separate managers do not share that memoizing through this factory.
    return newInstance(DoubleCheck.lazy(tilesDelegateProvider), DoubleCheck.lazy(bleControlDelegateProvider), DoubleCheck.lazy(tileBleClientProvider), tileSeenListenersProvider.get(), executorProvider.get(), DoubleCheck.lazy(userTileConnectionPolicyProvider), handlerProvider.get(), dateProviderProvider.get(), tileEventObservableProvider.get());
  }

  public static FocusManager_Factory create(Provider<TilesDelegate> tilesDelegateProvider,
      Provider<BleControlDelegate> bleControlDelegateProvider,
      Provider<TileBleClient> tileBleClientProvider,
      Provider<TileSeenListeners> tileSeenListenersProvider, Provider<Executor> executorProvider,
      Provider<UserTileConnectionPolicy> userTileConnectionPolicyProvider,
      Provider<Handler> handlerProvider, Provider<DateProvider> dateProviderProvider,
      Provider<com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>>> tileEventObservableProvider) {
    return new FocusManager_Factory(tilesDelegateProvider, bleControlDelegateProvider, tileBleClientProvider, tileSeenListenersProvider, executorProvider, userTileConnectionPolicyProvider, handlerProvider, dateProviderProvider, tileEventObservableProvider);
  }

  /**
   * The executor arrives as bleExecutor and the handler as bgHandler. A caller passing its own
   * objects must supply Lazy wrappers for the four deferred dependencies.
   */
  public static FocusManager newInstance(Lazy<TilesDelegate> tilesDelegate,
      Lazy<BleControlDelegate> bleControlDelegate, Lazy<TileBleClient> tileBleClient,
      TileSeenListeners tileSeenListeners, Executor bleExecutor,
      Lazy<UserTileConnectionPolicy> userTileConnectionPolicy, Handler bgHandler,
      DateProvider dateProvider, com.pelsaza.utils.kotlin.Provider<Observable<TileEvent>> tileEventObservable) {
    return new FocusManager(tilesDelegate, bleControlDelegate, tileBleClient, tileSeenListeners, bleExecutor, userTileConnectionPolicy, bgHandler, dateProvider, tileEventObservable);
  }
}
