/*
 * Keeps one remote-control state machine per tile id and routes commands, MQTT traffic and state
 * queries to it. The constructor starts a single HandlerThread, named from the machine type, that
 * every machine's handler shares, and then registers this object for MQTT events. Only
 * forwardCommand creates machines, through init and the factory. Every other forwarding, listener
 * and MQTT method acts only on machines that already exist, and the queries fall back to
 * DISCONNECTED or an empty string. MQTT topics are looked up directly as map keys, so a message
 * reaches a machine only when its topic equals that tile id.
 */
package com.garnoto.tile.managers;

import android.location.Location;
import android.os.HandlerThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.garnoto.tile.listeners.RemoteControlStateChangedListener;
import com.garnoto.tile.location.LocationPersistor;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.machines.BaseRemoteControlStateMachine;
import com.garnoto.tile.machines.RemoteControlStateMachineHandler;
import com.garnoto.tile.remotering.RemoteControlStateMachineFactory;
import com.garnoto.tile.remotering.RemoteRingFeatureManager;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.LocationUtils;

import java.util.HashMap;
import java.util.Map;

public class RemoteControlStateMachineManager implements MqttDelegate.MqttEventListener {

    public static final String TAG = RemoteControlStateMachineManager.class.getCanonicalName();

    /**
     * Tile id to its machine. Only init adds entries and only clearMachines removes them, so an id
     * has a machine from its first forwardCommand until the map is cleared.
     */
    @NonNull
    Map<String, BaseRemoteControlStateMachine> stateMachines;

    /**
     * Passed to the factory for every machine, and when it is SLAVE, forwardCommand first requires
     * the tile to be connected.
     */
    @NonNull
    protected BaseRemoteControlStateMachine.StateMachineType machineType;

    @NonNull
    protected TilesDelegate tilesDelegate;

    @NonNull
    private RemoteControlStateMachineFactory stateMachineFactory;

    @NonNull
    private Gson gson;

    /**
     * Started once in the constructor and handed to every RemoteControlStateMachineHandler, so all
     * machines of this manager share one looper thread.
     */
    @NonNull
    private HandlerThread handlerThread;

    @NonNull
    private RemoteRingFeatureManager remoteRingFeatureManager;

    @NonNull
    private LocationPersistor locationPersistor;

    public RemoteControlStateMachineManager(@NonNull BaseRemoteControlStateMachine.StateMachineType stateMachineType,
                                            @NonNull TilesDelegate tilesDelegate,
                                            @NonNull MqttDelegate mqttDelegate,
                                            @NonNull RemoteControlStateMachineFactory stateMachineFactory,
                                            @NonNull RemoteRingFeatureManager remoteRingFeatureManager,
                                            @NonNull LocationPersistor locationPersistor) {
        this.locationPersistor = locationPersistor;
        // The map is assigned before registering as an MQTT listener below, so a callback that
        // arrives right after registration finds an empty map rather than null.
        this.stateMachines = new HashMap<>();
        this.machineType = stateMachineType;
        this.tilesDelegate = tilesDelegate;
        this.stateMachineFactory = stateMachineFactory;
        this.gson = new Gson();
        this.handlerThread = new HandlerThread(machineType + "_thread");
        handlerThread.start();
        this.remoteRingFeatureManager = remoteRingFeatureManager;

        // Registration is the last step, so all fields are set before any MQTT callback can reach
        // this object.
        mqttDelegate.addMqttEventListener(this);
    }

    private void init(@NonNull String tileId) {
        // A repeated call for the same id keeps the existing machine, so each tile gets exactly
        // one handler and machine.
        if (!stateMachines.containsKey(tileId)) {
            RemoteControlStateMachineHandler handler = new RemoteControlStateMachineHandler(gson, tileId, handlerThread);
            BaseRemoteControlStateMachine stateMachine = stateMachineFactory.createStateMachine(tileId, machineType, handler, gson);
            stateMachines.put(tileId, stateMachine);
        }
    }

    public void forwardCommand(@NonNull String tileUuid, @NonNull String message) {
        // In SLAVE mode a command for an unknown or disconnected tile is logged and dropped
        // without creating a machine. Any other machine type skips this check.
        if (BaseRemoteControlStateMachine.StateMachineType.SLAVE.equals(machineType)) {
            Tile tile = tilesDelegate.getTileById(tileUuid);
            if (tile == null || !tile.isConnected()) {
                // For a null tile the logged message is an empty string.
                MasterLog.v(TAG, tile == null ? "" : tile.getTileUuid() + " is not connected");
                return;
            }
        }
        // Ensures a machine exists before discover is called, so the get below cannot miss.
        init(tileUuid);
        stateMachines.get(tileUuid).discover(message);
    }

    /**
     * Unlike forwardCommand this never creates a machine, so a signal sent before any command for
     * the tile is ignored.
     */
    public void forwardSignal(@NonNull String tileUuid, @NonNull String message) {
        if (stateMachines.containsKey(tileUuid)) {
            stateMachines.get(tileUuid).play(message);
        }
    }

    public void forwardAction(@NonNull String tileUuid, @NonNull String message) {
        if (stateMachines.containsKey(tileUuid)) {
            stateMachines.get(tileUuid).changeVolume(message);
        }
    }

    public void resetMachine(@NonNull String tileUuid) {
        if (stateMachines.containsKey(tileUuid)) {
            stateMachines.get(tileUuid).requestStop();
        }
    }

    /**
     * Each machine receives requestDisconnect(true), but the entries stay in the map.
     */
    public void disconnectAll() {
        for (String uuid : stateMachines.keySet()) {
            disconnectTile(uuid);
        }
    }

    public void clearMachines() {
        // Machines are told to disconnect before they are dropped, and the next forwardCommand for
        // an id builds a fresh machine.
        disconnectAll();
        stateMachines.clear();
    }

    public void disconnectTile(@NonNull String tileUuid) {
        updateDisconnect(tileUuid, true);
    }

    public void updateDisconnect(@NonNull String tileUuid, boolean isDisconnect) {
        if (stateMachines.containsKey(tileUuid)) {
            stateMachines.get(tileUuid).requestDisconnect(isDisconnect);
        }
    }

    /**
     * A tile with no machine reports DISCONNECTED, which isActiveState treats as inactive.
     */
    public RemoteControlStateChangedListener.RemoteControlStateType getRemoteControlState(@NonNull String tileId) {
        if (stateMachines.containsKey(tileId)) {
            return stateMachines.get(tileId).getState();
        } else {
            return RemoteControlStateChangedListener.RemoteControlStateType.DISCONNECTED;
        }
    }

    public String getStatusMessage(@NonNull String tileId) {
        if (stateMachines.containsKey(tileId)) {
            return stateMachines.get(tileId).getPendingSessionId();
        }
        return "";
    }

    /**
     * Listeners can only be attached once a machine exists, so callers must add them after
     * forwardCommand for that tile.
     */
    public void addStateListener(@NonNull String tileId, @NonNull RemoteControlStateChangedListener listener) {
        if (stateMachines.containsKey(tileId)) {
            stateMachines.get(tileId).addListener(listener);
        }
    }

    public void removeStateListener(@NonNull String tileId, @NonNull RemoteControlStateChangedListener listener) {
        if (stateMachines.containsKey(tileId)) {
            stateMachines.get(tileId).removeListener(listener);
        }
    }

    @Override
    public void onTopicError(@Nullable String topic) {
        if (stateMachines.containsKey(topic)) {
            stateMachines.get(topic).onTopicError(topic);
        }
    }

    @Override
    public void onSubscriptionChanged(@NonNull String topic, boolean isSubscribed) {
        if (stateMachines.containsKey(topic)) {
            stateMachines.get(topic).onSubscriptionChanged(topic, isSubscribed);
        }
    }

    @Override
    public void onMessageReceived(@NonNull String topic, @NonNull String message) {
        // The topic doubles as the tile id key, so topics that differ from a tile id are ignored.
        if (stateMachines.containsKey(topic)) {
            stateMachines.get(topic).onMessageReceived(topic, message);
        }
    }

    public static boolean isRingableTile(@Nullable Tile tile, @Nullable String tileUuid) {
        // For example a non-phone tile with id "voice_1" returns false, and so does any empty id
        // or null tile.
        return tile != null && !tile.isPhoneDevice() && !TextUtils.isEmpty(tileUuid) &&
                !tileUuid.contains("voice_") && !tileUuid.contains("wa_");
    }

    public String getTileStatus(@NonNull String tileUuid) {
        if (stateMachines.containsKey(tileUuid)) {
            return stateMachines.get(tileUuid).getSessionId();
        }
        return "";
    }

    public boolean isTileActive(@NonNull String tileUuid) {
        return isActiveState(getRemoteControlState(tileUuid));
    }

    public static boolean isActiveState(@NonNull RemoteControlStateChangedListener.RemoteControlStateType stateType) {
        // A null state counts as inactive instead of failing in the switch.
        if (stateType == null) {
            return false;
        }
        switch (stateType) {
            // CONNECTING and DISCONNECTED fall to default, so only a connected machine, whether
            // idle, playing or changing playback, is active.
            case CONNECTED:
            case PLAYING:
            case STOPPING_PLAYBACK:
            case STARTING_PLAYBACK:
                return true;
            default:
                return false;
        }
    }

    public static boolean isConnecting(@NonNull RemoteControlStateChangedListener.RemoteControlStateType stateType) {
        return RemoteControlStateChangedListener.RemoteControlStateType.CONNECTING.equals(stateType);
    }

    public static boolean isPlaying(@NonNull RemoteControlStateChangedListener.RemoteControlStateType stateType) {
        return RemoteControlStateChangedListener.RemoteControlStateType.PLAYING.equals(stateType);
    }

    public static boolean isPlaybackTransition(@NonNull RemoteControlStateChangedListener.RemoteControlStateType stateType) {
        return RemoteControlStateChangedListener.RemoteControlStateType.STOPPING_PLAYBACK.equals(stateType) ||
                RemoteControlStateChangedListener.RemoteControlStateType.STARTING_PLAYBACK.equals(stateType);
    }

    public boolean isEligibleToRing(@NonNull Tile tile) {
        // Any one of the three conditions satisfies privacy. The literal 2 passed to
        // hasTilesInState is kept as it stands.
        boolean isPrivacySatisfied = tile.isSharedWithOthers() || tile.isFindEnabled() || tilesDelegate.hasTilesInState(2);

        boolean isDistanceSatisfied = true;
        if (remoteRingFeatureManager.isLocationBoundEnabled()) {
            Location lastLocation = locationPersistor.getLastLocation();

            if (lastLocation != null) {
                double distance = LocationUtils.distanceBetween(tile.getLatitude(), tile.getLongitude(), lastLocation);
                // The comparison is strict: with an allowed distance of 100, a distance of 99.9
                // passes and exactly 100 fails.
                isDistanceSatisfied = distance < remoteRingFeatureManager.getDistanceAllowedToUse();
            } else {
                // without a known location the distance bound cannot be met
                isDistanceSatisfied = false;
            }
        }
        // All four must hold, so even a nearby, privacy-satisfied tile is not eligible while it is
        // connected or marked lost.
        return isPrivacySatisfied && !tile.isConnected() && !tile.isLost() && isDistanceSatisfied;
    }

}
