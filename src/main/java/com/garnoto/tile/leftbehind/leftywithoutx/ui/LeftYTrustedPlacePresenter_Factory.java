/*
 * Dagger factory that builds a new LeftYTrustedPlacePresenter from four dependency providers. get
 * pulls each dependency from its provider at call time, so scoping is decided by those providers
 * rather than here; create wires the factory and newInstance constructs directly from ready
 * dependencies.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.os.Handler;

import com.garnoto.tile.searchaddress.TileDraggableMapWithReverseGeocoder;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class LeftYTrustedPlacePresenter_Factory implements Provider {
  public final Provider<TrustedPlaceManager> trustedPlaceManagerProvider;
  public final Provider<TileDraggableMapWithReverseGeocoder> tileDraggableMapWithReverseGeocoderProvider;
  public final Provider<Executor> executorProvider;
  public final Provider<Handler> handlerProvider;

  public LeftYTrustedPlacePresenter_Factory(Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<TileDraggableMapWithReverseGeocoder> tileDraggableMapWithReverseGeocoderProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider) {
    this.trustedPlaceManagerProvider = trustedPlaceManagerProvider;
    this.tileDraggableMapWithReverseGeocoderProvider = tileDraggableMapWithReverseGeocoderProvider;
    this.executorProvider = executorProvider;
    this.handlerProvider = handlerProvider;
  }

  public static LeftYTrustedPlacePresenter_Factory create(Provider<TrustedPlaceManager> trustedPlaceManagerProvider, Provider<TileDraggableMapWithReverseGeocoder> tileDraggableMapWithReverseGeocoderProvider, Provider<Executor> executorProvider, Provider<Handler> handlerProvider) {
    return new LeftYTrustedPlacePresenter_Factory(trustedPlaceManagerProvider, tileDraggableMapWithReverseGeocoderProvider, executorProvider, handlerProvider);
  }

  /**
   * The raw Provider type makes get return Object; the members injector casts it back to the
   * presenter.
   */
  @Override
  public Object get() {
    // Arguments are fetched in constructor order, and every call yields a new presenter.
    return newInstance(this.trustedPlaceManagerProvider.get(), this.tileDraggableMapWithReverseGeocoderProvider.get(), this.executorProvider.get(), this.handlerProvider.get());
  }

  /**
   * Skips the providers, for callers that already hold all four dependencies.
   */
  public static LeftYTrustedPlacePresenter newInstance(TrustedPlaceManager paramTrustedPlaceManager, TileDraggableMapWithReverseGeocoder paramTileDraggableMapWithReverseGeocoder, Executor paramExecutor, Handler paramHandler) {
    return new LeftYTrustedPlacePresenter(paramTrustedPlaceManager, paramTileDraggableMapWithReverseGeocoder, paramExecutor, paramHandler);
  }
}
