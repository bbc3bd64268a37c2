package app.home.cards.node.view.defaults.impl;

import com.garnoto.tile.homescreen.fragment.cards.tile.NodeCardMvp$View;

/**
 * Default bodies of the node card view methods that a card view does not override (the interface's
 * default implementations); each does nothing.
 */
public final class NodeCardViewHelper {
    private NodeCardViewHelper() {
    }

    public static void showProgress(NodeCardMvp$View view) {
    }

    public static void showNetworkError(NodeCardMvp$View view) {
    }

    public static void showRingDialog(NodeCardMvp$View view) {
    }

    public static void showSearchHint(NodeCardMvp$View view) {
    }

    public static void showAddCardOptions(NodeCardMvp$View view) {
    }

    public static void setBadgeCount(NodeCardMvp$View view, Integer count) {
    }

    public static void clearBadge(NodeCardMvp$View view) {
    }
}
