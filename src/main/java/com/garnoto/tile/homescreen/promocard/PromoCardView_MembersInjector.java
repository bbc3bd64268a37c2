/*
 * Fills the presenter and purchaseLauncher fields of a PromoCardView from two providers, through
 * Dagger's MembersInjector interface. The constructor or create stores the providers. Each
 * injectMembers call then asks each provider once and hands the results to the two static setters,
 * which assign the fields directly.
 */
package com.garnoto.tile.homescreen.promocard;

import com.garnoto.tile.premium.PurchaseLauncher;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PromoCardView_MembersInjector implements MembersInjector<PromoCardView> {
    /**
     * Asked on every injectMembers call, so a provider that does not cache gives each view its own
     * presenter.
     */
    private final Provider<PromoViewPresenter> presenterProvider;
    private final Provider<PurchaseLauncher> purchaseLauncherProvider;

    public PromoCardView_MembersInjector(Provider<PromoViewPresenter> presenterProvider,
                                         Provider<PurchaseLauncher> purchaseLauncherProvider) {
        this.presenterProvider = presenterProvider;
        this.purchaseLauncherProvider = purchaseLauncherProvider;
    }

    public static MembersInjector<PromoCardView> create(Provider<PromoViewPresenter> presenterProvider,
                                                        Provider<PurchaseLauncher> purchaseLauncherProvider) {
        return new PromoCardView_MembersInjector(presenterProvider, purchaseLauncherProvider);
    }

    @Override
    public void injectMembers(PromoCardView instance) {
        // The presenter is set before the purchase launcher. If the presenter provider throws,
        // purchaseLauncher is never assigned.
        injectPresenter(instance, presenterProvider.get());
        injectPurchaseLauncher(instance, purchaseLauncherProvider.get());
    }

    public static void injectPurchaseLauncher(PromoCardView promoCardView, PurchaseLauncher purchaseLauncher) {
        promoCardView.purchaseLauncher = purchaseLauncher;
    }

    public static void injectPresenter(PromoCardView promoCardView, PromoViewPresenter promoViewPresenter) {
        promoCardView.presenter = promoViewPresenter;
    }
}
