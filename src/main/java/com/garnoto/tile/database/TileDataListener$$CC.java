/*
 * Static no-op methods, one per TileDataListener callback, each taking a listener and a list and
 * ignoring both.
 */
package com.garnoto.tile.database;

import java.util.List;

public abstract class TileDataListener$$CC {
    public static void onDbLoad(TileDataListener listener, List list) { }
    public static void onItemsCreated(TileDataListener listener, List list) { }
    public static void onItemsUpdated(TileDataListener listener, List list) { }
    public static void onItemDeleted(TileDataListener listener, List list) { }
    public static void onListChanged(TileDataListener listener, List list) { }
}
