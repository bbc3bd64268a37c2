/*
 * Builds a TwhActivateEarbudBannerRetriever from two providers: one of an RxJava BehaviorSubject
 * of Tile values and one of the true-wireless assembly helper.
 */
package com.garnoto.tile.banners.bannerretrievers;

import com.garnoto.tile.nux.activation.TrueWirelessAssemblyHelper;
import com.pelsaza.android.data.table.Tile;

import io.reactivex.subjects.BehaviorSubject;

import javax.inject.Provider;

public final class TwhActivateEarbudBannerRetriever_Factory implements Provider {
  public final Provider<BehaviorSubject<Tile>> tileSubject;
  public final Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelper;

  public TwhActivateEarbudBannerRetriever_Factory(Provider<BehaviorSubject<Tile>> tileSubject,
      Provider<TrueWirelessAssemblyHelper> trueWirelessAssemblyHelper) {
    this.tileSubject = tileSubject;
    this.trueWirelessAssemblyHelper = trueWirelessAssemblyHelper;
  }

  @Override
  public Object get() {
    // The subject object itself is passed, not its current value, so the retriever receives the
    // stream. Both providers are resolved on each call.
    return new TwhActivateEarbudBannerRetriever(tileSubject.get(), trueWirelessAssemblyHelper.get());
  }
}
