/*
 * Presenter for the screen listing who a node is shared with. loadNode looks the node up in
 * NodeCache and shows it; addNewSubscriber opens sharing for it; loadSubscribers re-reads the node
 * from the cache and returns its subscribers' emails. callListener passes a network call's outcome
 * to the view. loadNode must run first, since the other methods do nothing or return an empty list
 * while node is null.
 */
package com.garnoto.tile.share;

import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.garnoto.tile.tiles.truewireless.NodeShareHelperImpl;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.network.GenericCallListener;

import java.util.ArrayList;

public class NodeSubscribersPresenter extends BaseMvpPresenter<NodeSubscribersView> {

    public final TilesDelegate tilesDelegate;
    public final NodeCache nodeCache;
    public final ShareLaunchHelper shareLaunchHelper;
    public final NodeShareHelper nodeShareHelper;

    public Node node;
    /**
     * Kept even when the lookup fails, so callListener can still report which node a removal was
     * for.
     */
    public String nodeId;

    public NodeSubscribersPresenter(TilesDelegate tilesDelegate,
                                    NodeCache nodeCache,
                                    ShareLaunchHelper shareLaunchHelper,
                                    NodeShareHelperImpl nodeShareHelper) {
        this.tilesDelegate = tilesDelegate;
        this.nodeCache = nodeCache;
        this.shareLaunchHelper = shareLaunchHelper;
        this.nodeShareHelper = nodeShareHelper;
    }

    /**
     * Takes the node the screen is about from the cache; it shows its details when found.
     */
    public final void loadNode(String nodeId) {
        this.nodeId = nodeId;
        node = nodeCache.findNodeById(nodeId);
        // A node missing from the cache leaves the view unchanged.
        if (node != null && view != null) {
            view.showNodeDetails(node);
        }
    }

    /**
     * The "share" row: opens sharing of this node with someone new.
     */
    public final void addNewSubscriber() {
        if (node != null && view != null) {
            view.openSharing(node);
        }
    }

    public final ArrayList<String> loadSubscribers() {
        // No loaded node gives an empty list rather than null.
        if (node == null) {
            return new ArrayList<>();
        }
        String cachedId = node.getId();
        // Re-reading the cache means a node removed since loadNode gives an empty list and sets
        // node to null, which makes later addNewSubscriber calls do nothing.
        node = nodeCache.findNodeById(cachedId);
        if (node == null) {
            return new ArrayList<>();
        }
        String refreshedId = node.getId();
        ArrayList<String> subscribers = nodeShareHelper.getEmails(refreshedId);
        // Returns a new list, so callers can change it without touching the helper's list.
        return new ArrayList<>(subscribers);
    }

    /**
     * onSuccess reports a removal for the stored nodeId; onComplete and onError map to the
     * share-success and error states.
     */
    public final GenericCallListener callListener = new GenericCallListener() {
        @Override
        public final void onSuccess() {
            view.showSubscriberRemoved(nodeId);
        }

        @Override
        public final void onComplete() {
            view.showShareSuccess();
        }

        @Override
        public final void onError() {
            view.showError();
        }
    };

}
