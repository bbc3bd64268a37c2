/*
 * Applies one change to the head of the history adapter's item list and tells the adapter which
 * rows changed. Mode 0 removes a leading CurrentlyConnectedItem together with the row that follows
 * it. Any other mode puts a fresh CurrentlyConnectedItem at index 0, and adds a NowTimeItem at
 * index 1 only when no connected item was already there. Each path then calls clearMostRecentAt
 * with the index where the remaining entries start: 0 after a removal, 2 after an insert or
 * replace.
 */
package com.garnoto.tile.locationhistory.view.list;

import com.garnoto.tile.views.recyclerview.RvItem;

import java.util.List;

public final class HistoryUpdateRunnable implements Runnable {
    public final int mode;
    public final HistoryAdapterV1 adapter;

    public HistoryUpdateRunnable(HistoryAdapterV1 adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        HistoryAdapterV1 adapter = this.adapter;
        switch (mode) {
            case 0: /* remove the currently connected item and its time row */ {
                List<RvItem> items = adapter.items;
                if (!items.isEmpty() && items.get(0) instanceof CurrentlyConnectedItem) {
                    items.remove(0);
                    // Index 0 is removed twice because the first removal shifts the time row from
                    // index 1 down to 0.
                    items.remove(0);
                    adapter.notifyItemRangeRemoved(0, 2);
                    adapter.clearMostRecentAt(0);
                    return;
                }
                return;
            }
            default: /* add or replace the currently connected item */ {
                // A new item is built on every run, even when one is already shown.
                CurrentlyConnectedItem currentlyConnectedItem = new CurrentlyConnectedItem(adapter.clock, adapter.dateFormatter, adapter, adapter.clusterSelectListener);
                List<RvItem> items = adapter.items;
                if (!items.isEmpty() && items.get(0) instanceof CurrentlyConnectedItem) {
                    // Replacing keeps the existing row at index 1, so only one change is signalled
                    // instead of two inserts.
                    items.set(0, currentlyConnectedItem);
                    adapter.notifyItemChanged(0);
                } else {
                    items.add(0, currentlyConnectedItem);
                    adapter.notifyItemInserted(0);
                    items.add(1, new NowTimeItem());
                    adapter.notifyItemInserted(1);
                }
                adapter.clearMostRecentAt(2);
                return;
            }
        }
    }
}
