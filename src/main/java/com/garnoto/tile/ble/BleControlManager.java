/*
 * Deprecated BLE control hub. Each command becomes a task or lambda queued on bleExecutor, on the
 * BLE thread's background queue through bleThreadDelegate, or on callbackExecutor; a few run on
 * the calling thread. Task classes receive this manager, and most also take a trailing integer
 * that tells apart the commands sharing that class. The on... methods receive GATT events and
 * respond by logging, notifying Tile-seen listeners, forwarding to the ring and TOA delegates, or
 * asking RestartBleManager for a restart. tileAddressMap, filled by mapTileAddress, turns
 * addresses into uuids for those restart requests.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothAdapter;

import app.tasks2.ActionRunnable;
import app.ble.BleControlTask;
import app.ble.BleControlTask2;
import app.ble.BleDeferredTask;
import app.ble.BleEnableTask;
import app.ble.TileActionTask;
import app.ble.ToaAlertTask;
import app.room.tracking.SwitchRunnable;

import com.garnoto.tile.ble.gatt.BaseBleGattCallback;
import com.garnoto.tile.connect.ActivateTileBleConnectionDelegate;
import com.garnoto.tile.connect.FocusDelegate;
import com.garnoto.tile.disassociation.DisassociationManager;
import com.garnoto.tile.managers.HeadsetInUseManager;
import com.garnoto.tile.managers.RingTileHelper;
import com.garnoto.tile.restartblestack.RestartBleManager;
import com.garnoto.tile.restartblestack.RestartProcessingQueueFeatureManager;
import com.garnoto.tile.tiles.TileRingDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.pelsaza.android.ble.scan.utils.BleStateTracker;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.core.appstate.AppStateTrackerDelegate;
import com.pelsaza.toa.ToaAlertDelegate;
import com.pelsaza.toa.ToaSupportedFeature;

import dagger.Lazy;

import javax.inject.Provider;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import timber.log.Timber;

@Deprecated
public class BleControlManager implements BleControlDelegate {

    /**
     * Queue for most per-Tile commands; the field is typed Executor although the constructor takes
     * an ExecutorService.
     */
    public final Executor bleExecutor;
    /**
     * Runs the hand-offs to delegates and listeners, plus activateTile, away from the thread that
     * raised the event.
     */
    public final Executor callbackExecutor;
    /**
     * Lazy dependencies are resolved at their first get() call, so building this manager does not
     * build them.
     */
    public final Lazy<TilesDelegate> tilesDelegate;
    public final Lazy<RestartBleManager> restartBleManager;
    /**
     * restartBle enables the adapter on the BLE thread's background queue.
     */
    public final BluetoothAdapter bluetoothAdapter;
    public final BleStateTracker bleStateTracker;
    public final Lazy<TileRingDelegate> tileRingDelegate;
    public final Lazy<ToaAlertDelegate> toaAlertDelegate;
    public final Lazy<RingTileHelper> ringTileHelper;
    public final Lazy<DisassociationManager> disassociationManager;
    /**
     * Shared status holding the activation flag and the GATT callback map.
     */
    public final BleControlStatusManager bleControlStatusManager;
    public final BleThreadDelegate bleThreadDelegate;
    public final ActivateTileBleConnectionDelegate activateTileBleConnection;
    public final Lazy<HeadsetInUseManager> headsetInUseManager;
    /**
     * Receives dispatchTileSeen from onTileSeen, and notifyTileSeen with the Tile's name and model
     * from onTileReady.
     */
    public final TileSeenListeners tileSeenListeners;
    public final RestartProcessingQueueFeatureManager restartProcessingQueueFeatureManager;
    public final FocusDelegate focusDelegate;
    public final AppStateTrackerDelegate appStateTrackerDelegate;

    /**
     * Maps Tile address to uuid; mapTileAddress writes it and every address-keyed restart request
     * reads it. An unmapped address yields null.
     */
    public final HashMap<String, String> tileAddressMap = new HashMap<>();

    /**
     * Takes the operation mode that setMode posts for a tile (ActionRunnable 3 calls
     * handleEvent(operationMode, tileUuid) on the BLE executor).
     */
    public interface ModeEventHandler {
        void handleEvent(int operationMode, String tileUuid);
    }

    /**
     * Supplies the ModeEventHandler for setMode. The graph binds none, so it stays unset until a
     * handler is given.
     */
    public Provider<ModeEventHandler> handlerProvider;

    /**
     * Parameter order differs from field order, and BleControlManager_Factory.newInstance passes
     * arguments in this order. The constructor only stores references; no task is posted until a
     * command is called.
     */
    public BleControlManager(Lazy<TilesDelegate> tilesDelegate, Lazy<TileRingDelegate> tileRingDelegate,
                             Lazy<RingTileHelper> ringTileHelper, Lazy<ToaAlertDelegate> toaAlertDelegate,
                             BleThreadDelegate bleThreadDelegate, BleControlStatusManager bleControlStatusManager,
                             Lazy<DisassociationManager> disassociationManager,
                             ActivateTileBleConnectionDelegate activateTileBleConnection,
                             Lazy<HeadsetInUseManager> headsetInUseManager,
                             Executor callbackExecutor,
                             TileSeenListeners tileSeenListeners,
                             Lazy<RestartBleManager> restartBleManager,
                             BluetoothAdapter bluetoothAdapter,
                             RestartProcessingQueueFeatureManager restartProcessingQueueFeatureManager,
                             ExecutorService bleExecutor,
                             FocusDelegate focusDelegate,
                             AppStateTrackerDelegate appStateTrackerDelegate,
                             BleStateTracker bleStateTracker) {
        this.tilesDelegate = tilesDelegate;
        this.tileRingDelegate = tileRingDelegate;
        this.ringTileHelper = ringTileHelper;
        this.toaAlertDelegate = toaAlertDelegate;
        this.activateTileBleConnection = activateTileBleConnection;
        this.bleThreadDelegate = bleThreadDelegate;
        this.disassociationManager = disassociationManager;
        this.restartBleManager = restartBleManager;
        this.bluetoothAdapter = bluetoothAdapter;
        this.headsetInUseManager = headsetInUseManager;
        this.bleControlStatusManager = bleControlStatusManager;
        this.callbackExecutor = callbackExecutor;
        this.tileSeenListeners = tileSeenListeners;
        this.restartProcessingQueueFeatureManager = restartProcessingQueueFeatureManager;
        this.bleExecutor = bleExecutor;
        this.focusDelegate = focusDelegate;
        this.appStateTrackerDelegate = appStateTrackerDelegate;
        this.bleStateTracker = bleStateTracker;
    }

    @Override
    public final void startToaTransfer(ToaAlertDelegate.ToaTransferType transferType, String tileId, String ringDurationInSeconds) {
        // Takes the same arguments as startToaAlert, but transferType comes before the ring
        // duration, which selects a different ToaAlertTask constructor.
        bleExecutor.execute(new ToaAlertTask(this, tileId, transferType, ringDurationInSeconds));
    }

    @Override
    public final void increaseSignal(String address, boolean increase100Percent) {
        // Requests a restart when the caller forces it or when the
        // should_increase_when_ble_not_detected flag is on, translating the address through
        // tileAddressMap. Example: false with the flag off does nothing.
        if (increase100Percent || restartProcessingQueueFeatureManager.getBoolean("should_increase_when_ble_not_detected")) {
            restartBleManager.get().requestRestart(tileAddressMap.get(address));
        }
    }

    @Override
    public final void boostSignal(String address, boolean increase100Percent) {
        // Uses the same condition and action as increaseSignal.
        if (increase100Percent || restartProcessingQueueFeatureManager.getBoolean("should_increase_when_ble_not_detected")) {
            restartBleManager.get().requestRestart(tileAddressMap.get(address));
        }
    }

    @Override
    public final void connectTile(String uuid) {
        // Queued on the BLE thread's background queue rather than bleExecutor, using
        // BleControlTask code 2.
        bleThreadDelegate.postBackground(new BleControlTask(this, uuid, 2));
    }

    @Override
    public final void restartBle() {
        // dispatch.DispatchRunnable kind 25 (no such class; the BLE client's turnOnBluetooth calls
        // this): the counterpart of BleControlTask 4, which disables the adapter.
        bleThreadDelegate.postBackground(() -> bluetoothAdapter.enable());
    }

    @Override
    public final void enableDefaultMode() {
        // Sends restart message 1; setSignalBoost sends 0 and reportEvent sends 9.
        restartBleManager.get().sendRestartMessage(1);
    }

    @Override
    public final void ringTileAsync(String tileUuid) {
        // BleControlTask codes in this class: 0 stop ringing, 1 disconnect, 2 connect, 3 scan
        // mode, 5 forget, 6 ring, 7 cancel connect, 8 unpair.
        bleExecutor.execute(new BleControlTask(this, tileUuid, 6));
    }

    @Override
    public final void setMode(int operationMode, String tileId) {
        // The task takes tileId before operationMode, the reverse of this method's parameters.
        bleExecutor.execute(new ActionRunnable(this, tileId, operationMode, 3));
    }

    @Override
    public final void setBleActive(boolean active) {
        // Sets the flag before emitting, so a subscription made after this point starts from the
        // new value. Then it starts or stops the activation connection to match.
        BleControlStatusManager statusManager = bleControlStatusManager;
        statusManager.activated.set(active);
        statusManager.statusSubject.onNext(active);
        if (active) {
            activateTileBleConnection.activate();
        } else {
            activateTileBleConnection.deactivate();
        }
    }

    @Override
    public final void activateTile(String id, String serialNumber, boolean destroyGattAndRetryHarder) {
        // Runs on callbackExecutor with BleDeferredTask code 1; connectGatt uses code 0 on the BLE
        // thread.
        callbackExecutor.execute(new BleDeferredTask(this, id, serialNumber, destroyGattAndRetryHarder, 1));
    }

    @Override
    public final void stopScanning() {
        // Uses BleEnableTask code 0 with false; setScanMode uses code 1 with the battery flag.
        bleThreadDelegate.postBackground(new BleEnableTask(this, false, 0));
    }

    @Override
    public final void sendProvisioningData(String address, byte[] rootKeySeed, byte[] keySubset, byte[] ivSubset, String version, String fitnessRestValue, String raSerialNumber, String userToken) {
        // All provisioning values go into one task on bleExecutor, in the order received.
        bleExecutor.execute(new BleControlTask2(this, address, rootKeySeed, keySubset, ivSubset, version, fitnessRestValue, raSerialNumber, userToken));
    }

    @Override
    public final void sendTileCommand(String tileUuid, String command) {
        // SwitchRunnable code 16 carries the command string as given.
        bleExecutor.execute(new SwitchRunnable(this, tileUuid, command, 16));
    }

    @Override
    public final void setSignalBoost(boolean isSignalBoostEnabled) {
        // Uses the same condition as increaseSignal, but sends restart message 0 instead of
        // requesting a restart for one Tile.
        if (isSignalBoostEnabled || restartProcessingQueueFeatureManager.getBoolean("should_increase_when_ble_not_detected")) {
            restartBleManager.get().sendRestartMessage(0);
        }
    }

    @Override
    public final void disconnect(String address) {
        bleExecutor.execute(new BleControlTask(this, address, 1));
    }

    @Override
    public final void reportEvent(long timeMillis, String address, String tileId, String firmwareVersion) {
        // onTileReady is only queued, while restart message 9 goes out now on the calling thread,
        // so the message can precede the listener notification.
        bleExecutor.execute(() -> onTileReady(timeMillis, address, tileId, firmwareVersion));
        restartBleManager.get().sendRestartMessage(9);
    }

    @Override
    public final void sendToaDistance(String transferId, ToaAlertDelegate.ToaTransferType transferType, float distanceInMeters) {
        // blecontrol.SendToaDistanceTask (no such class): like ToaAlertTask for the start/complete
        // events, it hands the value to the TOA alert delegate's transfer callback of that shape.
        bleExecutor.execute(() -> toaAlertDelegate.get().onTransferProgress(transferId, transferType, distanceInMeters));
    }

    @Override
    public final void setScanMode(String address, boolean isBatteryPowered) {
        // Posts to two different queues: the scan setting on bleExecutor and BleControlTask code 3
        // on the BLE thread. Nothing orders the two relative to each other.
        bleExecutor.execute(new BleEnableTask(this, isBatteryPowered, 1));
        bleThreadDelegate.postBackground(new BleControlTask(this, address, 3));
    }

    @Override
    public final void mapTileAddress(String address, String uuid) {
        // The latest uuid for an address replaces any earlier one; nothing here removes entries.
        tileAddressMap.put(address, uuid);
    }

    @Override
    public final void cancelConnect(String address) {
        bleExecutor.execute(new BleControlTask(this, address, 7));
    }

    @Override
    public final void startToaAlert(ToaAlertDelegate.ToaTransferType transferType, String tileId, String ringDurationInSeconds) {
        // Putting the ring duration before transferType selects the other ToaAlertTask
        // constructor; see startToaTransfer.
        bleExecutor.execute(new ToaAlertTask(this, tileId, ringDurationInSeconds, transferType));
    }

    @Override
    public final void stopRinging(String address) {
        bleExecutor.execute(new BleControlTask(this, address, 0));
    }

    @Override
    public final void disassociateTile(String address) {
        // Runs on the caller's thread rather than on a BLE queue.
        disassociationManager.get().disassociate(address);
    }

    @Override
    public final void unpairTile(String address) {
        bleExecutor.execute(new BleControlTask(this, address, 8));
    }

    @Override
    public final void forgetTile(String tileUuid) {
        bleExecutor.execute(new BleControlTask(this, tileUuid, 5));
    }

    @Override
    public final void setFeatureEnabled(String tileUuid, ToaSupportedFeature feature, boolean enabled) {
        // TileActionTask code 0 carries the feature and its on or off value.
        bleExecutor.execute(new TileActionTask(this, tileUuid, feature, enabled, 0));
    }

    @Override
    public final void sendAlertParams(String tileUuid, String ringDuration, String ringVolume, String soundId, String soundName, String partnerId, boolean enableDisconnectAlert) {
        // enableDisconnectAlert comes before soundId here, unlike the method signature; keep it
        // matching the task constructor.
        // blecontrol.SendAlertParamsTask (no such class). The activation callback passes (address,
        // userId, tileId, hardware version, model, firmware version, isPrimaryDevice) once the Tile
        // id is read; TilesDelegate.updateTile (TilesManager: address, hardwareVersion, tileId,
        // model, appVersion, firmwareVersion, newTile) takes them in that order.
        bleExecutor.execute(() -> tilesDelegate.get().updateTile(tileUuid, soundId, ringVolume, soundName, ringDuration, partnerId, enableDisconnectAlert));
    }

    @Override
    public final boolean isActivated() {
        // Reads the flag that setBleActive writes, without any thread hop.
        return bleControlStatusManager.activated.get();
    }

    @Override
    public final void connectGatt(String address, String tileId, boolean isPrimaryDevice) {
        // Uses BleDeferredTask code 0 on the BLE thread's background queue.
        bleThreadDelegate.postBackground(new BleDeferredTask(this, address, tileId, isPrimaryDevice, 0));
    }

    @Override
    public final void disconnectAllTiles() {
        bleExecutor.execute(() -> {
            // Loops over a snapshot from copyCallbacks, so callbacks added or removed meanwhile do
            // not disturb the loop.
            for (BaseBleGattCallback callback : bleControlStatusManager.copyCallbacks()) {
                callback.disconnect(0, false);
            }
        });
    }

    // Callbacks from the GATT callbacks; the work runs on callbackExecutor, off the BLE thread.

    @Override
    public final void onTileSeen(String address, String tileId, boolean requiresAuth) {
        // Stamps the event with the wall-clock time at which this method runs.
        tileSeenListeners.dispatchTileSeen(address, tileId, System.currentTimeMillis());
    }

    @Override
    public final void onGattConnected() {
        // Logs only; no state change or restart follows.
        Timber.d("onGattConnected");
    }

    @Override
    public final void onConnectFailed(String connectionInfo) {
        Timber.w("onConnectFailed: %s", connectionInfo);
    }

    @Override
    public final void onGattError(String address, String connectionInfo) {
        // GATT status 257: the stack failed; ask for a BLE restart, as increaseSignal does.
        Timber.w("onGattError: %s", connectionInfo);
        // An unmapped address still reaches requestRestart, as a null uuid.
        restartBleManager.get().requestRestart(tileAddressMap.get(address));
    }

    @Override
    public final void onDisconnectBeforeReady(String address, String connectionInfo) {
        Timber.w("onDisconnectBeforeReady: %s", connectionInfo);
    }

    @Override
    public final void onTileReady(long timeMillis, String address, String tileId, String firmwareVersion) {
        // Without a Tile id, listeners are not notified.
        if (tileId == null) {
            return;
        }
        // The Tile lookup runs on callbackExecutor; an unknown Tile still notifies listeners, with
        // a null name and model.
        callbackExecutor.execute(() -> {
            Tile tile = tilesDelegate.get().getTileById(tileId);
            String name = tile != null ? tile.getName() : null;
            String modelId = tile != null ? tile.getProductCode() : null;
            tileSeenListeners.notifyTileSeen(address, tileId, name, modelId, firmwareVersion, timeMillis);
        });
    }

    @Override
    public final void onTileDisassociated(String tileId) {
        Timber.i("onTileDisassociated: tileId=%s", tileId);
    }

    @Override
    public final void onSongMapRead(short songNumber, String tileId) {
        Timber.d("onSongMapRead: tileId=%s song=%d", tileId, songNumber);
        // Stored on the calling thread; a null tileId is only logged.
        if (tileId != null) {
            tilesDelegate.get().setCustomSongId(tileId, songNumber);
        }
    }

    @Override
    public final void onSongPlayFailed(String tileId) {
        // The failure reason passed on is a fixed string.
        callbackExecutor.execute(() -> tileRingDelegate.get().onRingFailed(tileId, "song play failed"));
    }

    @Override
    public final void onToaTransferFailed(ToaAlertDelegate.ToaTransferType transferType, String tileId, String message) {
        Timber.e("onToaTransferFailed: tileId=%s type=%s %s", tileId, transferType, message);
    }

    @Override
    public final void onToaTransferProgress(String tileId, ToaAlertDelegate.ToaTransferType transferType, float progress) {
        // Forwarded on callbackExecutor, as onToaTransferComplete is.
        callbackExecutor.execute(() -> toaAlertDelegate.get().onTransferProgress(tileId, transferType, progress));
    }

    @Override
    public final void onToaTransferComplete(ToaAlertDelegate.ToaTransferType transferType, String tileId, String fileName) {
        // Uses the same hand-off as progress, but this delegate method takes transferType first.
        callbackExecutor.execute(() -> toaAlertDelegate.get().onTransferComplete(transferType, tileId, fileName));
    }
}
