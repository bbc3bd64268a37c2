package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.premium.PurchaseLauncher;

import dagger.MembersInjector;

/**
 * Writes PromoCardView's fields directly, so they must stay non-private. Both are null until these
 * methods run.
 */
public final class PromoCardView_MembersInjector implements MembersInjector<PromoCardView> {
    public static void injectPurchaseLauncher(PromoCardView promoCardView, PurchaseLauncher purchaseLauncher) {
        promoCardView.purchaseLauncher = purchaseLauncher;
    }

    public static void injectPresenter(PromoCardView promoCardView, PromoViewPresenter promoViewPresenter) {
        promoCardView.presenter = promoViewPresenter;
    }
}
