/*
 * Supplies HomeCardProvider instances by holding six providers and resolving them on each get():
 * three presenters plus the promo card API, schedulers and subscription listeners. The static
 * create method is an alternative to the public constructor and takes the same providers in the
 * same order. Because no instance is kept, every get() yields a new HomeCardProvider.
 */
package com.garnoto.tile.homescreen.v2.info;

import com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter;
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter;
import com.garnoto.tile.homescreen.promocard.PromoCardApi;
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter;
import com.garnoto.tile.subscription.SubscriptionListeners;
import com.pelsaza.utils.android.TileSchedulers;

import javax.inject.Provider;

public final class HomeCardProvider_Factory implements Provider {
  public final Provider<PromoViewPresenter> promoViewPresenterProvider;

  public final Provider<InfoFindCardPresenter> infoFindCardPresenterProvider;

  public final Provider<LirRegistrationTileCardPresenter> lirRegistrationTileCardPresenterProvider;

  public final Provider<PromoCardApi> promoCardApiProvider;

  public final Provider<TileSchedulers> tileSchedulersProvider;

  public final Provider<SubscriptionListeners> subscriptionListenersProvider;

  public HomeCardProvider_Factory(Provider<PromoViewPresenter> promoViewPresenterProvider,
      Provider<InfoFindCardPresenter> infoFindCardPresenterProvider,
      Provider<LirRegistrationTileCardPresenter> lirRegistrationTileCardPresenterProvider,
      Provider<PromoCardApi> promoCardApiProvider, Provider<TileSchedulers> tileSchedulersProvider,
      Provider<SubscriptionListeners> subscriptionListenersProvider) {
    this.promoViewPresenterProvider = promoViewPresenterProvider;
    this.infoFindCardPresenterProvider = infoFindCardPresenterProvider;
    this.lirRegistrationTileCardPresenterProvider = lirRegistrationTileCardPresenterProvider;
    this.promoCardApiProvider = promoCardApiProvider;
    this.tileSchedulersProvider = tileSchedulersProvider;
    this.subscriptionListenersProvider = subscriptionListenersProvider;
  }

  /**
   * Each call asks all six providers in constructor order, left to right, and passes their results
   * straight into a new HomeCardProvider. If a provider throws, later ones are not called and
   * nothing is built. The raw Provider type means callers receive Object and must cast.
   */
  @Override
  public Object get() {
    return new HomeCardProvider(promoViewPresenterProvider.get(), infoFindCardPresenterProvider.get(), lirRegistrationTileCardPresenterProvider.get(), promoCardApiProvider.get(), tileSchedulersProvider.get(), subscriptionListenersProvider.get());
  }

  /**
   * Only forwards its arguments to the constructor and checks none of them, so a null provider
   * surfaces as a NullPointerException at the first get(), not here.
   */
  public static HomeCardProvider_Factory create(
      Provider<PromoViewPresenter> promoViewPresenterProvider,
      Provider<InfoFindCardPresenter> infoFindCardPresenterProvider,
      Provider<LirRegistrationTileCardPresenter> lirRegistrationTileCardPresenterProvider,
      Provider<PromoCardApi> promoCardApiProvider, Provider<TileSchedulers> tileSchedulersProvider,
      Provider<SubscriptionListeners> subscriptionListenersProvider) {
    return new HomeCardProvider_Factory(promoViewPresenterProvider, infoFindCardPresenterProvider, lirRegistrationTileCardPresenterProvider, promoCardApiProvider, tileSchedulersProvider, subscriptionListenersProvider);
  }
}
