/*
 * Declares the callbacks and queries through which per-device connection events are reported,
 * keyed by tile id and often also the previous id. Its nested BackoffMetric counts connection
 * attempts in a 15-minute window to decide when to back off.
 */
package com.garnoto.tile.ble;

import java.util.List;
import java.util.concurrent.TimeUnit;

@Deprecated
public interface TileBleConnectionDelegate extends BaseTileBleConnectionDelegate {

    void onTileUpdated(String tileId, String oldTileId);

    @Deprecated
    void onTileActivationLegacy(String tileId, String oldTileId);

    void onTileLocationUpdated(String tileId, String oldTileId);

    void onTileDisconnected(String tileId);

    @Deprecated
    void onTileRingStarted(String tileId);

    void onTileRingStopped(String tileId, String oldTileId);

    @Deprecated
    void onAllTilesDisconnected();

    int getConnectionCount();

    void onTileAuthenticated(String tileId, String oldTileId);

    void onTileConnected(String tileId);

    void onTileConnecting(String tileId);

    void onTileError(String tileId, String oldTileId, int status);

    @Deprecated
    void onConnectionLostLegacy();

    @Deprecated
    void onConnectionReset();

    String getTileState(String tileId);

    List<String> getConnectedTileIds();

    @Deprecated
    void onTileActivationLegacy(String tileId);
    @Deprecated
    void onTileRingStartedLegacy(String tileId, String oldTileId);
    @Deprecated
    void onTileDisconnectedLegacy(String tileId);

    /**
     * Holds the start of the current window and the attempts in it; creation counts as the first
     * attempt.
     */
    class BackoffMetric {

        public static final long BACKOFF_INTERVAL_MILLIS = TimeUnit.MINUTES.toMillis(15);
        public int attemptCount;
        public long timestampMillis;

        public BackoffMetric(long timeToCheckInMillis) {
            this.timestampMillis = timeToCheckInMillis;
            this.attemptCount = 1;
        }

        /**
         * Records a connection attempt of the backoff metric
         * and checks if backoff should be applied
         *
         * @param timeToCheckInMillis time of the attempt to connect
         * @return true if at least 5 attempts were made within the backoff interval, false otherwise
         */
        public boolean recordAttemptAndCheckBackoff(long timeToCheckInMillis) {
            // An attempt more than 15 minutes after the window start opens a new window with a
            // count of 1; exactly 15 minutes still falls in the old one. Example: created at
            // minute 0, then calls at minutes 1, 2, 3 and 4 give counts 2, 3, 4 and 5, so the
            // fourth call returns true.
            if (timeToCheckInMillis - timestampMillis > BACKOFF_INTERVAL_MILLIS) {
                timestampMillis = timeToCheckInMillis;
                attemptCount = 1;
            } else {
                attemptCount += 1;
            }
            // Once the count reaches 5, every further call in the same window also returns true.
            return attemptCount >= 5;
        }

        @Override
        public String toString() {
            return " metric: " + attemptCount + " timestamp: " + timestampMillis;
        }
    }

}
