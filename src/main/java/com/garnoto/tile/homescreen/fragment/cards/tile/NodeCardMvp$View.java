/*
 * Declares the display operations a node card screen offers its presenter, on top of BaseMvpView.
 * These include show and hide pairs for progress, refresh, ring animation, upsell and dialogs,
 * whole-screen states such as empty, offline, loading, no permission and network error, views of a
 * single node such as details, map, location and settings, and setters for title, badge and
 * colours.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.presenters.BaseMvpView;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.TileLocation;

public interface NodeCardMvp$View extends BaseMvpView {
    void clearBadge();

    void close();

    void dismissPopup();

    GeoTarget getGeoTarget();

    void hideCards();

    void hideDialog();

    void hideProgress();

    void hideRefresh();

    void hideRingAnimation();

    void hideUpsell();

    /**
     * Takes a Picasso RequestCreator that the caller has already built, rather than a URL or
     * resource id.
     */
    void loadImage(RequestCreator requestCreator);

    boolean isNodeVisible(Node node);

    /**
     * Takes a boxed Integer, so a caller can pass null as well as a count.
     */
    void setBadgeCount(Integer count);

    /**
     * Takes three colour ints in the order background, text, accent.
     */
    void setCardColor(int backgroundColor, int textColor, int accentColor);

    void setRefreshing(boolean refreshing);

    void setTitle(String title);

    void showAddCardOptions();

    void showCardsOnboarding();

    void showConnectingState();

    void showEmptyState();

    void showFindMode();

    void showLoading();

    void showLocation(double latitude, double longitude);

    void showLocationUnavailable();

    void showMessage(String message);

    void showNetworkError();

    void showNoPermission();

    void showNoTiles();

    void showNodeDeleted(Node node);

    void showNodeDetails(Node node);

    void showNodeLocation(Node node);

    void showNodeMap(Node node);

    void showNodeRemovedMessage(Node node);

    void showNodeSettings(Node node);

    void showOfflineState();

    void showPermissionPrompt();

    void showProgress();

    void showPromoCard();

    void showRetry();

    void showRingAnimation();

    void showRingDialog();

    void showRingPrompt();

    void showSearchHint();

    void showSuccess();

    void showTileLocation(TileLocation tileLocation);

    void showToast(String text);

    void showUpdateBanner();

    void showUpsell();

    void updateNodeState(Node node, boolean enabled);

    void showDialog(String title, String message);
}
