package com.garnoto.tile.share;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.garnoto.tile.R;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.subscription.SubscriptionDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeShareHelper;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.network.GenericCallListener;
import com.pelsaza.android.responsibilities.AuthenticationDelegate;

/**
 * Starts the share flows for a Tile or node: the share screen when nothing is shared yet, the
 * subscribers list once it is, and the unsubscribe call for a grantee.
 */
public class ShareLaunchHelper {
    public static final String DEFAULT_SOURCE = "detail_screen";

    public final TileEventAnalyticsDelegate analyticsDelegate;
    public final AuthenticationDelegate authenticationDelegate;
    public final TilesDelegate tilesDelegate;
    public final NodeCache nodeCache;
    public final SubscriptionDelegate subscriptionDelegate;
    public final NodeShareHelper nodeShareHelper;

    public ShareLaunchHelper(TileEventAnalyticsDelegate analyticsDelegate,
                             AuthenticationDelegate authenticationDelegate,
                             TilesDelegate tilesDelegate,
                             NodeCache nodeCache,
                             SubscriptionDelegate subscriptionDelegate,
                             NodeShareHelper nodeShareHelper) {
        this.analyticsDelegate = analyticsDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.tilesDelegate = tilesDelegate;
        this.nodeCache = nodeCache;
        this.subscriptionDelegate = subscriptionDelegate;
        this.nodeShareHelper = nodeShareHelper;
    }

    public boolean isShareable(Node node) {
        return node != null && !node.isGroupType() && !node.isPhoneTileType()
                && !nodeShareHelper.isGrantee(node.getId());
    }

    public boolean canShare(Tile tile) {
        return tile != null && (!tile.isSharedWithOthers() || subscriptionDelegate.isPremium());
    }

    public boolean isTileShared(Tile tile) {
        return tile != null && tile.isSharedWithOthers();
    }

    public void launchShare(Context context, Tile tile) {
        launchShare(context, tile, DEFAULT_SOURCE);
    }

    public void launchShare(Context context, Tile tile, String source) {
        if (tile == null) {
            return;
        }
        // The tile-based share screens are older copies of the node screens;
        // the node flow picks the subscriber list or the share screen for this tile.
        launchShare(context, nodeCache.findNodeById(tile.getTileUuid()), source);
    }

    public void launchShare(Context context, Node node) {
        launchShare(context, node, DEFAULT_SOURCE);
    }

    public void launchShare(Context context, Node node, String source) {
        if (node == null) {
            return;
        }
        if (nodeShareHelper.isGranter(node.getId())) {
            context.startActivity(new Intent(context, NodeSubscribersActivity.class)
                    .putExtra("node_id", node.getId())
                    .putExtra("origin_screen", source));
        } else {
            context.startActivity(new Intent(context, ShareNodeActivity.class)
                    .putExtra("EXTRA_NODE_ID", node.getId())
                    .putExtra("EXTRA_TILE_NAME", node.getName()));
        }
    }

    /**
     * Offers the share flow again for a node that was removed, when the node can be shared.
     */
    public void launchShareOptions(Context context, Node node) {
        if (isShareable(node)) {
            launchShare(context, node);
        }
    }

    public Dialog createInfoDialog(Context context, int titleResId, int messageResId) {
        return new AlertDialog.Builder(context)
                .setTitle(titleResId)
                .setMessage(messageResId)
                .setPositiveButton(R.string.ok, null)
                .create();
    }

    /**
     * A grantee removes itself from the node shared with it by the given email.
     */
    public void unsubscribe(Context context, Node node, String email) {
        tilesDelegate.unshareTile(node.getId(), email, new GenericCallListener.Stub());
    }
}
