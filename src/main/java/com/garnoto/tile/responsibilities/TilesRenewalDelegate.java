package com.garnoto.tile.responsibilities;

public interface TilesRenewalDelegate {

    /**
     * Whether any of the user's tiles is due for renewal.
     */
    boolean hasTilesToRenew();

    /**
     * Tells the renewal observer's listeners (TilesRenewalUIListener.showRunningLow) how many tiles
     * are due.
     */
    void refresh();
}
