package com.garnoto.tile.listeners;

/**
 * Told when the car dashboard's data changed, and how.
 */
public interface CarSmartUpdateListener {

    enum DataChangeType {
        NUMBER_ESSENTIALS_HAS_CHANGED,
        NUMBER_USER_TILE_HAS_CHANGED,
        UPDATE_OCCURRED_UNKNOWN_ANY_CHANGES
    }

    void onDataChanged(DataChangeType changeType);
}
