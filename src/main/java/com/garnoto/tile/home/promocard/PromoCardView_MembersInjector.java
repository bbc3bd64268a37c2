/*
 * Assigns PromoCardView's presenter field from its provider; a null target throws
 * NullPointerException before any provider is queried.
 */
package com.garnoto.tile.home.promocard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoCardView_MembersInjector implements MembersInjector<PromoCardView>
{
    private final Provider<PromoViewPresenter> promoViewPresenterProvider;

    public PromoCardView_MembersInjector(Provider<PromoViewPresenter> promoViewPresenterProvider) {
        this.promoViewPresenterProvider = promoViewPresenterProvider;
    }

    public static MembersInjector<PromoCardView> create(Provider<PromoViewPresenter> promoViewPresenterProvider) {
        return new PromoCardView_MembersInjector(promoViewPresenterProvider);
    }

    @Override
    public void injectMembers(PromoCardView instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether views share a presenter depends on how
        // that provider is scoped.
        instance.promoViewPresenter = promoViewPresenterProvider.get();
    }
}
