/*
 * Runs the slave side of a remote-control ringing session over MQTT, on top of
 * BaseRemoteControlStateMachine. Commands from the master arrive through SlaveMessageCallback,
 * which filters them by the current RemoteControlStateType and calls back into the machine. The
 * entry hooks answer with slave messages, fetch credentials before discovering the tile, and start
 * or stop ringing through the tiles delegate while scheduling failure actions as timeouts. As a
 * TilesListener registered in onEnterConnecting and removed in onDisconnectRequested, it turns the
 * local tile's ring and connection events into onDidStartPlayback, onDidStop or disconnect.
 */
package com.garnoto.tile.machines;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garnoto.tile.json.TileMqttCmd;
import com.garnoto.tile.listeners.RemoteControlStateChangedListener.RemoteControlStateType;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;

import java.util.Map;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SlaveRemoteControlStateMachine extends BaseRemoteControlStateMachine implements TilesListener {
    private static final String TAG = SlaveRemoteControlStateMachine.class.getName();
    /**
     * Holds this machine as a listener from onEnterConnecting until onDisconnectRequested
     * unregisters it.
     */
    private final TilesListeners tilesListeners;

    /**
     * Dispatches on the machine's current state first and the command code second; any code not
     * listed for a state is dropped.
     */
    public static class SlaveMessageCallback extends BaseMessageCallback {
        public static final String TAG = (SlaveRemoteControlStateMachine.class.getName() + "$SlaveMessageCallback");

        public SlaveMessageCallback(TilesDelegate tilesDelegate, BaseRemoteControlStateMachine baseRemoteControlStateMachine, String tileUuid) {
            super(tilesDelegate, baseRemoteControlStateMachine, tileUuid);
        }

        @Override
        public void onCommand(TileMqttCmd cmd, RemoteControlStateType state, String payloadCommand) {
            MasterLog.v(TAG, "messageCallback: " + state + " " + cmd);
            // Checked before the switch, so a master stop ends the session in every state,
            // including DISCOVERY and the default branch, and it passes false to
            // requestDisconnect.
            if ("STOP_REMOTE_CONTROL_SESSION_AS_MASTER".equals(cmd.code)) {
                stateMachine.requestDisconnect(false);
                return;
            }
            switch (state) {
                case CONNECTING:
                    // The master's session start is honoured only while CONNECTING; the same code
                    // in any other state is ignored.
                    if ("START_REMOTE_CONTROL_SESSION_AS_MASTER".equals(cmd.code)) {
                        stateMachine.onDidConnect(cmd);
                        break;
                    }
                    break;
                case CONNECTED:
                    if ("KEEP_ALIVE_REMOTE_CONTROL_SESSION_AS_MASTER".equals(cmd.code)) {
                        stateMachine.scheduleKeepAliveTimeout();
                        break;
                    } else if ("REQ_START_LOOP_SONG".equals(cmd.code)) {
                        // Playback starts at the volume level carried in the command's payload. In
                        // CONNECTED a volume change is not accepted yet: only STARTING_PLAYBACK
                        // and PLAYING take REQ_CHANGE_VOLUME.
                        stateMachine.play(cmd.payload.volume_level);
                        return;
                    }
                    break;
                case STARTING_PLAYBACK:
                    if ("KEEP_ALIVE_REMOTE_CONTROL_SESSION_AS_MASTER".equals(cmd.code)) {
                        stateMachine.scheduleKeepAliveTimeout();
                        return;
                    } else if ("REQ_CHANGE_VOLUME".equals(cmd.code)) {
                        stateMachine.changeVolume(cmd.payload.volume_level);
                        return;
                    }
                    break;
                case PLAYING:
                    if ("KEEP_ALIVE_REMOTE_CONTROL_SESSION_AS_MASTER".equals(cmd.code)) {
                        stateMachine.scheduleKeepAliveTimeout();
                        return;
                    } else if ("REQ_STOP_LOOP_SONG".equals(cmd.code)) {
                        // A stop request is honoured only while PLAYING; in STARTING_PLAYBACK the
                        // same code falls through and is dropped.
                        stateMachine.requestStop();
                        return;
                    } else if ("REQ_CHANGE_VOLUME".equals(cmd.code)) {
                        stateMachine.changeVolume(cmd.payload.volume_level);
                        return;
                    }
                    return;
                case STOPPING_PLAYBACK:
                    if ("KEEP_ALIVE_REMOTE_CONTROL_SESSION_AS_MASTER".equals(cmd.code)) {
                        stateMachine.scheduleKeepAliveTimeout();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    public SlaveRemoteControlStateMachine(Context context, String tileUuid, TileEventAnalyticsDelegate analyticsDelegate, TilesDelegate tilesDelegate, MqttDelegate mqttDelegate, PersistenceDelegate persistenceDelegate, AuthenticationDelegate authenticationDelegate, TileAppDelegate tileAppDelegate, DateProvider dateProvider, RemoteControlStateMachineHandler handler, Gson gson, TilesListeners tilesListeners) {
        super(context, tileUuid, analyticsDelegate, tilesDelegate, mqttDelegate, persistenceDelegate, authenticationDelegate, tileAppDelegate, dateProvider, handler, gson);
        this.tilesListeners = tilesListeners;
        // Replaces the base callback after super returns, so incoming commands reach the slave
        // dispatch above.
        this.messageCallback = new SlaveMessageCallback(tilesDelegate, this, tileUuid);
    }

    @Override
    protected void handleSubscribed(String topic) {
        MasterLog.v(TAG, "subscribedCallback: " + tileUuid + " " + getSessionId() + " " + getState());
        // Subscribing in DISCOVERY counts as discovery with no command. The second check reads the
        // state again, so if onDidDiscover has moved it to CONNECTING, the session update also
        // runs in the same call.
        if (RemoteControlStateType.DISCOVERY.equals(getState())) {
            onDidDiscover(null);
        }
        if (RemoteControlStateType.CONNECTING.equals(getState())) {
            tilesDelegate.updateRemoteControlSession(tileUuid, sessionId);
        }
    }

    @Override
    protected void onEnterConnected() {
        // Sends a slave keep-alive at once rather than waiting one interval, then schedules the
        // next one.
        String message = tilesDelegate.buildMqttMessage(tileUuid, "KEEP_ALIVE_REMOTE_CONTROL_SESSION_AS_SLAVE", getEventParams());
        mqttDelegate.sendMqttMessage(tileUuid, message);
        scheduleKeepAliveSend();
    }

    @Override
    protected void onEnterStopping() {
        disconnect();
    }

    @Override
    protected void onEnterDiscovering() {
        // Also reused by onDisconnectRequested to tell the master that the slave is leaving.
        String message = tilesDelegate.buildMqttMessage(tileUuid, "STOP_REMOTE_CONTROL_SESSION_AS_SLAVE", getEventParams());
        mqttDelegate.sendMqttMessage(tileUuid, message);
    }

    @Override
    protected void onEnterConnecting() {
        this.tilesListeners.registerListener(this);
        // Success goes on to discover the remote tile, and failure reports a failed discovery at
        // once.
        mqttDelegate.fetchMqttCredentials(tileUuid, new Callback() {
            @Override
            public void success(Object result, Response response) {
                MasterLog.v(TAG, "discoverCallback success: " + getState() + " tileUuid=" + tileUuid);
                SlaveRemoteControlStateMachine.this.tilesDelegate.discoverRemoteTile(tileUuid);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                MasterLog.v(TAG, "discoverCallback failure: " + getState() + " tileUuid=" + tileUuid);
                onDidFailToDiscover();

            }
        });
        // This 30 s DID_FAIL_TO_DISCOVER is scheduled regardless of how the credential fetch turns
        // out.
        scheduleAction(Action.DID_FAIL_TO_DISCOVER, 30000L);
    }

    @Override
    protected void handleMessage(String volumeLevel) {
        // Both the 30 s failure action and the 30000 value passed to startRinging use the same
        // duration.
        scheduleAction(BaseRemoteControlStateMachine.Action.DID_FAIL_TO_START_PLAYBACK, 30000L);
        tilesDelegate.startRinging(tileUuid, false, 30000L, volumeLevel);
    }

    @Override
    protected void handleTimeout(String volumeLevel) {
        // Only forwards the new level to the tile; no state or timer changes here.
        tilesDelegate.changeVolume(tileUuid, volumeLevel);
    }

    @Override
    protected void onEnterPlaying() {
        // Schedules DID_FAIL_TO_STOP after 60 s and then asks the tile to stop ringing.
        scheduleAction(BaseRemoteControlStateMachine.Action.DID_FAIL_TO_STOP, 60000L);
        tilesDelegate.stopRinging(tileUuid, false);
    }

    @Override
    protected void onDisconnectRequested(boolean shouldSendStop) {
        // Ringing is stopped only in states where the tile may be ringing. The listener is removed
        // before reset(), so no tile event reaches a machine that has been reset.
        if (RemoteControlStateType.PLAYING.equals(currentState) || RemoteControlStateType.STOPPING_PLAYBACK.equals(currentState)) {
            tilesDelegate.stopRinging(tileUuid, false);
        }
        if (shouldSendStop) {
            onEnterDiscovering();
        }
        this.tilesListeners.unregisterListener(this);
        reset();
    }

    @Override
    public void onTileConnectionChanged() {
        Tile tile = tilesDelegate.getTileById(tileUuid);
        // An unknown tile is ignored; only a known tile that reports itself disconnected ends the
        // session.
        if (tile != null && !tile.isConnected()) {
            disconnect();
        }
    }

    @Override
    public void onTileStartedRinging(String tileId) {
        // Events for other tiles are ignored. CONNECTED is included, so ringing that starts while
        // merely connected is also reported as playback started.
        if (tileUuid.equals(tileId) && (RemoteControlStateType.CONNECTED.equals(currentState) || RemoteControlStateType.STARTING_PLAYBACK.equals(currentState))) {
            onDidStartPlayback(null);
        }
    }

    @Override
    public void onTileStoppedRinging(String tileId) {
        // Mirrors the start check: only a stop of this tile while PLAYING or STOPPING_PLAYBACK
        // counts.
        if (tileUuid.equals(tileId) && (RemoteControlStateType.PLAYING.equals(currentState) || RemoteControlStateType.STOPPING_PLAYBACK.equals(currentState))) {
            onDidStop(null);
        }
    }

    @Override
    public void onTilesChanged() {
    }

    @Override
    public void onTilesSynced() {
    }

    @Override
    public void onTileAdded(String tileId) {
    }

    @Override
    public void onTileRemoved(String tileId) {
    }

    @Override
    protected void onDidDiscover(TileMqttCmd cmd) {
        MasterLog.v(TAG, "didDiscover " + tileUuid + " " + getState() + " " + sessionId);
        // Only the first discovery takes effect. The session id is copied after
        // super.onDidDiscover runs, so it takes whatever discoveredTileUuid that call leaves, and
        // later discoveries with a session set are ignored.
        if (TextUtils.isEmpty(sessionId)) {
            super.onDidDiscover(cmd);
            sessionId = discoveredTileUuid;
        }
    }

    @Override
    protected void onDidConnect(TileMqttCmd cmd) {
        // The base handling always runs, but the rest needs a known tile; with none, no
        // keep-alives are scheduled and no reply is sent.
        super.onDidConnect(cmd);
        Tile tile = tilesDelegate.getTileById(tileUuid);
        if (tile != null) {
            pendingSessionId = cmd.payload.sender_client_uuid;
            // The interval arrives as text, so "30" becomes 30; text that is not a whole number
            // makes parseLong throw NumberFormatException.
            keepAliveIntervalSec = Long.parseLong(cmd.payload.keep_alive_interval);
            scheduleKeepAliveSend();
            scheduleKeepAliveTimeout();
            // A tile that is already ringing skips CONNECTED and goes straight to PLAYING.
            if (Tile.TileRingState.RINGING.equals(tile.getRingState())) {
                setState(RemoteControlStateType.PLAYING);
            } else {
                setState(RemoteControlStateType.CONNECTED);
            }
            Map<String, String> eventParams = getEventParams();
            // The reply carries the tile's current volume so the master starts from the real
            // level.
            eventParams.put("volume_level", tile.getVolume());
            String message = tilesDelegate.buildMqttMessage(tileUuid, "START_REMOTE_CONTROL_SESSION_AS_SLAVE", eventParams);
            mqttDelegate.sendMqttMessage(tileUuid, message);
        }
    }

    @Override
    protected void onDidStartPlayback(TileMqttCmd cmd) {
        super.onDidStartPlayback(cmd);
        analyticsDelegate.logRemotePlaybackStarted(tileUuid, getPendingSessionId(), sessionId);
        tilesDelegate.updateRemoteControlSession(tileUuid, sessionId);
    }

    @Override
    protected void onDidFailToStartPlayback(TileMqttCmd cmd) {
        super.onDidFailToStartPlayback(cmd);
        tilesDelegate.updateRemoteControlSession(tileUuid, sessionId);
    }

    @Override
    protected void onDidStop(TileMqttCmd cmd) {
        super.onDidStop(cmd);
        // Drops any pending action stored under the state that is current after super.onDidStop
        // returns.
        pendingActions.remove(currentState);
        tilesDelegate.updateRemoteControlSession(tileUuid, sessionId);
    }

    @Override
    protected void onDidFailToStop(TileMqttCmd cmd) {
        super.onDidFailToStop(cmd);
        // Each playback and stop result, whether success or failure, also refreshes the stored
        // remote-control session for this tile.
        tilesDelegate.updateRemoteControlSession(tileUuid, sessionId);
    }
}
