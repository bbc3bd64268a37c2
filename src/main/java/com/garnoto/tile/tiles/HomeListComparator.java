/*
 * Orders nodes for the home list by ascending UI index, then non-tag nodes before tag nodes, then
 * newest activation first.
 */
package com.garnoto.tile.tiles;

import com.pelsaza.android.data.table.Node;

import java.util.Comparator;

public class HomeListComparator implements Comparator<Node> {

    public static int compareNodes(Node node1, Node node2) {
        //sort by <uiindex, tag type, newest activation timestamp>
        int indexDiff = Integer.valueOf(node1.getUiIndex()).compareTo(Integer.valueOf(node2.getUiIndex()));
        if (indexDiff != 0) {
            return indexDiff;
        }

        if (!node1.isTagType() && node2.isTagType()) {
            return -1;
        } else if (node1.isTagType() && !node2.isTagType()) {
            return 1;
        }

        // The comparison is reversed: stamps 200 and 100 give -1, so the node activated at 200
        // sorts first; equal stamps return 0.
        long time1 = node1.getActivationTimestamp();
        long time2 = node2.getActivationTimestamp();
        if (time1 < time2) return 1;
        else if (time1 > time2) return -1;
        return 0;
    }

    @Override
    public int compare(Node node1, Node node2) {
        return compareNodes(node1, node2);
    }
}
