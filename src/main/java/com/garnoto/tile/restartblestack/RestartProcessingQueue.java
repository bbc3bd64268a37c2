/*
 * Decides when to restart the phone's Bluetooth stack, and drives that restart, on the looper of
 * the thread passed to the constructor. Callers post integer command codes through sendCommand,
 * and handleMessage updates a failure metric or a scan-fail count from them. Drops and counted
 * connection failures post code 10, which calls tryRestart. tryRestart checks thresholds,
 * connected devices and a cooldown, then calls restartBleStack. That method either records the
 * restart and posts code 3, or asks the user to restart the phone. Code 3 turns Bluetooth off,
 * code 5 schedules turning it back on, code 6 ends the restart, and codes 11 to 14 retry failed
 * toggles.
 */
package com.garnoto.tile.restartblestack;

import android.bluetooth.BluetoothAdapter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.ble.BleAccessHelper;
import com.garnoto.tile.ble.BleControlStatusManager;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.ble.gatt.BaseBleGattCallback;
import com.garnoto.tile.constants.TileConstants;
import com.garnoto.tile.featureflags.AutoFixRestartFeatureManager;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.trackers.TileBluetoothStateTracker;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;
import com.pelsaza.android.time.TileClock;

import helpers.LogMessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class RestartProcessingQueue extends Handler {
    /**
     * Bundle key under which sendResetFailureMetric stores whether the reset (code 4) should also
     * post code 17.
     */
    private static final String ARG_SHOULD_CANCEL_FAILURE_NOTIFICATION = "ARG_SHOULD_CANCEL_FAILURE_NOTIFICATION";
    /**
     * Posted when the metric goes negative, on a reset that asks for it, or on a user Tile
     * connection. It hides the find notification and clears the in-app restart flag.
     */
    private static final int CANCEL_RESTART_NOTIFICATIONS = 17;
    private static final int CONNECTION_FAILED = 8;
    private static final int CONNECTION_SUCCEEDED = 1;
    /**
     * Request types from a CONNECTION_FAILED bundle that count toward the metric. A missing type
     * is read as "" and, like any other type, is ignored.
     */
    public static final Set<String> failureRequestTypes = new HashSet<String>() {
        {
            add("NONE");
            add("FOCUS");
        }
    };
    public final AutoFixRestartFeatureManager autoFixFeatureManager;
    public final BleAccessHelper bleAccessHelper;
    public final BleControlStatusManager bleControlStatusManager;
    public final BluetoothAdapter bluetoothAdapter;
    public final TileBluetoothStateTracker bluetoothStateTracker;
    public final TileClock clock;
    public final TileEventAnalyticsDelegate analyticsDelegate;
    /**
     * Running score kept within minus and plus failure_metric_threshold_to_restart by
     * updateFailureMetric; with the default threshold of 8 it stays in -8..8.
     */
    public float failureMetric;
    /**
     * Consecutive failed on/off attempts counted by codes 13 and 14; codes 4 and 9 reset it.
     */
    public int failedToggleCount = 0;
    public final RestartProcessingQueueFeatureManager featureManager;
    /**
     * Set when code 3 starts a restart. It starts at 0, so the cooldown check in tryRestart cannot
     * block the first restart.
     */
    public long lastRestartTime;
    public final TileBleClient tileBleClient;
    public final NotificationsDelegate notificationsDelegate;
    public final PersistenceDelegate persistenceDelegate;
    public int scanFailCount;
    public final HashMap restartReasonCounts = new HashMap();
    /**
     * True from code 3 until code 6; while set, codes 0, 1, 2, 3 and 8 return early, before any
     * processing.
     */
    public boolean restartInProgress;
    /**
     * Times of recent DROPS_AND_FAILURES restarts. When it is full and its oldest entry is recent
     * enough, restartBleStack asks for a phone restart instead.
     */
    public final FixedSizeQueue<Long> restartTimestamps;

    public RestartProcessingQueue(AutoFixRestartFeatureManager autoFixRestartFeatureManager, TileEventAnalyticsDelegate tileEventAnalyticsDelegate, PersistenceDelegate persistenceManager, TileBleClient tileBleClient,
                                  TileClock tileClock, TileBluetoothStateTracker tileBluetoothStateTracker, NotificationsDelegate notificationsDelegate,
                                  BluetoothAdapter bluetoothAdapter, HandlerThread thread, RestartProcessingQueueFeatureManager featureManager, BleAccessHelper bleAccessHelper, BleControlStatusManager bleControlStatusManager) {
        // The Handler is bound to the thread's looper, so the thread needs to be started first or
        // there is no looper to attach to.
        super(thread.getLooper());
        this.clock = tileClock;
        this.featureManager = featureManager;
        this.bluetoothStateTracker = tileBluetoothStateTracker;
        this.autoFixFeatureManager = autoFixRestartFeatureManager;
        this.analyticsDelegate = tileEventAnalyticsDelegate;
        this.persistenceDelegate = persistenceManager;
        this.bluetoothAdapter = bluetoothAdapter;
        this.notificationsDelegate = notificationsDelegate;
        this.tileBleClient = tileBleClient;
        this.bleControlStatusManager = bleControlStatusManager;
        // Capacity is read once here, so later flag changes do not resize the window.
        this.restartTimestamps = new FixedSizeQueue<>(featureManager.getInt("number_of_restart_to_ask_for_phone_restart"));
        this.bleAccessHelper = bleAccessHelper;
        this.restartInProgress = false;
        this.failureMetric = 0.0f;
        this.scanFailCount = 0;
    }

    /**
     * Enqueues rather than runs: the command is handled later by handleMessage on the looper
     * thread, after any messages already queued.
     */
    public final void sendCommand(int messageCode, Bundle bundle) {
        Message message = obtainMessage(messageCode);
        message.setData(bundle);
        sendMessage(message);
    }

    /**
     * Posts code 4, which zeroes the metric, scan fails and toggle count.
     */
    public final void sendResetFailureMetric(boolean shouldCancelFailureNotification) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ARG_SHOULD_CANCEL_FAILURE_NOTIFICATION, shouldCancelFailureNotification);
        sendCommand(4, bundle);
    }

    /**
     * Restarts only if all of these hold: the metric or the scan-fail count has reached its
     * threshold; fewer user Tiles are connected than TileConstants.defaultCount; the cooldown
     * since lastRestartTime has passed; and bleAccessHelper reports no connected devices.
     */
    public final void tryRestart(String reason) {
        int connectedTiles = 0;
        // Counts only callbacks whose mode is CONNECTED_AND_IS_USER_TILE; other connections are
        // covered by hasConnectedDevices below.
        for (BaseBleGattCallback gattCallback : (ArrayList<BaseBleGattCallback>) bleControlStatusManager.copyCallbacks()) {
            if (gattCallback.getBleGattMode().equals(BaseBleGattCallback.BleGattMode.CONNECTED_AND_IS_USER_TILE))
                connectedTiles += 1;
        }
        // With defaults, a single scan failure (1 >= 1) meets the first clause. Drops add 0.25
        // each, so 32 drops with no success reach the threshold of 8.
        if ((failureMetric >= featureManager.getInt("failure_metric_threshold_to_restart") ||
                scanFailCount >= featureManager.getInt("number_of_scan_fails_before_restart")) &&
                connectedTiles < TileConstants.defaultCount.intValue() &&
                        clock.currentTimeMillis() - lastRestartTime > featureManager.getLong("time_to_wait_before_restarting_again") &&
                        // Don't restart while connected to non-Tile devices
                        !bleAccessHelper.hasConnectedDevices()) {
            // With this flag on, a restart happens only if the remote flag for this reason allows
            // it. Any other reason, such as the deferred one from code 7, falls through to a reset
            // that also cancels the notification.
            if (autoFixFeatureManager.isChangeEmailEnabled()) {
                if ((autoFixFeatureManager.getBoolean("restart_on_failure_metric_met") && "RESTART_REASON_DROPS_AND_FAILURES".equals(reason)) || (autoFixFeatureManager.getBoolean("restart_on_scan_failed") && "RESTART_REASON_SCAN_FAILED".equals(reason)))
                    restartBleStack(reason);
                else
                    sendResetFailureMetric(true);
            } else {
                // With the flag off, the user's stored auto-fix preference decides instead.
                Timber.Forest.i("shouldAutoFixBluetooth=" + this.persistenceDelegate.getShouldAutoFixBluetooth());
                if (this.persistenceDelegate.getShouldAutoFixBluetooth())
                    restartBleStack(reason);
                else {
                    Timber.Forest.d("Not Restarting because autofix is off");
                    // Resets without cancelling the notification, because the user is then
                    // notified and can act.
                    sendResetFailureMetric(false);
                    this.persistenceDelegate.setShouldShowInAppNotificationForBtRestart(true);
                    this.notificationsDelegate.showLocationNotification();
                }
            }
            // Tracked for every attempt that passed the checks above, whether or not a restart was
            // made.
            analyticsDelegate.trackRestartAttempt(reason, autoFixFeatureManager.isChangeEmailEnabled());

            return;
        }
        // Nothing is reset here, so later events can still push the metric over the threshold.
        Timber.Forest.d("Not Restarting. failureMetric=" + this.failureMetric + " numberOfTileDevicesConnected=" + connectedTiles + " Delta since last restart in seconds:" + ((this.clock.currentTimeMillis() - this.lastRestartTime) / 1000L) + " Are there connected non tile devices: " + this.bleAccessHelper.hasConnectedDevices());
    }

    public final void restartBleStack(String reason) {
        long now = this.clock.currentTimeMillis();
        // Example with defaults: if the last ask was over 300000 ms ago, 5 restarts are queued,
        // and the oldest is at most 10800000 ms old, the user is asked instead. That restart is
        // then not recorded or performed.
        if (now - this.persistenceDelegate.getLastTimeAskedForRestart() > this.featureManager.getLong("time_to_wait_before_restarting_again") && this.restartTimestamps.queue.size() == this.restartTimestamps.maxSize && now - this.restartTimestamps.queue.peek().longValue() <= this.featureManager.getLong("max_time_between_first_and_last_failure_metric_restart_to_ask_for_restart"))
            askForPhoneRestart();
        else {
            Long restartTime = this.clock.currentTimeMillis();
            Timber.Forest.e("restarting BLE stack, reason=" + reason);
            // Only drop and failure restarts feed the phone-restart window. One entry is removed
            // first when it is full, so its size never exceeds maxSize.
            if ("RESTART_REASON_DROPS_AND_FAILURES".equals(reason)) {
                if (this.restartTimestamps.queue.size() == this.restartTimestamps.maxSize)
                    this.restartTimestamps.queue.pop();
                this.restartTimestamps.queue.add(restartTime);
            }

            // Per-reason counts in a raw map, hence the cast; they are only read for the log loop
            // below.
            if (this.restartReasonCounts.containsKey(reason))
                this.restartReasonCounts.put(reason, (Integer) this.restartReasonCounts.get(reason) + 1);
            else
                this.restartReasonCounts.put(reason, Integer.valueOf(1));

            TileBluetoothStateTracker tileBluetoothStateTracker=this.bluetoothStateTracker;
            // Record the restart time per reason
            HashMap hashMap = tileBluetoothStateTracker.restartTimesByReason;
            if (!hashMap.containsKey(reason))
                hashMap.put(reason, new ArrayList());

            ((List) hashMap.get(reason)).add(restartTime);
            tileBluetoothStateTracker.restartCount++;

            Iterator it = this.restartReasonCounts.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Timber.Forest.d("restartReason=" + ((String) entry.getKey()) + " count=" + entry.getValue());
            }
            // The stack is not touched here; code 3 does that on the queue, where
            // restartInProgress blocks a second concurrent restart.
            sendCommand(3, LogMessageBuilder.stringBundle("ARG_RESTART_REASON", reason));
        }
    }

    /**
     * The stored ask time gates later asks against time_to_wait_before_restarting_again, in
     * restartBleStack and in codes 13 and 14.
     */
    public final void askForPhoneRestart() {
        Timber.Forest.d("restart BLE stack, DP airplane mode RT notification triggered!");
        long now = this.clock.currentTimeMillis();
        this.persistenceDelegate.setLastTimeAskedForRestart(now);
        this.notificationsDelegate.showFindNotification();
    }

    /**
     * Example with threshold 8: 7.5 plus 1.0 gives 8.5, which is clamped to 8; -8.2 becomes -8.
     * Nothing is added while the adapter is null or disabled.
     */
    public final void updateFailureMetric(double amount) {
        if (this.bluetoothAdapter == null || !this.bluetoothAdapter.isEnabled()) {
            Timber.Forest.d("Not Updating metric because bluetooth is off");
        } else {
            this.failureMetric = (float) (this.failureMetric + amount);
            this.failureMetric = (float) Math.min(this.failureMetric, this.featureManager.getInt("failure_metric_threshold_to_restart"));
            this.failureMetric = (float) Math.max(this.failureMetric, this.featureManager.getInt("failure_metric_threshold_to_restart") * -1.0f);
        }
        // Checked even when Bluetooth is off, so a metric that is already negative still cancels
        // the notification.
        if (this.failureMetric < 0.0f)
            sendMessage(obtainMessage(CANCEL_RESTART_NOTIFICATIONS));

        Timber.Forest.d("failureMetric now= " + this.failureMetric);
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        int cmd = message.what;
        Bundle data = message.getData();
        String typeOfCommand = "UNKNOWN CMD";
        // This switch only names the code for the log line below; the second switch acts on it.
        switch (cmd) {
            case 0:
                typeOfCommand = "CONNECTION_DROPPED";
                break;
            case 1:
                typeOfCommand = "CONNECTION_SUCCEEDED";
                break;
            case 2:
                typeOfCommand = "SCAN_FAILED";
                break;
            case 3:
                typeOfCommand = "REQUEST_RESTART_BLE_STACK";
                break;
            case 4:
                typeOfCommand = "RESET_FAILURE_METIC";
                break;
            case 5:
                typeOfCommand = "BLE_STACK_TURNED_OFF";
                break;
            case 6:
                typeOfCommand = "BLE_STACK_TURNED_ON";
                break;
            case 7:
                typeOfCommand = "A2dp_DEVICE_DISCONNECTED";
                break;
            case 8:
                typeOfCommand = "CONNECTION_FAILED";
                break;
            case 9:
                typeOfCommand = "USER_TILE_CONNECTED";
                break;
            case 10:
                typeOfCommand = "CHECK_IF_PASSED_THRESHOLD";
                break;
            case 11:
                typeOfCommand = "BLE_STACK_FAILED_TO_TURN_OFF";
                break;
            case 12:
                typeOfCommand = "BLE_STACK_FAILED_TO_TURN_ON";
                break;
            case 13:
                typeOfCommand = "REQUEST_ENABLE_BLE_STACK_AFTER_FAILURE";
                break;
            case 14:
                typeOfCommand = "REQUEST_DISABLE_BLE_STACK_AFTER_FAILURE";
                break;
            case 15:
                typeOfCommand = "USER_REQUESTED_RESTART";
                break;
            case 16:
                typeOfCommand = "REQUEST_TURN_ON_BLUETOOTH";
                break;
            case CANCEL_RESTART_NOTIFICATIONS:
                typeOfCommand = "CANCEL_RESTART_NOTIFICATIONS";
                break;
            default:
        }
        StringBuilder logLine = new StringBuilder().append("QueueObj{command=").append(typeOfCommand);
        String suffix;
        if (data != null)
            suffix = ", bundle=" + data + "}";
        else
            suffix = "}";
        Timber.Forest.d(logLine.append(suffix).toString());
        String reason;
        switch (cmd) {
            // The drop first raises the metric. The threshold check is posted as code 10 so it
            // runs as its own message after this update.
            case 0:
                if (this.restartInProgress)
                    return;
                updateFailureMetric(featureManager.getDouble("failure_metric_dropped"));
                reason = "RESTART_REASON_DROPS_AND_FAILURES";
                sendCommand(10, LogMessageBuilder.stringBundle("ARG_RESTART_REASON", reason));
                break;
            case CONNECTION_SUCCEEDED:
                if (this.restartInProgress)
                    return;
                // A success lowers the metric (by 1 by default) and never triggers a check.
                updateFailureMetric(featureManager.getDouble("failure_metric_success"));
                break;
            case CONNECTION_FAILED:
                if (this.restartInProgress)
                    return;
                // The failure counts only if the bundle exists and its type is NONE or FOCUS.
                if (data != null && failureRequestTypes.contains(data.getString("ARG_CONNECTION_FAILED_TYPE_OF_REQUEST", ""))) {
                    Timber.Forest.d("Updating failure metric");
                    updateFailureMetric(featureManager.getDouble("failure_metric_failed"));
                    reason = "RESTART_REASON_DROPS_AND_FAILURES";
                    sendCommand(10, LogMessageBuilder.stringBundle("ARG_RESTART_REASON", reason));
                }
                break;
            case 3:
                if (this.restartInProgress)
                    return;
                // The flag and lastRestartTime are set here rather than in restartBleStack, so a
                // restart counts from the moment the stack is turned off.
                this.restartInProgress = true;
                this.lastRestartTime = this.clock.currentTimeMillis();
                String restartReason = null;
                if (data != null)
                    restartReason = data.getString("ARG_RESTART_REASON", "");
                Timber.Forest.d(strings.LogMessageBuilder.concat("Restarting BLE Stack for following reason: ", restartReason));
                this.tileBleClient.turnOffBluetooth(restartReason);
                break;
            case 4:
                this.failureMetric = 0.0f;
                this.scanFailCount = 0;
                this.failedToggleCount = 0;

                if (data != null && data.getBoolean(ARG_SHOULD_CANCEL_FAILURE_NOTIFICATION))
                    sendMessage(obtainMessage(CANCEL_RESTART_NOTIFICATIONS));
                break;
            // If the restart turned Bluetooth off, code 16 is scheduled after the delay (2000 ms
            // by default). If it went off for another reason, the counters are reset.
            case 5:
                if (this.restartInProgress) {
                    Timber.Forest.d("Enabling Bluetooth after we switched it off");
                    sendMessageDelayed(obtainMessage(16),
                            this.featureManager.getLong("time_to_wait_before_turning_on_after_we_turned_off"));
                } else
                    sendResetFailureMetric(true);
                break;
            case 6:
                // Completion is tracked only for restarts this queue started; the flag and
                // counters are cleared either way.
                if (this.restartInProgress)
                    analyticsDelegate.trackRestartCompleted();
                this.restartInProgress = false;
                sendResetFailureMetric(true);
                break;
            case CANCEL_RESTART_NOTIFICATIONS:
                this.notificationsDelegate.hideFindNotification();
                this.persistenceDelegate.setShouldShowInAppNotificationForBtRestart(false);
                break;
            case 7:
                Timber.Forest.d("Bluetooth Device was Disconnected!");
                Bundle deferredBundle = new Bundle();
                deferredBundle.putString("ARG_RESTART_REASON", "RESTART_REASON_DEFERRED_RESTART");
                sendCommand(10, deferredBundle);
                break;
            case 2:
                if (this.restartInProgress)
                    return;

                this.scanFailCount = this.scanFailCount + 1;
                // With this flag on but scan restarts disabled, the attempt is tracked and the
                // counters reset without calling tryRestart.
                if (this.autoFixFeatureManager.isChangeEmailEnabled() && !this.autoFixFeatureManager.getBoolean("restart_on_scan_failed")) {
                    analyticsDelegate.trackRestartAttempt("RESTART_REASON_SCAN_FAILED", autoFixFeatureManager.isChangeEmailEnabled());
                    sendResetFailureMetric(true);
                } else
                    tryRestart("RESTART_REASON_SCAN_FAILED");
                break;
            case 9:
                // A user Tile connection empties the phone-restart window and the toggle count.
                this.restartTimestamps.queue.clear();
                this.failedToggleCount = 0;
                if (this.featureManager.getBoolean("should_reset_everything_on_user_tile_connection"))
                    sendResetFailureMetric(true);
                else
                    sendMessage(obtainMessage(CANCEL_RESTART_NOTIFICATIONS));
                break;
            case 10:
                String checkReason = null;
                if (data != null)
                    checkReason = data.getString("ARG_RESTART_REASON", "");
                tryRestart(checkReason);
                break;
            case 11:
                Timber.Forest.d("Failed to disable Bluetooth attempt #: " + this.failedToggleCount);
                // Retries after the delay (5000 ms by default) as code 14.
                sendMessageDelayed(obtainMessage(14), this.featureManager.getLong("delay_before_trying_to_toggle_again"));
                break;
            case 12:
                Timber.Forest.d("Failed to enable Bluetooth after we switched it off attempt #: " + this.failedToggleCount);
                sendMessageDelayed(obtainMessage(13), this.featureManager.getLong("delay_before_trying_to_toggle_again"));
                break;
            case 13:
                this.failedToggleCount = this.failedToggleCount + 1;
                // With the default limit of 5, attempts 1 to 4 retry turning on. The fifth asks
                // for a phone restart, but only if the ask cooldown has passed.
                if (this.failedToggleCount < this.featureManager.getInt("number_of_unsuccessful_toggles_before_notification"))
                    this.tileBleClient.turnOnBluetooth();
                else if (this.clock.currentTimeMillis() - this.persistenceDelegate.getLastTimeAskedForRestart() > this.featureManager.getLong("time_to_wait_before_restarting_again"))
                    askForPhoneRestart();
                break;
            case 14:
                this.failedToggleCount = this.failedToggleCount + 1;
                if (this.failedToggleCount < this.featureManager.getInt("number_of_unsuccessful_toggles_before_notification")) {
                    // Clears the flag so that the code 3 posted below is not dropped by its early
                    // return.
                    this.restartInProgress = false;

                    Timber.Forest.d("Failed to enable Bluetooth after we switched it off...attempt #: " + this.failedToggleCount);
                    Bundle retryBundle = new Bundle();
                    retryBundle.putString("ARG_RESTART_REASON", "RESTART_REASON_FAILED_TO_TURNED_OFF");
                    sendCommand(3, retryBundle);
                } else if (this.clock.currentTimeMillis() - this.persistenceDelegate.getLastTimeAskedForRestart() > this.featureManager.getLong("time_to_wait_before_restarting_again"))
                    askForPhoneRestart();
                break;
            case 15:
                // A user request skips tryRestart's thresholds but still goes through
                // restartBleStack's phone-restart check.
                restartBleStack("RESTART_REASON_CMD_REQUESTED");
                break;
            case 16:
                this.tileBleClient.turnOnBluetooth();
                sendResetFailureMetric(true);
                break;
            default:
                break;
        }

        // The bundle is cleared once handled, after every branch that did not return early.
        if (data != null)
            data.clear();
    }
}
