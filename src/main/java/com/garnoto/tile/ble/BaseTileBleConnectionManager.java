/*
 * Holds shared connection bookkeeping for a BLE connection manager; subclasses complete it by
 * implementing onDisconnectedWithReason. It sweeps the GATT callbacks kept by
 * BleControlStatusManager to count active connections, to log long-lived user-Tile connections,
 * and to disconnect any callback that stays in a watched mode past a threshold. Two timestamp
 * fields throttle the logging and are shared by every callback in a sweep. connectGatt opens LE
 * GATT connections and can wrap the callback in a logging callback.
 */
package com.garnoto.tile.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.os.Handler;

import com.garnoto.tile.analytics.RemoteLogging;
import com.garnoto.tile.ble.BaseBleGattCallback.BleGattMode;
import com.garnoto.tile.responsibilities.TileGattProvider;
import com.garnoto.tile.structures.TileConnectionQueue;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.LogUtils;
import com.pelsaza.android.ble.BleConnectionConfigurationFeatureManager;
import com.pelsaza.android.log.TLog;
import com.pelsaza.ble.LoggingBleGattCallback;
import com.pelsaza.core.time.DateProvider;

import dagger.Lazy;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@Deprecated
public abstract class BaseTileBleConnectionManager implements BaseTileBleConnectionDelegate {

    public static final String TAG = BaseTileBleConnectionManager.class.getName();

    public final Context context;
    public final DateProvider dateProvider;
    public final BleControlStatusManager bleControlStatusManager;
    public final Lazy<TilesDelegate> tilesDelegateLazy;
    public final BleConnectionConfigurationFeatureManager connectionConfigurationFeatureManager;
    public final TileGattProvider tileGattProvider;
    public final Handler handler;

    /**
     * lastConnectionCheckTime holds wall-clock milliseconds from currentTimeMillis, while
     * lastWaitLogTime holds elapsedRealtime milliseconds. The two use different clocks and must
     * not be compared with each other. Both start at 0, so the first check of each always passes.
     */
    public long lastConnectionCheckTime;
    public long lastWaitLogTime;

    public final Map<String, String> addressValues = Collections.synchronizedMap(new HashMap<>());
    public TileConnectionQueue connectionQueue;

    public BaseTileBleConnectionManager(Context context,
                                 Lazy<TilesDelegate> tilesDelegateLazy,
                                 DateProvider dateProvider,
                                 TileGattProvider tileGattProvider,
                                 BleControlStatusManager bleControlStatusManager,
                                 BleConnectionConfigurationFeatureManager connectionConfigurationFeatureManager,
                                 RemoteLogging remoteLogging,
                                 Handler handler) {
        this.context = context;
        this.tilesDelegateLazy = tilesDelegateLazy;
        this.dateProvider = dateProvider;
        this.tileGattProvider = tileGattProvider;
        this.connectionConfigurationFeatureManager = connectionConfigurationFeatureManager;
        this.bleControlStatusManager = bleControlStatusManager;
        this.handler = handler;
    }

    /**
     * Counts callbacks in CONNECTING, CONNECTED, CONNECTED_AND_SERVICES_DISCOVERED or
     * DISCONNECTING. A callback in CONNECTED_AND_IS_USER_TILE or any other mode is not counted.
     * checkConnectionTimeout tests the same four modes, so keep the two lists matching.
     */
    public int countActiveConnections() {
        int count = 0;
        for (BaseBleGattCallback gattCallback : bleControlStatusManager.getGattCallbacks()) {
            BleGattMode state = gattCallback.getGattMode();
            if (state.equals(BleGattMode.CONNECTING)
                    || state.equals(BleGattMode.CONNECTED)
                    || state.equals(BleGattMode.CONNECTED_AND_SERVICES_DISCOVERED)
                    || state.equals(BleGattMode.DISCONNECTING)) {
                count++;
            }
        }
        return count;
    }

    public void logLongRunningConnections() {
        // The check time is overwritten after the if on every call, not only when logging happens.
        // Logging therefore runs only when two consecutive calls are more than 60 s apart. The
        // first call always logs because the field starts at 0; after that, calls every 50 s never
        // log, while a 70 s gap does.
        if ((dateProvider.currentTimeMillis() - lastConnectionCheckTime) > 60_000) {
            for (BaseBleGattCallback gattCallback : bleControlStatusManager.getGattCallbacks()) {
                BleGattMode state = gattCallback.getGattMode();
                if (BleGattMode.CONNECTED_AND_IS_USER_TILE.equals(state)) {
                    // Only callbacks in CONNECTED_AND_IS_USER_TILE are logged, each through its
                    // own toString.
                    TLog.logDebug(TAG, LogUtils.formatForLog(gattCallback.toString()));
                }
            }
        }
        lastConnectionCheckTime = dateProvider.currentTimeMillis();
    }

    @Deprecated
    public void checkHangingConnections(long hangingConnectionThreshold) {
        // Every callback gets the same threshold and hardAnswers=false. Callbacks outside the four
        // watched modes pass through checkConnectionTimeout untouched.
        for (BaseBleGattCallback gattCallback : bleControlStatusManager.getGattCallbacks()) {
            BleGattMode state = gattCallback.getGattMode();
            checkConnectionTimeout(gattCallback,
                    state,
                    hangingConnectionThreshold,
                    false);
        }
    }

    @Deprecated
    @Override
    public void onDisconnected(BluetoothDevice device, String error, int gattCode, String errorMessage) {
        // A null device is ignored, and nothing is forwarded for it.
        if (device != null) {
            boolean lostConnection = tilesDelegateLazy.get().hasTileWithAddress(device.getAddress());
            // The reason is -132 when the tiles delegate knows a Tile with this address, and 0
            // otherwise. Resolving the Lazy here may be what first creates the delegate. The
            // status, new-state and stack arguments are forwarded unchanged in the same order.
            int reason = lostConnection ? -132 : 0;
            onDisconnectedWithReason(device, error, gattCode, errorMessage, reason);
        }
    }

    @Deprecated
    public void checkConnectionTimeout(BaseBleGattCallback gattCallback,
                                        BleGattMode gattState,
                                        long hangingConnectionThreshold,
                                        boolean hardAnswers) {
        if (gattState.equals(BleGattMode.CONNECTING)
                || gattState.equals(BleGattMode.CONNECTED)
                || gattState.equals(BleGattMode.CONNECTED_AND_SERVICES_DISCOVERED)
                || gattState.equals(BleGattMode.DISCONNECTING)) {
            // Both nanosecond values are converted to milliseconds, which drops any
            // sub-millisecond part. timeDiff is therefore the monotonic time elapsed since the
            // callback's getLastNanoTime value.
            long now = TimeUnit.MILLISECONDS.convert(dateProvider.nanoTime(), TimeUnit.NANOSECONDS);
            long lastTime = TimeUnit.MILLISECONDS.convert(gattCallback.getLastNanoTime(), TimeUnit.NANOSECONDS);
            long timeDiff = now - lastTime;

            long nowLog = dateProvider.elapsedRealtime();
            // The 2000 ms gate uses one field for all callbacks. Within a single sweep, only the
            // first waiting callback is logged, and the others wait for a later window.
            if ((nowLog - lastWaitLogTime) > 2000) {
                lastWaitLogTime = nowLog;
                TLog.logWarning(TAG, "address=" + gattCallback.getAddress() + " have been waiting for " + timeDiff + " millis");
            }

            // The comparison is strictly greater than. With a 30000 ms threshold, a 30000 ms wait
            // keeps the connection and a 30001 ms wait kills it.
            if (timeDiff > hangingConnectionThreshold) {
                killHangingConnection(gattCallback, hangingConnectionThreshold, hardAnswers, timeDiff);
            }
        }
    }

    @Deprecated
    public void killHangingConnection(BaseBleGattCallback gattCallback, long threshold, boolean hardAnswers, long timeDiff) {
        String address = gattCallback.getAddress();
        // Logs how far past the threshold the wait went; for example, timeDiff 31000 with
        // threshold 30000 logs 1000. It then calls disconnect(true) on the callback.
        TLog.logWarning(TAG, "address=" + address + " chose to kill the hanging connection " + (timeDiff - threshold));
        gattCallback.disconnect(true);
    }

    public BluetoothGatt connectGatt(BluetoothDevice device, BaseBleGattCallback gattCallback) {
        BluetoothGatt bluetoothGatt;
        // When the flag is on, Android reports to a LoggingBleGattCallback built around the
        // original callback. In both branches autoConnect is false and the transport is LE.
        if (connectionConfigurationFeatureManager.isEnableBleCallbackLog()) {
            LoggingBleGattCallback loggingBleGattCallback = new LoggingBleGattCallback(gattCallback);
            bluetoothGatt = device.connectGatt(context, false, loggingBleGattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            bluetoothGatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        }
        return bluetoothGatt;
    }

}
