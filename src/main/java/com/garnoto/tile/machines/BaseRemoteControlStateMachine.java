/*
 * Drives a remote-control session over MQTT as a state machine that master and slave subclasses
 * share. Public requests and filtered MQTT messages become handler messages whose arg1 carries a
 * code: 2 discover, 3 play, 4 volume, 5 stop, 6 disconnect, 7 scheduled action, 8 incoming
 * message. Because they go through the handler, they are processed one at a time. Timeouts and
 * keep-alives are delayed messages whose what is a state's ordinal, so they can be cancelled by
 * state. currentState changes only through setState, which notifies listeners on the main looper.
 * reset() cancels every tracked delayed message and returns to DISCONNECTED. Subclasses implement
 * the on-enter hooks and the topic handlers.
 */
package com.garnoto.tile.machines;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garnoto.tile.json.TileMqttCmd;
import com.garnoto.tile.listeners.RemoteControlStateChangedListener;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import static com.garnoto.tile.listeners.RemoteControlStateChangedListener.RemoteControlStateType.CONNECTED;
import static com.garnoto.tile.listeners.RemoteControlStateChangedListener.RemoteControlStateType.CONNECTING;
import static com.garnoto.tile.listeners.RemoteControlStateChangedListener.RemoteControlStateType.DISCONNECTED;
import static com.garnoto.tile.listeners.RemoteControlStateChangedListener.RemoteControlStateType.KEEP_ALIVE_TX;
import static com.garnoto.tile.listeners.RemoteControlStateChangedListener.RemoteControlStateType.KEEP_ALIVE_WAIT_TIMEOUT;
import static com.garnoto.tile.listeners.RemoteControlStateChangedListener.RemoteControlStateType.PLAYING;

/**
 * Common functionality for both master and slave state machines.
 */
public abstract class BaseRemoteControlStateMachine implements MqttDelegate.MqttEventListener {
    public static final String TAG = BaseRemoteControlStateMachine.class.getName();

    protected String tileUuid;

    protected Gson gson;

    protected TileEventAnalyticsDelegate analyticsDelegate;
    protected TilesDelegate tilesDelegate;
    protected MqttDelegate mqttDelegate;
    protected PersistenceDelegate persistenceDelegate;
    protected AuthenticationDelegate authenticationDelegate;
    protected TileAppDelegate tileAppDelegate;
    protected DateProvider dateProvider;

    /**
     * Starts at DISCONNECTED; change it through setState so listeners are notified.
     */
    protected RemoteControlStateChangedListener.RemoteControlStateType currentState;

    protected Context context;

    /**
     * Backed by a ConcurrentHashMap, so the main-thread iteration in setState tolerates listeners
     * being added or removed from other threads.
     */
    protected Set<RemoteControlStateChangedListener> listeners;
    protected RemoteControlStateMachineHandler stateHandler;
    /**
     * States whose ordinal was used as the what of a delayed message; reset() cancels messages by
     * these ordinals.
     */
    protected Set<RemoteControlStateChangedListener.RemoteControlStateType> pendingActions;

    protected String discoveredTileUuid;

    protected BaseMessageCallback messageCallback;
    protected Handler mainHandler;

    /**
     * Empty means no session; onMessageReceived drops every incoming message until this is set.
     */
    protected String sessionId = "";
    protected String pendingSessionId;

    /**
     * In seconds; reset() sets it to zero, which gives scheduleKeepAliveSend a delay of zero.
     */
    protected long keepAliveIntervalSec;

    protected abstract void onEnterDiscovering();

    protected abstract void onEnterConnecting();

    protected abstract void onEnterPlaying();

    protected abstract void onEnterConnected();

    protected abstract void onEnterStopping();

    protected abstract void onDisconnectRequested(boolean isUserAction);

    protected abstract void handleSubscribed(String topic);

    protected abstract void handleMessage(String topic);

    protected abstract void handleTimeout(String topic);

    public BaseRemoteControlStateMachine(Context context, String tileUuid, TileEventAnalyticsDelegate analyticsDelegate,
                                         TilesDelegate tilesDelegate, MqttDelegate mqttDelegate,
                                         PersistenceDelegate persistenceDelegate, AuthenticationDelegate authenticationDelegate,
                                         TileAppDelegate tileAppDelegate, DateProvider dateProvider, RemoteControlStateMachineHandler stateHandler,
                                         Gson gson) {
        this.context = context;
        listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
        currentState = DISCONNECTED;
        pendingActions = new HashSet<>();

        this.gson = gson;

        this.tileUuid = tileUuid;
        this.analyticsDelegate = analyticsDelegate;
        this.tilesDelegate = tilesDelegate;
        this.mqttDelegate = mqttDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.tileAppDelegate = tileAppDelegate;
        this.dateProvider = dateProvider;
        this.stateHandler = stateHandler;

        // Bound to the main looper, so listener callbacks run on the main thread whichever thread
        // changes the state.
        this.mainHandler = new Handler(Looper.getMainLooper());

        // Registers this instance with the handler last, after every field has been set.
        stateHandler.setStateMachine(this);
    }

    /**
     * Returns an empty map when the tile is unknown. Otherwise it fills the analytics fields;
     * session_id is "" outside a session, and ring_state is "STOPPED" for any ring state other
     * than RINGING.
     */
    protected Map<String, String> getEventParams() {
        Tile tile = tilesDelegate.getTileById(tileUuid);
        Map<String, String> eventParams = new HashMap<>();
        if (tile != null) {
            eventParams.put("email", persistenceDelegate.getEmail());
            eventParams.put("sender_client_uuid", persistenceDelegate.getClientId());
            eventParams.put("user_device_name", tileAppDelegate.getDeviceName());
            eventParams.put("event_timestamp", String.valueOf(dateProvider.getCurrentTimeMillis()));
            eventParams.put("session_id", sessionId);
            eventParams.put("ring_state", tile.getRingState() == Tile.TileRingState.RINGING ? "RINGING" : "STOPPED");
        }

        return eventParams;
    }

    public String getSessionId() {
        return sessionId;
    }

    protected void reset() {
        // reset session id and keep alive params
        keepAliveIntervalSec = 0;
        pendingSessionId = "";
        sessionId = "";

        // remove pending messages
        for (RemoteControlStateChangedListener.RemoteControlStateType pendingAction : pendingActions) {
            // Delayed actions and keep-alive timers use a tracked state's ordinal as their what,
            // so removing each tracked ordinal cancels them before the set is cleared.
            stateHandler.removeMessages(pendingAction.ordinal());
        }
        pendingActions.clear();

        // set the final state
        setState(DISCONNECTED);
    }

    protected void setState(RemoteControlStateChangedListener.RemoteControlStateType state) {
        MasterLog.v(TAG, "setState: " + getState() + " currentState=" + currentState + " newState=" + state);

        // Setting the same state again notifies no one.
        if (currentState != state) {
            currentState = state;
            // Posted instead of called directly so listeners run on the main thread; they receive
            // the state captured here, even if another change happens before the post runs.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (RemoteControlStateChangedListener listener : listeners) {
                        listener.onRemoteControlStateChanged(state);
                    }
                }
            });
        }
    }

    public void addListener(RemoteControlStateChangedListener listener) {
        listeners.add(listener);

        // send message to listener with the current state
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRemoteControlStateChanged(getState());
            }
        });
    }

    public void removeListener(RemoteControlStateChangedListener listener) {
        listeners.remove(listener);
    }

    public void discover(String discoveredTileUuid) {
        MasterLog.v(TAG, "discover: " + getState() + " tileUuid: " + tileUuid);
        this.discoveredTileUuid = discoveredTileUuid;
        // Code 2 with no payload; the discovered uuid is passed in a field, not in the message.
        postMessage(2, null);
    }

    public void play(String subscribeUuid) {
        MasterLog.v(TAG, "play: " + getState() + " tileUuid: " + tileUuid);
        // Code 3, with subscribeUuid as the message's obj.
        postMessage(3, subscribeUuid);
    }

    public void changeVolume(String message) {
        MasterLog.v(TAG, "changeVolume: " + getState() + " tileUuid: " + tileUuid);
        // Code 4, with the message string as obj.
        postMessage(4, message);
    }

    public void requestStop() {
        MasterLog.v(TAG, "requestStop: " + getState() + " tileUuid: " + tileUuid);
        postMessage(5, null);
    }

    protected void disconnect() {
        requestDisconnect(true);
    }

    public void requestDisconnect(boolean isUserAction) {
        // Code 6, with the flag boxed into obj; disconnect() always passes true.
        postMessage(6, isUserAction);
    }

    /**
     * Keys the delayed message by the state that is current at call time, so a caller that wants
     * the timer tied to a new state must call setState first, as onDidDiscover does. arg1 7 marks
     * a scheduled action, and arg2 carries the Action value.
     */
    protected void scheduleAction(Action actionType, long delayMs) {
        pendingActions.add(currentState);

        Message msg = stateHandler.obtainMessage(currentState.ordinal());
        msg.arg1 = 7;
        msg.arg2 = actionType.getValue();

        stateHandler.sendMessageDelayed(msg, delayMs);
    }

    /**
     * Values sent as arg2 of scheduled-action messages; each value equals the constant's position.
     */
    enum Action {
        DID_DISCOVER(0),
        DID_FAIL_TO_DISCOVER(1),
        DID_CONNECT(2),
        DID_FAIL_TO_CONNECT(3),
        DID_START_PLAYBACK(4),
        DID_FAIL_TO_START_PLAYBACK(5),
        VOLUME_CHANGED(6),
        DID_FAIL_TO_STOP(7),
        STOPPED(8),
        KEEP_ALIVE_SEND(9),
        KEEP_ALIVE_TIMEDOUT(10);

        private final int value;

        Action(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum StateMachineType {
        MASTER,
        SLAVE
    }

    public RemoteControlStateChangedListener.RemoteControlStateType getState() {
        return currentState;
    }

    public String getPendingSessionId() {
        return pendingSessionId;
    }

    /**
     * Replaces any pending send, so only one is queued at a time; arg1 0 marks a send. With a 10 s
     * interval the delay is 10,000 ms.
     */
    protected void scheduleKeepAliveSend() {
        pendingActions.add(KEEP_ALIVE_TX);
        stateHandler.removeMessages(KEEP_ALIVE_TX.ordinal());
        Message msg = stateHandler.obtainMessage(KEEP_ALIVE_TX.ordinal());
        msg.arg1 = 0;
        stateHandler.sendMessageDelayed(msg, keepAliveIntervalSec * 1000);
    }

    /**
     * Waits six intervals before timing out, marked by arg1 1; a 10 s interval gives 60,000 ms.
     * Any earlier timeout is removed first, so each call pushes the deadline out.
     */
    protected void scheduleKeepAliveTimeout() {
        pendingActions.add(KEEP_ALIVE_WAIT_TIMEOUT);
        stateHandler.removeMessages(KEEP_ALIVE_WAIT_TIMEOUT.ordinal());

        Message msg = stateHandler.obtainMessage(KEEP_ALIVE_WAIT_TIMEOUT.ordinal());
        msg.arg1 = 1;
        stateHandler.sendMessageDelayed(msg, (long) (keepAliveIntervalSec * 6.0 * 1000));
    }

    /**
     * Subscription changes are ignored here; only onSubscribed reaches the subclass.
     */
    @Override
    public void onSubscriptionChanged(String topic, boolean subscribed) {
        // do nothing
    }

    @Override
    public void onSubscribed(String topic) {
        MasterLog.v(TAG, "onSubscribed: " + getState() + " currentState=" + currentState + " tileUuid=" + tileUuid);
        handleSubscribed(topic);
    }

    @Override
    public void onMessageReceived(String topic, String message) {
        // A null command, a null payload or an unknown tile makes the checks below skip the
        // message.
        TileMqttCmd mqttCmd = gson.fromJson(message, TileMqttCmd.class);
        String clientUuid = persistenceDelegate.getClientId();
        Tile tile = mqttCmd != null ? tilesDelegate.getTileById(mqttCmd.tile_uuid) : null;

        MasterLog.v(TAG, "onMessageArrived: " + getState() + " "
                + topic + " " + sessionId + " " + clientUuid + " " + message);

        // Avoid talking to non-ringable tiles and our own commands
        if (mqttCmd != null && mqttCmd.payload != null &&
                tile != null && RemoteControlStateMachineManager.isRingableTile(tile, mqttCmd.payload.sender_client_uuid)) {
            if (!TextUtils.isEmpty(clientUuid) && clientUuid.equals(mqttCmd.payload.sender_client_uuid)) {
                return;
            }

            // Only messages for the active session pass, and with no session every message is
            // dropped. The topic and body are joined with "#$#" into one code 8 payload.
            if (!TextUtils.isEmpty(sessionId) && sessionId.equals(mqttCmd.payload.session_id)) {
                // process the message according to state
                postMessage(8, topic + "#$#" + message);
            }
        }
    }

    /**
     * Passes the command, the current state and pendingSessionId to the callback.
     */
    public void notifyCallback(TileMqttCmd cmd) {
        messageCallback.onCommand(cmd, currentState, pendingSessionId);
    }

    /**
     * Cancels messages keyed by the old state, moves to CONNECTING, then schedules
     * DID_FAIL_TO_CONNECT 30,000 ms out, keyed by CONNECTING. Swapping the last two steps would
     * key the timer to the old state.
     */
    protected void onDidDiscover(TileMqttCmd mqttCmd) {
        MasterLog.v(TAG, "didDiscover: " + currentState + " " + mqttCmd);

        stateHandler.removeMessages(currentState.ordinal());
        setState(CONNECTING);
        scheduleAction(Action.DID_FAIL_TO_CONNECT, 30000);
    }

    protected void onDidFailToDiscover() {
        MasterLog.v(TAG, "didFailToDiscover: " + currentState);
        disconnect();
    }

    /**
     * Only cancels messages keyed by the current state; it does not change the state.
     */
    protected void onDidConnect(TileMqttCmd mqttCmd) {
        MasterLog.v(TAG, "didConnect: " + currentState + " " + mqttCmd);

        stateHandler.removeMessages(currentState.ordinal());
    }

    protected void onDidFailToConnect() {
        MasterLog.v(TAG, "didFailToConnect: " + currentState);
        disconnect();
    }

    /**
     * Cancels pending messages for the current state before entering PLAYING.
     */
    protected void onDidStartPlayback(TileMqttCmd mqttCmd) {
        MasterLog.v(TAG, "didStartPlayback: " + currentState + " " + mqttCmd);

        stateHandler.removeMessages(currentState.ordinal());
        setState(PLAYING);
    }

    protected void onDidChangeVolume(TileMqttCmd mqttCmd) {
        MasterLog.v(TAG, "didChangeVolume: " + currentState + " " + mqttCmd);
    }

    /**
     * Returns to CONNECTED without cancelling pending messages.
     */
    protected void onDidFailToStartPlayback(TileMqttCmd mqttCmd) {
        MasterLog.v(TAG, "didFailToStartPlayback: " + currentState + " " + mqttCmd);

        setState(CONNECTED);
    }

    /**
     * Cancels messages keyed by the current state, then returns to CONNECTED.
     */
    protected void onDidStop(TileMqttCmd mqttCmd) {
        MasterLog.v(TAG, "didStop: " + currentState + " " + mqttCmd);
        stateHandler.removeMessages(currentState.ordinal());
        setState(CONNECTED);
    }

    /**
     * Returns to PLAYING; setState notifies no one if the state is already PLAYING.
     */
    protected void onDidFailToStop(TileMqttCmd mqttCmd) {
        MasterLog.v(TAG, "didFailToStop: " + currentState + " " + mqttCmd);

        setState(PLAYING);
    }

    /**
     * obtainMessage() with no argument leaves what at 0, so the request kind lives only in arg1;
     * sendMessage queues the request at once.
     */
    private void postMessage(int what, Object object) {
        Message message = stateHandler.obtainMessage();
        message.arg1 = what;
        message.obj = object;
        stateHandler.sendMessage(message);
    }

    /**
     * Receives the commands that notifyCallback passes along, and holds the state machine and the
     * tile uuid for subclasses to use.
     */
    public abstract static class BaseMessageCallback {

        TilesDelegate tilesDelegate;

        BaseRemoteControlStateMachine stateMachine;

        String tileUuid;

        public BaseMessageCallback(TilesDelegate tilesDelegate, BaseRemoteControlStateMachine stateMachine, String tileUuid) {
            this.tilesDelegate = tilesDelegate;
            this.stateMachine = stateMachine;
            this.tileUuid = tileUuid;
        }

        public abstract void onCommand(TileMqttCmd message, RemoteControlStateChangedListener.RemoteControlStateType state, String connectedDeviceUuid);
    }
}
