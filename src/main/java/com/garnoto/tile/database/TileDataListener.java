/*
 * Callbacks for store changes; each receives the affected items or the whole current list.
 */
package com.garnoto.tile.database;

import java.util.List;

public interface TileDataListener<T> {
    void onDbLoad(List<T> list);
    void onItemsCreated(List<T> list);
    void onItemsUpdated(List<T> list);
    void onItemDeleted(List<T> list);
    void onListChanged(List<T> list);
}
