/*
 * Runs the controlling side of a remote-ring session for one tile over MQTT. Each entry hook
 * builds a command with tilesDelegate.createMqttCommand from getEventParams and publishes it on
 * the tile's topic. Commands from the other device reach MasterMessageCallback, which chooses an
 * onDid* callback from the current state. The happy path is: subscribe while in DISCOVERY,
 * register the session, get a READY status, publish the start-session command, get the slave's
 * start reply, then go to CONNECTED or PLAYING with keep-alives running. A session id is generated
 * only when empty. Scheduled 30 s and 60 s actions cover discovery, playback start and stop that
 * never complete.
 */
package com.garnoto.tile.machines;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garnoto.tile.json.TileMqttCmd;
import com.garnoto.tile.listeners.RemoteControlStateChangedListener.RemoteControlStateType;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;

import java.util.Map;
import java.util.UUID;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MasterRemoteControlStateMachine extends BaseRemoteControlStateMachine {

    public static final String TAG = MasterRemoteControlStateMachine.class.getName();

    public MasterRemoteControlStateMachine(Context context, String tileUuid, TileEventAnalyticsDelegate analyticsDelegate, TilesDelegate tilesDelegate,
                                           MqttDelegate mqttDelegate, PersistenceDelegate persistenceDelegate, AuthenticationDelegate authenticationDelegate,
                                           TileAppDelegate tileAppDelegate, DateProvider dateProvider, RemoteControlStateMachineHandler stateHandler, Gson gson) {

        super(context, tileUuid, analyticsDelegate, tilesDelegate, mqttDelegate, persistenceDelegate, authenticationDelegate, tileAppDelegate, dateProvider, stateHandler, gson);
        // The callback is given this machine and the tile uuid, so it can drive these callbacks
        // and look up this tile on each command.
        this.messageCallback = new MasterMessageCallback(tilesDelegate, this, tileUuid);
    }

    @Override
    protected void onEnterConnected() {
        Map<String, String> params = getEventParams();
        // Also reached from the handler's keep-alive send message, so each call sends one
        // keep-alive and scheduleKeepAliveSend arms the next, making a repeating cycle.
        String msg = tilesDelegate.createMqttCommand(tileUuid, "KEEP_ALIVE_REMOTE_CONTROL_SESSION_AS_MASTER", params);
        mqttDelegate.publish(tileUuid, msg);
        scheduleKeepAliveSend();
    }

    @Override
    protected void onEnterStopping() {
        // The handler's keep-alive wait-timeout message ends up here, so a silent slave leads to
        // disconnect.
        disconnect();
    }

    @Override
    protected void onEnterDiscovering() {
        Map<String, String> params = getEventParams();
        // onDisconnectRequested also calls this for a permanent disconnect, so it is a
        // stop-session sender as well as an entry hook.
        String msg = tilesDelegate.createMqttCommand(tileUuid, "STOP_REMOTE_CONTROL_SESSION_AS_MASTER", params);
        mqttDelegate.publish(tileUuid, msg);
    }

    @Override
    protected void handleSubscribed(String tileUuid) {

        // Subscriptions for other tiles, or any that arrive after DISCOVERY has been left, are
        // ignored, so a repeated subscribe cannot register the session twice.
        if (!this.tileUuid.equals(tileUuid)) return;
        if (!RemoteControlStateType.DISCOVERY.equals(currentState)) return;

        // An existing id is reused, so the session-started event is logged once for each id and
        // not on each subscribe.
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = UUID.randomUUID().toString();
            analyticsDelegate.logRemoteControlSessionStarted(this.tileUuid, sessionId);
        }

        // Success only logs; the state advances later when the READY status arrives through the
        // message callback. A rejection and a network error both end discovery through
        // onDidFailToDiscover.
        tilesDelegate.setRemoteControlSession(this.tileUuid, true, sessionId, new GenericCallListener() {
            @Override
            public void onSuccess() {
                MasterLog.v(TAG, "subscribedCallback success " + MasterRemoteControlStateMachine.this.tileUuid + "___" + MasterRemoteControlStateMachine.this.sessionId);
            }

            @Override
            public void onFailure() {
                MasterLog.v(TAG, "subscribedCallback fail " + MasterRemoteControlStateMachine.this.tileUuid + "___" + MasterRemoteControlStateMachine.this.sessionId);
                onDidFailToDiscover();
            }

            @Override
            public void onError() {
                MasterLog.v(TAG, "subscribedCallback fail internet " + MasterRemoteControlStateMachine.this.tileUuid + "___" + MasterRemoteControlStateMachine.this.sessionId);
                onDidFailToDiscover();
            }
        });
    }

    @Override
    protected void onEnterConnecting() {
        // The interval is fixed at 5 before discovery, and onDidDiscover sends this value to the
        // slave as keep_alive_interval.
        keepAliveIntervalSec = 5;
        // The HTTP result does not move the state on success. Only failure acts, by disconnecting.
        tilesDelegate.discoverRemoteControl(tileUuid, new Callback() {
            @Override
            public void success(Object o, Response response) {
                MasterLog.v(TAG, "discoverCallback success: " + tileUuid + " " + getState());
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                MasterLog.v(TAG, "discoverCallback failure: " + tileUuid + " " + getState());
                disconnect();
            }
        });

        // The handler calls this right after setting DISCOVERY, and its timeout branch acts on
        // DID_FAIL_TO_DISCOVER only while still in DISCOVERY. A discovery that completes within
        // 30_000 therefore makes this action a no-op.
        scheduleAction(Action.DID_FAIL_TO_DISCOVER, 30_000);
    }

    @Override
    protected void handleMessage(String message) {
        // Called by the handler's play message just after it switches to STARTING_PLAYBACK, with
        // message holding the volume level. The failure action is armed before publishing and only
        // counts while still STARTING_PLAYBACK.
        scheduleAction(Action.DID_FAIL_TO_START_PLAYBACK, 30_000);
        Map<String, String> params = getEventParams();
        params.put("volume_level", message);
        String msg = tilesDelegate.createMqttCommand(tileUuid, "REQ_START_LOOP_SONG", params);
        mqttDelegate.publish(tileUuid, msg);
        analyticsDelegate.logRemoteRingRequested(tileUuid, getSessionId());
    }

    @Override
    protected void handleTimeout(String volumeLevela) {
        Map<String, String> params = getEventParams();
        params.put("volume_level", volumeLevela);
        String msg = tilesDelegate.createMqttCommand(tileUuid, "REQ_CHANGE_VOLUME", params);
        mqttDelegate.publish(tileUuid, msg);
    }

    @Override
    protected void onEnterPlaying() {
        // Called by the handler's stop request after PLAYING becomes STOPPING_PLAYBACK.
        // DID_FAIL_TO_STOP is acted on only while still STOPPING_PLAYBACK.
        scheduleAction(Action.DID_FAIL_TO_STOP, 60_000);
        Map<String, String> params = getEventParams();
        String msg = tilesDelegate.createMqttCommand(tileUuid, "REQ_STOP_LOOP_SONG", params);
        mqttDelegate.publish(tileUuid, msg);
    }

    @Override
    protected void onDisconnectRequested(boolean permanent) {
        // The stop-loop command goes out whatever state the disconnect came from. A permanent
        // disconnect also publishes stop-session, and both kinds end in reset.
        Map<String, String> params = getEventParams();
        //send stop loop
        String msg = tilesDelegate.createMqttCommand(tileUuid, "REQ_STOP_LOOP_SONG", params);
        mqttDelegate.publish(tileUuid, msg);
        if (permanent) {
            //send stop session
            onEnterDiscovering();
        }
        reset();
    }

    @Override
    protected void onDidDiscover(TileMqttCmd tileMqttCmd) {
        super.onDidDiscover(tileMqttCmd);
        // The READY status's sender becomes the pending session id.
        pendingSessionId = tileMqttCmd.payload.sender_client_uuid;
        Map<String, String> params = getEventParams();
        // Sends the 5-second interval set in onEnterConnecting, so both sides use the same
        // keep-alive pace.
        params.put("keep_alive_interval", String.valueOf(keepAliveIntervalSec));
        //send start session to the slave
        String msg = tilesDelegate.createMqttCommand(tileUuid, "START_REMOTE_CONTROL_SESSION_AS_MASTER", params);
        mqttDelegate.publish(tileUuid, msg);
        analyticsDelegate.logRemoteControlDiscovered(tileUuid, getPendingSessionId(), sessionId);
    }

    @Override
    protected void onDidConnect(TileMqttCmd tileMqttCmd) {
        super.onDidConnect(tileMqttCmd);
        // An unknown tile returns after super, so neither the state change nor keep-alive
        // scheduling happens.
        Tile tile = tilesDelegate.getTileById(tileUuid);
        if (tile == null) return;

        // A slave that is already ringing takes the machine straight to PLAYING with the slave's
        // volume adopted, skipping CONNECTED.
        if ("RINGING".equals(tileMqttCmd.payload.ring_state)) {
            tile.setVolume(tileMqttCmd.payload.volume_level);
            setState(RemoteControlStateType.PLAYING);
        } else {
            setState(RemoteControlStateType.CONNECTED);
        }

        // Starts both directions: sending keep-alives and waiting for the slave's, which the
        // message callback re-arms on each slave keep-alive.
        scheduleKeepAliveSend();
        scheduleKeepAliveTimeout();
    }

    @Override
    protected void onDidChangeVolume(TileMqttCmd tileMqttCmd) {
        super.onDidChangeVolume(tileMqttCmd);
        // Drops queued handler messages whose what equals the current state's ordinal, then passes
        // through STARTING_PLAYBACK and ends in PLAYING.
        stateHandler.removeMessages(currentState.ordinal());
        setState(RemoteControlStateType.STARTING_PLAYBACK);
        setState(RemoteControlStateType.PLAYING);
    }

    /**
     * Turns decoded slave commands into state-machine calls, based on the state passed in for each
     * command.
     */
    public static class MasterMessageCallback extends BaseMessageCallback {

        public static final String TAG = MasterMessageCallback.class.getName();

        public MasterMessageCallback(TilesDelegate tilesDelegate, BaseRemoteControlStateMachine stateMachine, String tileUuid) {
            super(tilesDelegate, stateMachine, tileUuid);
        }

        @Override
        public void onCommand(TileMqttCmd tileMqttCmd, RemoteControlStateType currentState, String ownerUuid) {
            MasterLog.v(TAG, "messageCallback: " + currentState + " " + tileMqttCmd);

            // Once an owner is known, commands from any other sender are dropped. An empty owner
            // accepts every sender.
            if (!TextUtils.isEmpty(ownerUuid) && !ownerUuid.equals(tileMqttCmd.payload.sender_client_uuid)) return;

            // Checked before the tile lookup, so a slave's stop request disconnects
            // (non-permanently) even when the tile is not found.
            if ("STOP_REMOTE_CONTROL_SESSION_AS_SLAVE".equals(tileMqttCmd.code)) {
                stateMachine.requestDisconnect(false);
                return;
            }

            Tile tile = tilesDelegate.getTileById(tileUuid);

            if (tile == null) return;

            if ("CONTROL_STATUS_CHANGED".equals(tileMqttCmd.code)) {
                // Every CONTROL_STATUS_CHANGED updates the tile in any state. Auto ring is enabled
                // only while the status reports READY.
                tile.setAutoRingEnabled("READY".equals(tileMqttCmd.payload.connection_state));
                tile.setOtherUserDeviceName(tileMqttCmd.payload.sender_client_uuid);
                tile.setOtherUserEmail(tileMqttCmd.payload.email);
                tile.setOtherUserUuid(tileMqttCmd.payload.user_device_name);
                tile.setPriorityAffectedTimeStamp(tileMqttCmd.payload.event_timestamp);
            }

            // In states from CONNECTED on, only CONTROL_STATUS_CHANGED changes state; a slave
            // keep-alive just re-arms the timeout, and other codes are ignored. Unlisted states
            // ignore every command except the slave's stop.
            switch (currentState) {
                case DISCOVERY:
                    if (!"CONTROL_STATUS_CHANGED".equals(tileMqttCmd.code)) break;
                    if ("READY".equals(tileMqttCmd.payload.connection_state))
                        stateMachine.onDidDiscover(tileMqttCmd);
                    break;
                case CONNECTING:
                    // In CONNECTING, only the slave's start-session reply counts; it completes the
                    // connection.
                    if (!"START_REMOTE_CONTROL_SESSION_AS_SLAVE".equals(tileMqttCmd.code))
                        break;
                    stateMachine.onDidConnect(tileMqttCmd);
                    break;
                case CONNECTED:
                    if (!"CONTROL_STATUS_CHANGED".equals(tileMqttCmd.code)) {
                        if ("KEEP_ALIVE_REMOTE_CONTROL_SESSION_AS_SLAVE".equals(tileMqttCmd.code))
                            stateMachine.scheduleKeepAliveTimeout();
                        break;
                    }
                    // In CONNECTED, a RINGING status means playback began, and the tile's volume
                    // is updated before onDidStartPlayback. Other statuses change nothing.
                    if ("RINGING".equals(tileMqttCmd.payload.ring_state)) {
                        tile.setVolume(tileMqttCmd.payload.volume_level);
                        stateMachine.onDidStartPlayback(tileMqttCmd);
                        break;
                    }
                    break;
                case STARTING_PLAYBACK:
                    if (!"CONTROL_STATUS_CHANGED".equals(tileMqttCmd.code)) {
                        if ("KEEP_ALIVE_REMOTE_CONTROL_SESSION_AS_SLAVE".equals(tileMqttCmd.code))
                            stateMachine.scheduleKeepAliveTimeout();
                        break;
                    }
                    // While starting, RINGING confirms playback and STOPPED ends it; the tile's
                    // volume is not updated in this state.
                    if ("RINGING".equals(tileMqttCmd.payload.ring_state)) {
                        stateMachine.onDidStartPlayback(tileMqttCmd);
                        break;
                    }
                    if ("STOPPED".equals(tileMqttCmd.payload.ring_state)) {
                        stateMachine.onDidStop(tileMqttCmd);
                        break;
                    }
                    break;
                case PLAYING:
                    if (!"CONTROL_STATUS_CHANGED".equals(tileMqttCmd.code)) {
                        if ("KEEP_ALIVE_REMOTE_CONTROL_SESSION_AS_SLAVE".equals(tileMqttCmd.code))
                            stateMachine.scheduleKeepAliveTimeout();
                        break;
                    }

                    // A volume change wins over STOPPED in the same message. For example, a status
                    // with a new volume and ring_state STOPPED calls only onDidChangeVolume.
                    if (!tile.getVolume().equals(tileMqttCmd.payload.volume_level)) {
                        tile.setVolume(tileMqttCmd.payload.volume_level);
                        stateMachine.onDidChangeVolume(tileMqttCmd);
                        break;
                    }
                    if ("STOPPED".equals(tileMqttCmd.payload.ring_state)) {
                        stateMachine.onDidStop(tileMqttCmd);
                        break;
                    }
                    break;
                case STOPPING_PLAYBACK:
                    if (!"CONTROL_STATUS_CHANGED".equals(tileMqttCmd.code)) {
                        if ("KEEP_ALIVE_REMOTE_CONTROL_SESSION_AS_SLAVE".equals(tileMqttCmd.code))
                            stateMachine.scheduleKeepAliveTimeout();
                        break;
                    }
                    // While stopping, only a STOPPED status completes the stop.
                    if ("STOPPED".equals(tileMqttCmd.payload.ring_state)) {
                        stateMachine.onDidStop(tileMqttCmd);
                        break;
                    }
                    break;
            }
        }
    }


}
