package com.garnoto.tile.listeners;

import com.pelsaza.android.data.table.Archetype;

/**
 * An interface to listen to the user selecting a particular archetype for a tile
 */
public interface TileArchetypeListListener {
    /**
     * Receives the Archetype object that the user picked.
     */
    void onArchetypeSelected(Archetype archetype);
}
