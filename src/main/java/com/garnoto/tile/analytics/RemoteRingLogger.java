/*
 * Sends a push_received analytics event through RemoteLogging, packing the session, tile, code,
 * sender and server timestamp strings into one Bundle for each call.
 */
package com.garnoto.tile.analytics;

import android.os.Bundle;

public class RemoteRingLogger {

    private final RemoteLogging remoteLogging;

    private final String pushReceivedEvent = "push_received";
    private final String sessionIdKey = "session_id";
    private final String tileIdKey = "tile_id";
    private final String codeKey = "code";
    private final String senderIdKey = "sender_id";
    private final String serverTimestampKey = "server_timestamp";

    RemoteRingLogger(RemoteLogging remoteLogging) {
        this.remoteLogging = remoteLogging;
    }

    /**
     * Each call builds a fresh Bundle, so nothing carries over between events; a null argument is
     * stored as a null entry under its key rather than being left out.
     */
    public void logPushReceived(String sessionId, String tileId, String code, String senderId, String serverTimestamp) {
        Bundle params = new Bundle();

        params.putString(sessionIdKey, sessionId);
        params.putString(tileIdKey, tileId);
        params.putString(codeKey, code);
        params.putString(senderIdKey, senderId);
        params.putString(serverTimestampKey, serverTimestamp);

        remoteLogging.logEvent(pushReceivedEvent, params);
    }
}
