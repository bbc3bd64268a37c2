package com.garnoto.tile.mvpviews;

import android.app.Activity;

import com.garnoto.tile.home.promocard.models.PromoBanner;
import com.garnoto.tile.presenters.BaseMvpView;

/**
 * View contract of the home promo card (homescreen.promocard.PromoCardView), driven by
 * PromoViewPresenter: the card's texts, image and banner, and what each promo action opens.
 */
public interface TilePromoView extends BaseMvpView {

    void setBanner(PromoBanner banner);

    void setTitle(String title);

    void setDescription(String description);

    void setButtonText(String buttonText);

    void setImage(String imageUrl);

    Activity getViewActivity();

    void openPromoLink(String url, String promoId);

    void showPromoError(String link);

    void showPromoEmpty();

    void onPromoDismissed();

    void onPromoClicked();

    void showPromoLoading();

    void hidePromoLoading();

    void showPromoMessage(String message);

    void showPromoCard();

    void hidePromoCard();
}
