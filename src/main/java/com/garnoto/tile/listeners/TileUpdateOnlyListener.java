package com.garnoto.tile.listeners;

/**
 * Abstract {@link TilesListener} with empty implementations of all
 * callbacks except {@link #onTilesRefreshed()}.
 */
public abstract class TileUpdateOnlyListener implements TilesListener {

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSyncStarted() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onSyncFinished() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTileUpdated(String uuid) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTileAdded(String uuid) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTileRemoved(String uuid) {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onTileFlagged(String uuid) {
    }
}
