/*
 * Declares the presenter side of the node cards. It supplies the card count and the Node at each
 * position, builds a popup for a node, and receives user actions on cards (clicks, swipes, moves,
 * long presses, ring, share, directions), lifecycle events, and updates to tiles and their
 * locations.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import com.garnoto.tile.homescreen.fragment.cards.popup.CardPopupBuilder;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.data.table.TileLocation;

public interface NodeCardMvp$Presenter {
    CardPopupBuilder buildPopup(Node node);

    int getCardCount();

    Node getNodeAt(int position);

    boolean isNodeSelectable(Node node);

    void onAddCardClicked();

    void onCardMoved(int fromPosition, int toPosition);

    void onCardsRefresh();

    void onDestroy();

    void onNodeClicked(Node node);

    void onNodeDetailsClicked(Node node);

    void onNodeDismissed(Node node);

    void onNodeFindClicked(Node node);

    void onNodeLongPressed(Node node);

    void onNodeRemoveRequested(Node node);

    void onNodeSwiped(Node node);

    void onNodeUpdated(Node node);

    void onNodeRingClicked(Node node);

    void onNodeMenuClicked(Node node);

    void onNodeShareClicked(Node node);

    void onNodeDirectionsClicked(Node node);

    void onPause();

    void onRefreshRequested();

    void onResume();

    /**
     * Gets both the Tile and its new TileLocation, unlike the callbacks above that take only a
     * Node.
     */
    void onTileLocationUpdated(Tile tile, TileLocation tileLocation);

    void onTilesUpdated();

    void bindView(NodeCardMvp$View mvpView, Node node);

    void onNodeSelected(Node node);
}
