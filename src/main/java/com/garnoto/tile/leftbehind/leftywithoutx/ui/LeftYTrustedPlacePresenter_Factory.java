package com.garnoto.tile.leftbehind.leftywithoutx.ui;

import android.os.Handler;

import com.garnoto.tile.searchaddress.TileDraggableMapWithReverseGeocoder;
import com.garnoto.tile.trustedplace.TrustedPlaceManager;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Builds presenters from dependencies passed in. newInstance adds nothing beyond calling the
 * constructor.
 */
public final class LeftYTrustedPlacePresenter_Factory implements Provider {
  public static LeftYTrustedPlacePresenter newInstance(TrustedPlaceManager paramTrustedPlaceManager, TileDraggableMapWithReverseGeocoder paramTileDraggableMapWithReverseGeocoder, Executor paramExecutor, Handler paramHandler) {
    return new LeftYTrustedPlacePresenter(paramTrustedPlaceManager, paramTileDraggableMapWithReverseGeocoder, paramExecutor, paramHandler);
  }
}
