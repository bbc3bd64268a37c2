/*
 * Reports whether a history sync succeeded or failed, with its maximum timestamp.
 */
package com.garnoto.tile.locationhistory.api;

public interface LocationHistorySyncListener {
    void successfullyLoadedLocationHistory(long maxTimestamp);
    void failedToLoadLocationHistory(long maxTimestamp);
}
