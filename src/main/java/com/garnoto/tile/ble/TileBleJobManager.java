/*
 * Runs the command side of a Bluetooth LE background service. handleIntent checks the adapter,
 * location access and login state for each service Bundle, then either starts an anonymous scan or
 * passes the EXTRA_ACTION string to handleCommand, which dispatches to the scanner, the control
 * delegate and per-device GATT callbacks. The constructor wires in delegates, registers scan
 * result readers and schedules a repeating alarm aimed at the BLE service intent; onDestroy
 * cancels that alarm when the user is logged out or the alarm setting is off. Connection requests
 * pass through one shared address filter, and activation mode swaps scan timings until it is
 * stopped. Static flags carry scan state across instances in one process.
 */
package com.garnoto.tile.ble;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.google.gson.Gson;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.LoggingManager;
import com.garnoto.tile.managers.RemoteControlStateMachineManager;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.partnerconnection.PartnerBlePostActivationConnectionManager;
import com.garnoto.tile.responses.TileResourceEntry;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.BleConnectionDelegate;
import com.garnoto.tile.responsibilities.BleControlDelegate;
import com.garnoto.tile.responsibilities.BleThreadDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.LocationPermissionsRequestDelegate;
import com.garnoto.tile.responsibilities.NotificationsDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.toa.ToaSupportedFeature;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds the dependencies and the little state of its own (static scan flags, the stored date and
 * the alarm PendingIntent) that the command handlers share; most handlers act on the scanner, the
 * control delegate or the status manager.
 */
public class TileBleJobManager {

    public static final String TAG = TileBleJobManager.class.getName();

    /**
     * Reason strings for a BLE restart, built with an anonymous HashSet initializer and wrapped as
     * unmodifiable so callers cannot change it. In this class the first two are the literals
     * passed to restartBleStack and restartBle.
     */
    public static final Set<String> restartReasons = Collections.unmodifiableSet(new HashSet<String>() {
        {
            add("RESTART_REASON_CMD_REQUESTED");
            add("RESTART_REASON_DEFERRED_RESTART");
            add("RESTART_REASON_DROPS_AND_FAILURES");
            add("RESTART_REASON_SCAN_FAILED");
        }
    });

    /**
     * Commands that make handleCommand first auto-connect the user's Tiles and system-connected
     * GATT devices before their own branch runs; any other command skips that step.
     */
    private static final Set<String> autoConnectCommands = Collections.unmodifiableSet(new HashSet<String>() {
        {
            add("CMD_START_LE_SCAN");
            add("CMD_STOP_ACTIVATION_MODE");
            add("CMD_CONNECT_TO_USER_TILES");
            add("CMD_STOP_FOCUSING_RESOURCES_ON_CONNECTION");
            add("CMD_BLUETOOTH_STATE_ON");
            add("CMD_SET_SCAN_MODE");
        }
    });

    /**
     * Set when handleIntent stops scanning for lack of location access, and cleared once a later
     * intent finds access again and restarts the scan. Being static, it outlives a single instance
     * within the process.
     */
    private static boolean pendingScanRestart = false;
    // Has the user started scanning for the first time in the life of this service run
    private static boolean leScanStarted = false;
    /**
     * Guards the first-LE-scan analytics event. It is set to true after any CMD_START_LE_SCAN even
     * when analytics are disabled, so the event can never fire later in the same process.
     */
    private static boolean firstLeScanLogged = false;

    private BleConnectionDelegate bleConnectionDelegate;

    private BleInitScanningFeatureManager bleInitScanningFeatureManager;

    private TileEventAnalyticsDelegate tileEventAnalyticsDelegate;

    private AuthenticationDelegate authenticationDelegate;

    private TilesDelegate tilesDelegate;

    private Handler handler;

    private LocationPermissionsRequestDelegate locationPermissionsRequestDelegate;

    private DateProvider dateProvider;

    private LoggingManager loggingManager;

    private PersistenceDelegate persistenceDelegate;

    private Gson gson;

    private NotificationsDelegate notificationsDelegate;

    /**
     * Both state machine managers are reset together, and only while logged in, in clearUserState.
     */
    private RemoteControlStateMachineManager rcStateMachineManager;
    private RemoteControlStateMachineManager rcStateMachineManagerAlt;

    private AlarmManager alarmManager;
    private final PartnerBlePostActivationConnectionManager partnerBlePostActivationConnectionManager;

    // Pending intents for alarm manager
    private PendingIntent alarmPendingIntent;

    private final BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager;
    private BleControlDelegate bleControlDelegate;
    private BleControlStatusManager bleControlStatusManager;
    private TileBleScanner tileBleScanner;
    /**
     * Package-private and possibly null; the constructor and handleIntent both test it before any
     * Bluetooth work.
     */
    BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    /**
     * Set to STOPPED when Bluetooth turns off.
     */
    private TileBleScanMode tileBleScanMode;
    private BleThreadDelegate bleThreadDelegate;

    /**
     * Stores the dependencies, then does work whose order matters: the alarm PendingIntent is
     * built before configureAlarm uses it. scanResultEventsHandler, provider and reader are used
     * here only and are not kept.
     */
    public TileBleJobManager(BleConnectionDelegate bleConnectionDelegate,
                             BleInitScanningFeatureManager bleInitScanningFeatureManager,
                             TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                             AuthenticationDelegate authenticationDelegate,
                             TilesDelegate tilesDelegate,
                             Handler handler,
                             LocationPermissionsRequestDelegate locationPermissionsRequestDelegate,
                             DateProvider dateProvider,
                             LoggingManager loggingManager,
                             PersistenceDelegate persistenceDelegate,
                             Gson gson,
                             NotificationsDelegate notificationsDelegate,
                             RemoteControlStateMachineManager rcStateMachineManager,
                             RemoteControlStateMachineManager rcStateMachineManagerAlt,
                             AlarmManager alarmManager,
                             BleControlDelegate bleControlDelegate,
                             BleControlStatusManager bleControlStatusManager,
                             TileBleScanner tileBleScanner,
                             PartnerBlePostActivationConnectionManager partnerBlePostActivationConnectionManager,
                             BluetoothAdapter bluetoothAdapter,
                             TileBleScanResultReader.ScanResultEventsHandler scanResultEventsHandler,
                             BluetoothManager bluetoothManager,
                             TileBleScanMode tileBleScanMode,
                             TileModernBleScanResultReader.Provider provider,
                             TileBleScanResultReader reader,
                             BleThreadDelegate bleThreadDelegate,
                             BleConnectionConfigurationFeatureManager bleConnectionConfigurationFeatureManager) {
        this.bleConnectionDelegate = bleConnectionDelegate;
        this.bleInitScanningFeatureManager = bleInitScanningFeatureManager;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.authenticationDelegate = authenticationDelegate;
        this.tilesDelegate = tilesDelegate;
        this.handler = handler;
        this.locationPermissionsRequestDelegate = locationPermissionsRequestDelegate;
        this.dateProvider = dateProvider;
        this.loggingManager = loggingManager;
        this.persistenceDelegate = persistenceDelegate;
        this.gson = gson;
        this.notificationsDelegate = notificationsDelegate;
        this.rcStateMachineManager = rcStateMachineManager;
        this.rcStateMachineManagerAlt = rcStateMachineManagerAlt;
        this.alarmManager = alarmManager;
        // Request code 0 and flags 0 aimed at the BLE service intent; cancelAlarmIfNeeded cancels
        // with this same PendingIntent, so a matching one must be used for the cancel to take
        // effect.
        this.alarmPendingIntent = PendingIntent.getService(DiApplication.getContext(), 0, BleUtils.getBleServiceIntent(DiApplication.getContext()), 0);
        this.bleConnectionConfigurationFeatureManager = bleConnectionConfigurationFeatureManager;
        this.bleControlDelegate = bleControlDelegate;
        this.bleControlStatusManager = bleControlStatusManager;
        this.tileBleScanner = tileBleScanner;
        this.bluetoothAdapter = bluetoothAdapter;
        this.bluetoothManager = bluetoothManager;
        this.partnerBlePostActivationConnectionManager = partnerBlePostActivationConnectionManager;
        this.tileBleScanMode = tileBleScanMode;
        this.bleThreadDelegate = bleThreadDelegate;
        // Schedule alarm
        configureAlarm();

        MasterLog.logInfo(TAG, "received action=SERVICE_CREATED");

        // The service-created analytics event is gated by the same feature check as the first-scan
        // event.
        if (bleInitScanningFeatureManager.shouldFireAnalyticsEvent()) {
            tileEventAnalyticsDelegate.logServiceCreated();
        }
        if (bluetoothAdapter != null) {
            // Seeds storedDate so the first storedDateCheck run compares against the persisted
            // date. Without an adapter it stays null, and that first run then treats the current
            // date as new.
            storedDate = persistenceDelegate.getStoredDate();
        } else {
            notificationsDelegate.onBluetoothUnavailable();
        }

        // Register the modern scan result reader where supported.
        if (GeneralUtils.supportsModernBleScan()) {
            // The modern reader, when supported, is added before the legacy reader, which is
            // always added.
            scanResultEventsHandler.addScanResultReader(provider.provide());
        }
        scanResultEventsHandler.addScanResultReader(reader);
    }

    /**
     * Flushes logs first, then removes the keep-alive alarm if the user is logged out or has
     * disabled it; otherwise the alarm keeps firing after this object is gone.
     */
    public void onDestroy() {
        loggingManager.flushLogs();
        cancelAlarmIfNeeded();
    }

    /**
     * This will cancel the alarm if we need to by checking if a user is authenticated or not.
     */
    protected void cancelAlarmIfNeeded() {
        // Check if we've logged in to the app yet
        if (!authenticationDelegate.isLoggedIn() || !persistenceDelegate.isUserTileAlarmEnabled()) {
            // Reached when either condition fails, e.g. logged in but alarm disabled still
            // cancels.
            MasterLog.logDebug(TAG, "Cancelling the user Tile Alarm....!");
            alarmManager.cancel(alarmPendingIntent);
        }
    }

    /**
     * Automatically connect to the user's Tiles.
     */
    protected void autoConnectTiles() {

        // We should autoconnect
        if (bleConnectionConfigurationFeatureManager.isAutoConnectEnabled()) {

            // Iterate through each tile and create a new connection IF
            // we're not waiting to find an activation tile
            List<Tile> tiles = tilesDelegate.getTiles();
            // While scanning for activation no Tile is connected, because activation mode
            // disconnects everything and must not be competed with. Each Tile otherwise gets
            // retryCount -1 and the AUTO_CONNECTION_REQUEST source.
            if (!bleControlStatusManager.isScanningForActivation()) {
                for (Tile tile : tiles) {
                    connectTile(tile, -1, "AUTO_CONNECTION_REQUEST");
                }
            } else {
                MasterLog.logDebug(TAG, "Scanning for Activation. Ignoring AutoConnect...");
            }
        }
    }

    /**
     * Establish a brand new connection to the tile that is passed in distinctly
     * from looping through all the tiles.
     *
     * @param t Tile to connect to.
     */
    protected void connectTile(Tile t, int retryCount, String source) {
        // A null Tile or one with an empty UUID is dropped silently; the other skip cases are
        // logged.
        if (t != null) {
            String tileUuid = t.getTileUuid();
            if (!TextUtils.isEmpty(tileUuid)) {
                String tileAddress = tilesDelegate.getAddressForTileUuid(tileUuid);

                // The address comes from tilesDelegate, not the Tile, and must pass shouldConnect;
                // the Tile must also be visible. Exclusion is checked afterwards so it gets its
                // own log line.
                if (shouldConnect(tileAddress) && t.isVisible()) {

                    if (!t.isExcludedFromConnection()) {

                        BluetoothDevice d = bluetoothAdapter.getRemoteDevice(tileAddress);

                        // Makes the connection
                        MasterLog.logDebug(TAG, "Starting connection to ==> " + tileAddress + " | " + t.getName());
                        // Passes the caller's retryCount and source through, so an urgent request
                        // and an auto-connect reach the control delegate with different labels.
                        bleControlDelegate.connect(d, 100, source, retryCount);
                    } else {
                        MasterLog.logDebug(TAG, "Not adding tile ==> " + t.getName() + " | tile: " + t.toString());
                    }
                } else {
                    MasterLog.logDebug(TAG, "Not adding this Tile to the queue: " + tileAddress);
                }
            }
        }
    }

    /**
     * Connect to devices that the system reports as connected over GATT but that the app
     * does not consider connected.
     */
    protected void connectCurrentlyConnectedDevices() {

        // Skipped entirely in activation mode, like autoConnectTiles.
        if (!bleControlStatusManager.isScanningForActivation()) {

            // The system reports every device with a GATT connection, not just ones this class
            // opened; those the app already tracks still go to the control delegate, which
            // receives them without a retry count.
            for (BluetoothDevice d : bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)) {
                int type = d.getType();
                String address = d.getAddress();

                MasterLog.logDebug(TAG, "Currently connected device. address: " + address + " type: " + type);

                // Connect to LE devices and devices of unknown type
                if (type == BluetoothDevice.DEVICE_TYPE_LE || type == BluetoothDevice.DEVICE_TYPE_UNKNOWN) {
                    if (shouldConnect(address)) {
                        MasterLog.logDebug(TAG, "Adding currently connected device to queue ==> " + address);
                        bleControlDelegate.connect(d, 100, "CURRENTLY_CONNECTED_REQUEST");
                    }
                }
            }
        } else {
            MasterLog.logDebug(TAG, "Scanning for Activation. Ignoring currently connected devices...");
        }
    }

    /**
     * Allows a connection when the address is non-null, not on the ignore list, and either not a
     * partner address or a partner address whose connection is now allowed. Example: a partner
     * address before isConnectionAllowed returns true gives false; an ordinary address that is not
     * ignored gives true.
     */
    private boolean shouldConnect(String address) {
        return address != null &&
                !bleControlStatusManager.isAddressIgnored(address) &&
                (!partnerBlePostActivationConnectionManager.isPartnerAddress(address) ||
                        partnerBlePostActivationConnectionManager.isConnectionAllowed(address));
    }


    /**
     * Instance-level and protected, so handleIntent's location check goes through an overridable
     * method rather than the static utility directly.
     */
    protected boolean hasLocationAccess(Context c) {
        return LocationUtils.hasLocationAccess(c);
    }

    /**
     * Input ==> Intent Bundle & String
     * - A Bundle containing arguments need for the job
     * - A String (acts as a command) to designate which job to perform
     * <p>
     * Method handles which job to perform based on this Intent
     *
     * @param b Bundle from intent
     * @param cmd Command String
     */
    protected void handleCommand(Bundle b, String cmd) {

        // On the list of CMDs that want autoconnect
        if (autoConnectCommands.contains(cmd)) {

            // Connect to the user's Tiles
            autoConnectTiles();

            // Connect to currently connected devices
            connectCurrentlyConnectedDevices();

            // Need to restart le-scanning if any of these Intents
            // are issued and we haven't called CMD_START_LE_SCAN
            if (bleInitScanningFeatureManager.shouldSendStartServiceCmd() && !"CMD_START_LE_SCAN".equals(cmd)) {
                // Until some scan has been started in this process, an auto-connect command is
                // replaced by CMD_START_LE_SCAN. Example: CMD_BLUETOOTH_STATE_ON arriving first
                // with shouldSendStartServiceCmd true becomes a scan start, so the Bluetooth-on
                // branch below is not reached on that call.
                if (!leScanStarted) {
                    cmd = "CMD_START_LE_SCAN";
                }
            }
        }

        // Read once after the auto-connect step and before dispatch; the scan start and scan-mode
        // branches pass it to the scanner.
        boolean isScanning = bleControlStatusManager.isScanningForActivation();

        if ("CMD_START_LE_SCAN".equals(cmd)) {
            // The first argument compares the scanner's current scan time with the default (see
            // isScanModeActive).
            tileBleScanner.startScan(isScanModeActive(), isScanning);
            leScanStarted = true;

            // Fire Analytics event just once.
            if (!firstLeScanLogged && bleInitScanningFeatureManager.shouldFireAnalyticsEvent()) {
                tileEventAnalyticsDelegate.logFirstLeScan();
            }
            firstLeScanLogged = true;

        } else if ("CMD_STOP_LE_SCAN".equals(cmd)) {
            tileBleScanner.stopScan();

        } else if ("CMD_DISCONNECT_DEVICES".equals(cmd)) {
            bleControlDelegate.disconnectAllDevices();

        } else if ("CMD_DISCONNECT_FROM_DEVICE".equals(cmd)) {
            // Disconnects and then drops the stored connection for the address looked up from the
            // UUID; no empty-UUID check is made here, unlike the disconnect-by-id branch.
            String uuid = b.getString("EXTRA_TILE_UUID");
            String tileAddress = tilesDelegate.getAddressForTileUuid(uuid);
            bleControlDelegate.disconnect(tileAddress);
            bleControlDelegate.clearConnectionForAddress(tileAddress);


        } else if ("CMD_RING_TILE".equals(cmd)) {
            String uuid = b.getString("EXTRA_TILE_UUID");
            if (!TextUtils.isEmpty(uuid)) {
                String volumeControl = b.getString("EXTRA_VOLUME_CONTROL");
                ringTile(uuid, volumeControl);
            }

        } else if ("CMD_READ_RSSI".equals(cmd)) {
            String uuid = b.getString("EXTRA_TILE_UUID");
            if (!TextUtils.isEmpty(uuid)) {
                readRssi(uuid);
            }

        } else if ("CMD_REGISTER_FOR_RSSI_MEASUREMENTS".equals(cmd)) {
            String uuid = b.getString("EXTRA_TILE_UUID");
            if (!TextUtils.isEmpty(uuid)) {
                // A missing measurement count defaults to 0.
                int measurements = b.getInt("EXTRA_RSSI_MEASUREMENTS", 0);
                registerRssiMeasurements(uuid, measurements);
            }

        } else if ("CMD_UNREGISTER_RSSI_MEASUREMENTS".equals(cmd)) {
            String uuid = b.getString("EXTRA_TILE_UUID");
            if (!TextUtils.isEmpty(uuid)) {
                unregisterRssiMeasurements(uuid);
            }

        } else if ("CMD_CONNECT_TO_ADDRESS_FOR_ACTIVATION".equals(cmd)) {
            String address = b.getString("EXTRA_MAC_ADDRESS");
            if (!TextUtils.isEmpty(address)) {
                BluetoothDevice d = bluetoothAdapter.getRemoteDevice(address);
                // The returned flag is only logged; nothing else depends on it here.
                boolean shouldWait = bleControlDelegate.connectForActivation(d);
                MasterLog.logDebug(TAG, "Was connection to " + address + " successful? " + shouldWait);
            }

        } else if ("CMD_READ_RSSI_MEASUREMENTS".equals(cmd)) {
            String uuid = b.getString("EXTRA_TILE_UUID");
            if (!TextUtils.isEmpty(uuid)) {
                int measurements = b.getInt("EXTRA_RSSI_MEASUREMENTS", 0);
                readRssiMeasurements(uuid, measurements);
            }

        } else if ("CMD_TCU_PARAM".equals(cmd)) {
            String uuid = b.getString("EXTRA_TILE_UUID");
            if (!TextUtils.isEmpty(uuid)) {
                String tcuParam = b.getString("EXTRA_TCU_PARAM");
                setTcuParam(uuid, tcuParam);
            }

        } else if ("CMD_STOP_RINGING_TILE".equals(cmd)) {
            String uuid = b.getString("EXTRA_TILE_UUID");
            if (!TextUtils.isEmpty(uuid)) {
                stopRingingTile(uuid);
            }

        } else if ("CMD_START_ACTIVATION_MODE".equals(cmd)) {
            startActivationMode();

        } else if ("CMD_STOP_ACTIVATION_MODE".equals(cmd)) {
            // Missing extra defaults to true here, which makes stopActivationMode disconnect the
            // activating Tile; the confirm branch below defaults the same key to false.
            boolean isActivated = b.getBoolean("EXTRA_DISCONNECT_ACTIVATING_TILE", true);
            stopActivationMode(false, isActivated);

        } else if ("CMD_STOP_ACTIVATION_TIMEOUT_MODE".equals(cmd)) {
            stopActivationTimeoutMode();

        } else if ("CMD_DISCONNECT_ACTIVATING_TILE".equals(cmd)) {
            bleControlDelegate.disconnectActivatingTile(false);

        } else if ("CMD_WRITE_ACTIVATION_VALUE".equals(cmd)) {
            writeActivationValue();

        } else if ("CMD_CONFIRM_CORRECT_ACTIVATION_MODEL".equals(cmd)) {
            boolean isActivated = b.getBoolean("EXTRA_DISCONNECT_ACTIVATING_TILE", false);
            confirmActivationModel(isActivated);

        } else if ("CMD_RESTART_BLE_STACK".equals(cmd)) {
            // Notifies first, then restarts the stack with the command-requested reason from
            // restartReasons.
            notificationsDelegate.onBleStackRestart();
            bleControlDelegate.restartBleStack("RESTART_REASON_CMD_REQUESTED");

        } else if ("CMD_DO_AUTH_HANDSHAKE".equals(cmd)) {
            doAuthHandshake();

        } else if ("CMD_FINISH_AUTHENTICATION".equals(cmd)) {
            String authkey = b.getString("EXTRA_AUTH_KEY");
            String uuid = b.getString("EXTRA_TILE_UUID");
            byte[] sresA = b.getByteArray("EXTRA_SRES_VALUE");

            // The firmware description arrives as JSON and is parsed with Gson into TileFirmware;
            // only its security level and expected_tdt_cmd_config are passed on.
            String strFw = b.getString("EXTRA_FIRMWARE_AS_JSON");
            TileResourceEntry.TileFirmware fw = gson.fromJson(strFw, TileResourceEntry.TileFirmware.class);
            int securityLevel = fw.security_level;
            String tdtConfig = fw.expected_tdt_cmd_config;

            MasterLog.logDebug(TAG, "FINISH AUTH!!!!! securityLvl: " + securityLevel +
                    " tdtConfig: " + tdtConfig);
            finishActivation(authkey, uuid, sresA, securityLevel, tdtConfig);

        } else if ("CMD_SET_SCAN_MODE".equals(cmd)) {

            // Extras override the feature manager's scan-mode timings; both are written to the
            // scanner before applyScanMode reads them.
            long scanTimeInMillis = b.getLong("EXTRA_TIME_TO_SCAN",
                    bleConnectionConfigurationFeatureManager.getScanModeScanTime());

            long timeBetweenScansInMillis = b.getLong("EXTRA_TIME_BETWEEN_SCANS",
                    bleConnectionConfigurationFeatureManager.getScanModeTimeBetweenScans());
            tileBleScanner.setScanTime(scanTimeInMillis);
            tileBleScanner.setTimeBetweenScans(timeBetweenScansInMillis);

            tileBleScanner.applyScanMode(isScanModeActive(), isScanning);

        } else if ("CMD_BLUETOOTH_STATE_ON".equals(cmd)) {
            onBluetoothStateOn();
            // Cancels a pending storedDateCheck left from an earlier Bluetooth-off, then notifies.
            handler.removeCallbacks(storedDateCheck);
            notificationsDelegate.onBluetoothStateOn();

        } else if ("CMD_BLUETOOTH_STATE_OFF".equals(cmd)) {

            onBluetoothStateOff();
            // Schedules one date check 15 minutes after Bluetooth goes off, on the BLE thread.
            bleThreadDelegate.postDelayed(storedDateCheck, 15 * DateUtils.MINUTE_IN_MILLIS);

        } else if ("CMD_RESTART_BLE".equals(cmd)) {

            // Restart immediately defaults to true.
            String reason = b.getString("EXTRA_REASON");
            boolean restartImmediately = b.getBoolean("EXTRA_RESTART_IMMEDIATELY", true);

            // Schedule restarting BLE stack.
            if (!restartImmediately) {
                // A deferred request only adds a scheduled restart; the checks below still run.
                // Example: reason "X" with restart immediately false calls both
                // scheduleBleRestart("X") and restartBle("X").
                bleControlDelegate.scheduleBleRestart(reason);
            }

            if (!TextUtils.isEmpty(reason)) {
                bleControlDelegate.restartBle(reason);

            } else if (bleControlStatusManager.isRestartDeferred()) {
                MasterLog.logDebug(TAG, "Bluetooth restart was deferred. Trying now...");
                bleControlDelegate.restartBle("RESTART_REASON_DEFERRED_RESTART");

            } else {
                MasterLog.logDebug(TAG, "Bluetooth restart was not deferred. Nothing to do...");
            }

        } else if ("CMD_FOCUS_RESOURCES_ON_CONNECTION".equals(cmd)) {

            String uuid = b.getString("EXTRA_TILE_UUID");
            int retryCount = b.getInt("EXTRA_RETRY_COUNT", 0);
            // getTileById may find nothing; connectTile ignores a null Tile.
            Tile t = tilesDelegate.getTileById(uuid);
            connectTile(t, retryCount, "URGENT_REQUEST");

        } else if ("CMD_STOP_FOCUSING_RESOURCES_ON_CONNECTION".equals(cmd)) {

            bleControlDelegate.stopFocusingResourcesOnConnection();

        } else if ("CMD_DISCONNECT_TILE_WITH_ID".equals(cmd)) {

            String uuid = b.getString("EXTRA_TILE_UUID");
            String tileAddress = tilesDelegate.getAddressForTileUuid(uuid);
            // The disconnect call needs a UUID, but the stored connection for the looked-up
            // address is cleared either way.
            if (!TextUtils.isEmpty(uuid)) {
                bleControlDelegate.disconnectTile(uuid);
            }
            bleControlDelegate.clearConnectionForAddress(tileAddress);

        } else if ("CMD_DISASSOCIATE_TILE".equals(cmd)) {

            String uuid = b.getString("EXTRA_TILE_UUID");
            disassociateTile(uuid);

        } else if ("CMD_SET_NEW_FIND_SONG".equals(cmd)) {

            String address = b.getString("EXTRA_MAC_ADDRESS");
            String song = b.getString("EXTRA_SONG_FILE_NAME");
            setFindSongFile(address, song);

        } else if ("CMD_UPDATE_FW".equals(cmd)) {

            String address = b.getString("EXTRA_MAC_ADDRESS");
            startFirmwareUpdate(address);

        } else if ("CMD_GET_TOA_SUPPORTED_FEATURE".equals(cmd)) {

            String address = b.getString("EXTRA_MAC_ADDRESS");
            // Read as Serializable and cast, so the extra must hold a ToaSupportedFeature.
            ToaSupportedFeature toaSupportedFeature = (ToaSupportedFeature) b.getSerializable("EXTRA_TOA_SUPPORTED_FEATURE");
            sendToaSupportedFeature(address, toaSupportedFeature);
        }
    }

    /**
     * Handle Normal Bluetooth scanning and BT action This will occur when clients send Intents to
     * our BluetoothService
     *
     * @param b Bundle of arguments from the caller
     * @return state that dictates how the OS will treat the service (START_STICKY)
     */
    public int handleIntent(final Bundle b) {

        // Stays START_NOT_STICKY when the adapter is missing or location access is lacking; only a
        // fully handled intent returns START_STICKY.
        int result = Service.START_NOT_STICKY;

        if (bluetoothAdapter == null) {
            MasterLog.logDebug(TAG, "Bluetooth Adapter was not available. Cannot handle intents! " +
                    "This could happen if the device is rooted.");
            notificationsDelegate.onBluetoothUnavailable();
        } else {

            // Read before any command runs, so a command that changes activation mode does not
            // affect this value.
            boolean isScanning = bleControlStatusManager.isScanningForActivation();

            // If we have no location permissions, try to
            // re-grab them. If still not able, stop scanning.
            if (!hasLocationAccess(DiApplication.getContext())) {
                if (!LocationUtils.isLocationServiceEnabled(DiApplication.getContext())) {
                    MasterLog.logDebug(TAG, "Cannot start BLE scan. REASON: Location Service Disabled");
                }
                if (!LocationUtils.hasLocationPermission(DiApplication.getContext())) {
                    MasterLog.logDebug(TAG, "Cannot start BLE scan. REASON: No Location Permissions");
                }

                // Without location access, permissions are requested, scanning is stopped and a
                // restart is marked pending; no command from the Bundle is handled.
                locationPermissionsRequestDelegate.requestLocationPermissions();
                pendingScanRestart = true;
                tileBleScanner.stopScan();

            } else {
                notificationsDelegate.onLocationAccessAvailable();

                //start scanning again
                if (pendingScanRestart) {
                    // Restarts the scan stopped on an earlier intent before the new command runs.
                    tileBleScanner.startScan(isScanModeActive(), isScanning);
                    pendingScanRestart = false;
                }

                // Parse the action of this intent
                String action = "CMD_START_LE_SCAN";
                if (b != null) {
                    action = b.getString("EXTRA_ACTION");
                }

                MasterLog.logInfo(TAG, "BLE: ISSUING " + action);

                // If we are not authenticated we need to
                // start a special scan that scans for
                // all compatible bluetooth devices
                if (!authenticationDelegate.isLoggedIn()) {
                    MasterLog.logDebug(TAG, "NOT LOGGED IN, Scan for Tiles Anonymously");
                    tileBleScanner.setScanTime(bleConnectionConfigurationFeatureManager.getScanModeScanTime());
                    tileBleScanner.setTimeBetweenScans(bleConnectionConfigurationFeatureManager.getScanModeTimeBetweenScans());
                    tileBleScanner.startAnonymousScan(isScanning);

                } else {
                    handleCommand(b, action);
                }

                // Tell system to restart ble service if it gets Killed
                result = Service.START_STICKY;
            }
        }
        return result;
    }

    /**
     * Schedules an alarm that will make sure ble service is still running
     */
    private void configureAlarm() {
        // Schedule to repeat the same alarm every minute
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, dateProvider.elapsedRealtime(), 1000 * 60,
                alarmPendingIntent);
    }

    /**
     * Last known date string from formatDate; null until the constructor loads it when an adapter
     * exists.
     */
    private String storedDate;
    /**
     * Posted after Bluetooth turns off and removed when it turns back on.
     */
    private Runnable storedDateCheck = new Runnable() {
        @Override
        public void run() {
            // Check if it is a new date.
            // If new date, reset the daily notification state
            String date = GeneralUtils.formatDate(dateProvider.getCurrentTime());
            // Example: a stored date that differs from today's formatted date resets daily
            // notifications and persists today's date; a matching date only reloads the persisted
            // value.
            if (!date.equals(storedDate)) {
                notificationsDelegate.resetDailyNotifications();
                persistenceDelegate.setStoredDate(date);
                storedDate = date;
            } else {
                storedDate = persistenceDelegate.getStoredDate();
            }
        }
    };

    /**
     * Refresh the user's tiles on the UI thread.
     */
    public void refreshTiles() {
        // Runs the refresh on the UI thread; stopActivationMode calls this first.
        bleThreadDelegate.runOnUiThread(() -> tilesDelegate.refreshTiles());
    }

    public void clearUserState() {
        // Posted to the BLE thread. Notifications and both remote-control state machines are
        // cleared only while logged in, but the user state is marked inactive in every case.
        bleThreadDelegate.post(() -> {
            // User state is only cleared while the user is logged in.
            if (authenticationDelegate.isLoggedIn()) {
                notificationsDelegate.clearNotifications();
                rcStateMachineManager.reset();
                rcStateMachineManagerAlt.reset();
            }
            persistenceDelegate.setUserStateActive(false);
        });
    }

    /**
     * Resets the connection queue before starting a fresh scan, then informs the connection
     * delegate.
     */
    protected void onBluetoothStateOn() {

        MasterLog.logInfo(TAG, "bluetooth state ON");
        bleControlDelegate.resetConnectionQueue();

        tileBleScanner.startScan(isScanModeActive(), bleControlStatusManager.isScanningForActivation());

        bleConnectionDelegate.onBluetoothOn();

    }

    /**
     * Scanning is cleared and stopped and queued devices removed before the mode becomes STOPPED
     * and the queue is reset; the connection delegate is told last.
     */
    protected void onBluetoothStateOff() {
        tileBleScanner.clearScanResults();
        tileBleScanner.stopScan();
        clearDevices();

        tileBleScanMode.setMode(TileBleScanner.BleMode.STOPPED);

        bleControlDelegate.resetConnectionQueue();

        bleConnectionDelegate.onBluetoothOff();
    }

    protected void finishActivation(String authKey, String uuid, byte[] sresValue,
                                    int securityLevel, String tdtConfig) {
        // All values are pushed into the activation callback; with no activation in progress the
        // activation is ended with nulls instead.
        TileBleActivateGattCallback activateGattCallback = bleControlStatusManager.getActivateGattCallback();
        if (activateGattCallback != null) {
            activateGattCallback.setSecurityLevel(securityLevel);
            activateGattCallback.setTdtConfig(tdtConfig);
            activateGattCallback.setAuthKey(authKey);
            activateGattCallback.setTileUuid(uuid);
            activateGattCallback.setSresValue(sresValue);
        } else {
            bleControlDelegate.endActivation(null, null);
        }
    }

    protected void doAuthHandshake() {
        // Does nothing when there is no activation callback, unlike the neighbouring activation
        // steps, which end the activation.
        TileBleActivateGattCallback activateGattCallback = bleControlStatusManager.getActivateGattCallback();
        if (activateGattCallback != null) {
            activateGattCallback.doAuthHandshake();
        }
    }

    protected void writeActivationValue() {
        TileBleActivateGattCallback activateGattCallback = bleControlStatusManager.getActivateGattCallback();
        if (activateGattCallback != null) {
            activateGattCallback.writeActivationValue();
        } else {
            bleControlDelegate.endActivation(null, null);
        }
    }

    protected void setFindSongFile(String address, String pathToFile) {
        // Looks up by address only, without the activation callback fallback that
        // startFirmwareUpdate and sendToaSupportedFeature use; empty address, empty path or no
        // callback means nothing is done.
        BaseBleGattCallback gattCallback = bleControlStatusManager.getCallbackForAddress(address);
        if (!TextUtils.isEmpty(address) &&
                !TextUtils.isEmpty(pathToFile) &&
                gattCallback != null) {
            ((TileBleGattCallback) gattCallback).setFindSongFile(pathToFile);
        }
    }

    protected void startFirmwareUpdate(String address) {
        if (!TextUtils.isEmpty(address)) {
            // Goes through findCallbackForAddress, so a device still activating can also receive
            // the update request.
            BaseBleGattCallback gattCallback = findCallbackForAddress(address);
            if (gattCallback != null) {
                gattCallback.startFirmwareUpdate();
            }
        }
    }

    protected void sendToaSupportedFeature(String address, ToaSupportedFeature toaSupportedFeature) {
        if (!TextUtils.isEmpty(address)) {
            BaseBleGattCallback gattCallback = findCallbackForAddress(address);
            if (gattCallback != null) {
                gattCallback.sendToaSupportedFeature(toaSupportedFeature);
            }
        }
    }

    /**
     * Per-Tile lookup with the activation callback as fallback; in this class only setTcuParam
     * uses it.
     */
    protected BaseBleGattCallback findCallbackForTile(String uuid) {
        BaseBleGattCallback gattCallback = bleControlStatusManager.getCallbackForTileId(uuid);
        if (gattCallback == null) {
            gattCallback = bleControlStatusManager.getActivateGattCallback();
        }
        return gattCallback;
    }

    /**
     * Same fallback as findCallbackForTile, keyed by address.
     */
    protected BaseBleGattCallback findCallbackForAddress(String address) {
        BaseBleGattCallback gattCallback = bleControlStatusManager.getCallbackForAddress(address);
        if (gattCallback == null) {
            gattCallback = bleControlStatusManager.getActivateGattCallback();
        }
        return gattCallback;
    }

    protected void confirmActivationModel(boolean isActivated) {
        // With a callback present, only a confirmed activation ends it; isActivated false leaves
        // the activation waiting. With no callback the activation is ended.
        TileBleActivateGattCallback activateGattCallback = bleControlStatusManager.getActivateGattCallback();
        if (activateGattCallback != null) {
            if (isActivated) {
                activateGattCallback.setWaitingForConfirmation(false);
                bleControlDelegate.endActivation(null, null);
            }
        } else {
            bleControlDelegate.endActivation(null, null);
        }
    }

    // Read rssi
    protected void readRssi(String uuid) {

        // A missing callback is reported to the control delegate; a callback of another type is
        // ignored.
        BaseBleGattCallback gc = findGattCallback(uuid);
        if (gc == null) {
            bleControlDelegate.handleMissingCallback(uuid);
        } else if (gc instanceof TileBleGattCallback) {
            ((TileBleGattCallback) gc).readRssi();
        }
    }

    // Register for rssi
    protected void registerRssiMeasurements(String uuid, int measurements) {
        // A null callback fails the instanceof test, so unknown Tiles are ignored here without
        // reporting.
        BaseBleGattCallback gc = findGattCallback(uuid);
        if (gc instanceof TileBleGattCallback) {
            ((TileBleGattCallback) gc).registerRssiMeasurements(measurements);
        }
    }

    // Unregister for rssi
    protected void unregisterRssiMeasurements(String uuid) {
        BaseBleGattCallback gc = findGattCallback(uuid);
        if (gc instanceof TileBleGattCallback) {
            ((TileBleGattCallback) gc).unregisterRssiMeasurements();
        }
    }

    // Read rssi measurements
    protected void readRssiMeasurements(String uuid, int measurements) {
        BaseBleGattCallback gc = findGattCallback(uuid);
        if (gc instanceof TileBleGattCallback) {
            ((TileBleGattCallback) gc).readRssiMeasurements(measurements);
        }
    }

    // Set the TCU parameter of the Tile
    protected void setTcuParam(String uuid, String tcuParam) {

        // Unlike the RSSI commands, this falls back to the activation callback, so connection
        // parameters can be set on a Tile being activated.
        BaseBleGattCallback gc = findCallbackForTile(uuid);

        if (gc != null) {
            // Any other parameter name matches no case and leaves the connection unchanged.
            switch (tcuParam) {
                case "LOW_CONNECTION_PARAMETERS":
                    gc.setLowConnectionParameters();
                    break;

                case "HIGH_CONNECTION_PARAMETERS":
                    gc.setHighConnectionParameters();
                    break;

                case "PROXIMITY_METER_CONNECTION_PARAMETERS":
                    gc.setProximityMeterConnectionParameters();
                    break;
            }

        } else {
            bleControlDelegate.handleMissingCallback(uuid);
        }
    }

    // Stop ringing
    protected void stopRingingTile(String uuid) {
        BaseBleGattCallback gc = findGattCallback(uuid);
        if (gc != null) {
            gc.stopRinging();

        } else {
            bleControlDelegate.handleMissingCallback(uuid);
        }
    }

    // ask callback to ring Tile
    protected void ringTile(String uuid, String volume) {

        // The Tile is looked up only after a callback exists, and passed with the volume string to
        // the callback.
        BaseBleGattCallback gc = findGattCallback(uuid);
        if (gc != null) {
            Tile t = tilesDelegate.getTileById(uuid);
            gc.ringTile(t, volume);

        } else {
            bleControlDelegate.handleMissingCallback(uuid);
        }
    }

    /**
     * Lookup by Tile id with no activation fallback; the RSSI, ring, stop-ringing and disassociate
     * paths rely on it.
     */
    protected BaseBleGattCallback findGattCallback(String uuid) {
        return bleControlStatusManager.getCallbackForTileId(uuid);
    }

    protected void stopActivationTimeoutMode() {
        // Posted to the BLE thread and passes true to the disconnect, where the command path
        // passes false.
        bleThreadDelegate.post(() -> {
            MasterLog.logInfo(TAG, "stopping activation mode due to timeout");
            bleControlDelegate.disconnectActivatingTile(true);
        });
    }

    /**
     * Always refreshes Tiles, forgets the last activating Tile and restores default timings.
     * Restoring the default scan time also makes isScanModeActive true again; the rest runs only
     * while activation scanning is on.
     */
    protected void stopActivationMode(boolean pendingActivation, boolean isActivated) {

        MasterLog.logInfo(TAG, "stopping activation mode");
        refreshTiles();

        // Clear the last connected activating uuid
        bleControlDelegate.clearLastActivatingTile();

        // Restore the default scan timing
        tileBleScanner.setScanTime(bleConnectionConfigurationFeatureManager.getDefaultScanTime());
        tileBleScanner.setTimeBetweenScans(bleConnectionConfigurationFeatureManager.getDefaultTimeBetweenScans());

        if (bleControlStatusManager.isScanningForActivation()) {
            // Clear scanning data
            tileBleScanner.clearScanResults();

            // Stop scanning
            tileBleScanner.stopScan();

            // The flag is cleared before the activating Tile is disconnected and the cache
            // cleared, and scanning then restarts with default timings.
            bleControlDelegate.setScanningForActivation(false);

            //KILL THE ACTIVATION TILE!
            if (isActivated) {
                bleControlDelegate.disconnectActivatingTile(pendingActivation);
            }

            bleControlDelegate.clearCache();

            // Restart scanning right away
            tileBleScanner.startScan(true, false);

        }
    }

    /**
     * Forgets the last activating Tile and sets 10000 ms scans with 2000 ms gaps before the mode
     * check, so a repeat call reapplies these timings without restarting anything.
     */
    protected void startActivationMode() {
        MasterLog.logInfo(TAG, "starting activation mode");

        // Clear have any previously connected activating tiles
        bleControlDelegate.clearLastActivatingTile();

        // Turn on special activation scanning!
        tileBleScanner.setScanTime(10000L);
        tileBleScanner.setTimeBetweenScans(2000L);

        // Only on entry: clear and stop the scan, disconnect every device, set the activation
        // flag, then scan again.
        if (!bleControlStatusManager.isScanningForActivation()) {

            // Clear scanning data
            tileBleScanner.clearScanResults();
            tileBleScanner.stopScan();

            // Disconnect from current devices
            bleControlDelegate.disconnectAllDevices();

            // Start scanning for activating tiles
            bleControlDelegate.setScanningForActivation(true);

            tileBleScanner.startScan(true, true);
        }
    }

    /**
     * Clears all the devices from the queue.
     */
    protected void clearDevices() {

        // Removes every queued address in one call, then clears the cache; onBluetoothStateOff
        // relies on this.
        MasterLog.logInfo(TAG, "clearing devices now");

        //remove devices
        List<String> newAddresses = bleControlDelegate.getQueuedAddresses();
        bleControlDelegate.removeDevices(newAddresses);

        bleControlDelegate.clearCache();
    }

    /**
     * Returns true only when the scanner's current scan time equals the configured default.
     * Example: after startActivationMode sets 10000 ms, it is false unless the default is also
     * 10000 ms; stopActivationMode makes it true again.
     */
    private boolean isScanModeActive() {
        long scanTime = tileBleScanner.getScanTime();
        return (scanTime == bleConnectionConfigurationFeatureManager.getDefaultScanTime());
    }

    /**
     * Follows readRssi: a missing callback is reported, and only TileBleGattCallback instances are
     * asked to disassociate.
     */
    private void disassociateTile(String uuid) {
        BaseBleGattCallback gc = findGattCallback(uuid);
        if (gc == null) {
            bleControlDelegate.handleMissingCallback(uuid);
        } else if (gc instanceof TileBleGattCallback) {
            ((TileBleGattCallback) gc).disassociate();
        }
    }
}
