/*
 * Holds a sorted copy of NodeCache's nodes for the card list, built in the constructor so nodes is
 * set before any other call. Drag moves reorder the copy by adjacent swaps that also rewrite UI
 * indexes. pauseSorting stops sortNodes from replacing the copy, and saveOrder writes the order
 * back to the cache and lifts the pause, so the calls run pause, then moves, then save.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import com.garnoto.tile.tiles.PromotingTileComparator;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Group;
import com.pelsaza.android.data.table.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class TileCardModel {
    public final NodeCache nodeCache;
    public List<Node> nodes;
    public final PromotingTileComparator comparator;
    public boolean sortPaused = false;

    @Inject
    public TileCardModel(NodeCache nodeCache, PromotingTileComparator promotingTileComparator) {
        this.nodeCache = nodeCache;
        this.comparator = promotingTileComparator;
        sortNodes();
    }

    public List<Node> getNodes() {
        return nodes;
    }

    public int indexOfNode(String nodeId) {
        for (int i = 0; i < nodes.size(); i++) {
            Node node = nodes.get(i);
            if (matchesNodeOrChild(nodeId, node)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares counts only, so a cache that holds different nodes in the same number still reads
     * as in sync.
     */
    public boolean isOutOfSync() {
        return nodes.size() != nodeCache.getNodes().size();
    }

    public final boolean matchesNodeOrChild(String nodeId, Node node) {
        // A Group also matches when the id is one of its child ids, so indexOfNode gives the
        // group's position for a child's id.
        return (node instanceof Group && ((Group) node).getChildIds().contains(nodeId)) || node.getId().equals(nodeId);
    }

    /**
     * Moving from 1 to 3 swaps 1 with 2, then 2 with 3, so the node lands at 3 and the nodes in
     * between shift left by one.
     */
    public void moveNode(int fromPos, int toPos) {
        if (fromPos < toPos) {
            for (int i = fromPos; i < toPos; i++) {
                swapNodes(i, i + 1);
            }
            return;
        }
        for (int i = fromPos; i > toPos; i--) {
            swapNodes(i, i - 1);
        }
    }

    public void saveOrder() {
        nodeCache.updateUiIndexes(nodes);
        sortPaused = false;
    }

    public void pauseSorting() {
        sortPaused = true;
    }

    public void sortNodes() {
        if (sortPaused) {
            return;
        }

        nodes = new ArrayList<>(nodeCache.getNodes());
        Collections.sort(nodes, comparator);
    }

    public final void swapNodes(int fromPos, int toPos) {
        nodes.get(fromPos).setUiIndex(toPos);
        nodes.get(toPos).setUiIndex(fromPos);
        Collections.swap(nodes, fromPos, toPos);
    }
}
