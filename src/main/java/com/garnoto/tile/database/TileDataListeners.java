/*
 * Fans each store event out to every registered TileDataListener on the calling thread, which in
 * BaseTileDataSource2 is bgExecutor. Four of the five notify methods return early on an empty
 * list; notifyOnListChanged always calls its listeners, so an emptied store is still reported.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.common.BaseObservableListeners;

import java.util.List;

class TileDataListeners<T> extends BaseObservableListeners<TileDataListener<T>> {
    void notifyOnDbLoad(List<T> list) {
        if (list.isEmpty()) {
            return;
        }
        for (TileDataListener<T> listener : getIterable()) {
            listener.onDbLoad(list);
        }
    }

    void notifyOnItemsCreated(List<T> list) {
        if (list.isEmpty()) {
            return;
        }
        for (TileDataListener<T> listener : getIterable()) {
            listener.onItemsCreated(list);
        }
    }

    void notifyOnItemsUpdated(List<T> list) {
        if (list.isEmpty()) {
            return;
        }
        for (TileDataListener<T> listener : getIterable()) {
            listener.onItemsUpdated(list);
        }
    }

    void notifyOnItemDeleted(List<T> list) {
        if (list.isEmpty()) {
            return;
        }
        for (TileDataListener<T> listener : getIterable()) {
            listener.onItemDeleted(list);
        }
    }

    /**
     * No empty check here: listeners must learn when the list became empty.
     */
    void notifyOnListChanged(List<T> list) {
        for (TileDataListener<T> listener : getIterable()) {
            listener.onListChanged(list);
        }
    }
}
