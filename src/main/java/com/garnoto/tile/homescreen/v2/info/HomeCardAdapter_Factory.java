/*
 * Supplies HomeCardAdapter instances through the javax.inject Provider interface. It holds three
 * presenter providers and resolves them only when get() runs. Nothing is cached here, so every
 * get() call builds a fresh adapter from whatever the three providers return at that moment.
 */
package com.garnoto.tile.homescreen.v2.info;

import com.garnoto.tile.homescreen.fragment.cards.info.InfoFindCardPresenter;
import com.garnoto.tile.homescreen.fragment.cards.registration.LirRegistrationTileCardPresenter;
import com.garnoto.tile.homescreen.promocard.PromoViewPresenter;

import javax.inject.Provider;

public final class HomeCardAdapter_Factory implements Provider {
  public final Provider<PromoViewPresenter> promoViewPresenterProvider;

  public final Provider<InfoFindCardPresenter> infoFindCardPresenterProvider;

  public final Provider<LirRegistrationTileCardPresenter> lirRegistrationTileCardPresenterProvider;

  public HomeCardAdapter_Factory(Provider<PromoViewPresenter> promoViewPresenterProvider,
      Provider<InfoFindCardPresenter> infoFindCardPresenterProvider,
      Provider<LirRegistrationTileCardPresenter> lirRegistrationTileCardPresenterProvider) {
    this.promoViewPresenterProvider = promoViewPresenterProvider;
    this.infoFindCardPresenterProvider = infoFindCardPresenterProvider;
    this.lirRegistrationTileCardPresenterProvider = lirRegistrationTileCardPresenterProvider;
  }

  /**
   * Arguments are evaluated left to right, so the promo, info-find and registration presenters are
   * fetched in that order. An exception from any of them stops construction.
   */
  @Override
  public Object get() {
    return new HomeCardAdapter(promoViewPresenterProvider.get(), infoFindCardPresenterProvider.get(), lirRegistrationTileCardPresenterProvider.get());
  }
}
