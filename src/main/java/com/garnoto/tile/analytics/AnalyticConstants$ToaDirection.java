package com.garnoto.tile.analytics;

/**
 * The constants carry no data, so only their names and declaration order tell them apart.
 * Reordering them changes ordinal().
 */
public enum AnalyticConstants$ToaDirection {
    CMD,
    RSP;

    private AnalyticConstants$ToaDirection() {
    }
}
