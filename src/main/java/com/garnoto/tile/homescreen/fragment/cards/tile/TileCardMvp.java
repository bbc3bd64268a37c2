/*
 * Declares the three-part contract for the home screen tile cards. A View is driven by showing or
 * hiding individual controls, banners and states, and by opening screens for one Tile. An Adapter
 * backs a RecyclerView and also receives promo card and item move callbacks through the two
 * listener interfaces it extends. A Presenter answers user actions on a Tile, serves the card list
 * by count and position, and follows the view's attach, resume and detach lifecycle.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.home.promocard.PromoCardView;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.homescreen.fragment.HomeCardTouchHelper;
import com.garnoto.tile.homescreen.fragment.cards.popup.CardPopupBuilder;
import com.garnoto.tile.presenters.BaseMvpView;
import com.garnoto.tile.tiles.Tile;

public interface TileCardMvp {
    /**
     * Visual elements come as show and hide pairs rather than one setter with a flag, so an
     * implementer must supply both halves of each pair.
     */
    interface View extends BaseMvpView {
        void showRingConfirmation(Tile tile);
        void showShareDialog(Tile tile);
        void showLocateScreen(Tile tile);

        /**
         * The third argument is an int named tile, not a Tile object.
         */
        void updateItemRange(int start, int count, int tile);

        void showLoadingIndicator();
        void hideLoadingIndicator();

        void showEmptyState();
        void hideEmptyState();

        void showErrorState();
        void hideErrorState();

        void showRingButton();
        void hideRingButton();

        void showLocateButton();
        void hideLocateButton();

        void showCallButton();
        void hideCallButton();

        void showMuteButton();
        void hideMuteButton();

        void showBatteryWarning();
        void hideBatteryWarning();

        void showConnectionStatus();
        void hideConnectionStatus();

        void showSubscriptionBanner();
        void hideSubscriptionBanner();

        void showPromoBanner();
        void hidePromoBanner();

        void showTileShareButton();
        void hideTileShareButton();

        GeoTarget getGeoTarget();
        void refreshLayout();

        void showRefreshing();
        void hideRefreshing();

        void showToast(String text);

        /**
         * The thumbnail can be set in two ways: from a Uri, or from a Picasso RequestCreator that
         * the caller has already configured.
         */
        void setThumbnailUri(Uri photoUri);
        void setThumbnail(RequestCreator requestCreator);

        void setTitle(String text);

        void showTileDetails(Tile tile);
        void showTileHistory(Tile tile);
        void showTileSettings(Tile tile);
        void showTileRename(Tile tile);
        void showTileDelete(Tile tile);
        void showTileShare(Tile tile);
        void showTileFind(Tile tile);
    }

    /**
     * Besides its own methods, an implementer must also handle the callbacks declared by
     * PromoCardView.PromoCardViewListener and HomeCardTouchHelper.ItemMoveListener.
     */
    interface Adapter extends PromoCardView.PromoCardViewListener, HomeCardTouchHelper.ItemMoveListener {
        RecyclerView.Adapter getAdapter();

        void refresh();
        void reload();

        void showPromoCard(PromoCard promoCard, String cardAction);

        int getCardTypeAt(int position);

        void removeCardAt(int position);

        int getCardPosition(int position);

        /**
         * Redeclared from PromoCardViewListener with the same signature, so it also appears as
         * part of the Adapter's own surface.
         */
        @Override
        void onPromoCardAnimatedOut();

        void onResume();
    }

    interface Presenter {
        CardPopupBuilder createPopupBuilder(Tile tile);

        void onFindClicked(Tile tile);

        void onRingClicked(Tile tile);

        void onMapClicked(Tile tile);

        void onDismissClicked(Tile tile);

        void onShareClicked(Tile tile);

        void onLocateClicked(Tile tile);

        void onNotifyClicked(Tile tile);

        void onHelpClicked(Tile tile);

        void onRemoveClicked(Tile tile);

        void onEditClicked(Tile tile);

        void onDetailsClicked(Tile tile);

        /**
         * getCount and getTile together let the list read tiles by index.
         */
        int getCount();
        Tile getTile(int position);

        /**
         * The View parameter here resolves to TileCardMvp.View declared above, not to an Android
         * view, because no android.view.View is imported.
         */
        void onTileClicked(View view, Tile tile);

        void reload();

        void onViewResumed();

        void onViewAttached();

        void onViewDetached();

        /**
         * Takes a source position and a target position, matching the item move callbacks the
         * Adapter receives.
         */
        void onItemMoved(int fromPosition, int toPosition);
    }
}
