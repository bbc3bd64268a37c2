/*
 * Commands and notices for ringing a tile: start, cancel and silence requests, lifecycle notices
 * keyed by tile UUID, result reporting and event logging. PhoneTileInteractionManager calls
 * ringTile and silenceTile, passing its tile UUID and true for phoneInitiated.
 */
package com.garnoto.tile.tiles;

public interface TileRingDelegate {

    void clearRingState(String uuid);

    void onRingRequested(String tileUuid);

    void onRingFailed(String tileUuid, String str);

    void ringTile(String uuid, boolean phoneInitiated);

    void logRingEvent(String eventType, String tileId, String nodeId, String tileUuid, long ts, String attributionId, String groupKey, String ringPattern);

    void setRingResult(String requestUuid, String clientCallUuid, boolean startRingSuccess);

    void cancelRingTile(String uuid);

    void onRingStarted(String tileUuid);

    void onRingStopped(String tileUuid);

    void onRingCancelled(String tileUuid);

    void silenceTile(String groupKey,  boolean phoneInitiated);
}
