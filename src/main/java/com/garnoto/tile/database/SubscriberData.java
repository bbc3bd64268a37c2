/*
 * Storage contract for Accessor items, adding nothing to BaseTileData.
 */
package com.garnoto.tile.database;

import com.garnoto.tile.tables.Accessor;

public interface SubscriberData extends BaseTileData<Accessor> {
}
