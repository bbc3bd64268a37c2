/*
 * Package-private contract for a home screen view: show a promo card with its source, show tile
 * cards or none, and toggle the refreshing state.
 */
package com.garnoto.tile.homescreen.fragment;

import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.presenters.BaseMvpView;

interface HomeMvp {

    public interface View extends BaseMvpView {

        void showPromoCard(PromoCard promoCard, String source);

        void showNoCards();

        void showTileCards();

        void setRefreshing(boolean refreshing);
    }
}
