/*
 * Keeps the in-memory state of the signed-in user's tiles and of tiles seen over Bluetooth, and
 * keeps that state in step with the local database, the tiles web API and one MQTT channel per
 * tile. Startup reads stored user tiles and discovered tiles in background tasks. It then fills
 * the uuid maps and the visible, invisible and pending lists on the UI thread. Later server syncs
 * pass through processTileEntries, which merges server entries with local state, queues database
 * writes on dbExecutor and notifies listeners. Ring, volume and connection-state requests go to a
 * local ringer, to a remote-control session, or out over MQTT with a 25 second failure timer on
 * handler. Incoming MQTT commands are deduplicated by a per-tile timestamp, and location fixes
 * trigger throttled reports of discovered tiles.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activation.TileActivationListener;
import com.garnoto.tile.api.AccountApi;
import com.garnoto.tile.api.TilesApi;
import com.garnoto.tile.async.Async;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.comparators.TileEntryComparator;
import com.garnoto.tile.comparators.TileListComparator;
import com.garnoto.tile.connectionHistory.TileConnectionChangedManager;
import com.garnoto.tile.database.DiscoveredTileData;
import com.garnoto.tile.database.TileSqliteOpenHelper;
import com.garnoto.tile.database.UserTileData;
import com.garnoto.tile.endpoints.GetTileConnectionStateEndpoint;
import com.garnoto.tile.endpoints.GetTilesResourceEndpoint;
import com.garnoto.tile.endpoints.GetUserRetileEndpoint;
import com.garnoto.tile.endpoints.GetUsersTilesResourceEndpoint;
import com.garnoto.tile.endpoints.PostAuthTilesResourceEndpoint;
import com.garnoto.tile.endpoints.PostGenerateTileUuidEndpoint;
import com.garnoto.tile.endpoints.PostMqttSessionEndpoint;
import com.garnoto.tile.endpoints.PutTileAttributesEndpoint;
import com.garnoto.tile.endpoints.PutTileFirmwareVersionEndpoint;
import com.garnoto.tile.endpoints.PutUpdateTileIsLostEndpoint;
import com.garnoto.tile.json.TileMqttCmd;
import com.garnoto.tile.listeners.TileAlertStateListener;
import com.garnoto.tile.listeners.TilesListener;
import com.garnoto.tile.location.TileLocationClient;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.logs.TestLog;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.mqtt.MqttFeatureManager;
import com.garnoto.tile.network.AddTileListener;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.network.ShareCallListener;
import com.garnoto.tile.responses.TileResourceEntry;
import com.garnoto.tile.responsibilities.AuthenticationDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.LocalPrefsDelegate;
import com.garnoto.tile.responsibilities.LoggedExceptionDelegate;
import com.garnoto.tile.responsibilities.MqttDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.PhoneTileInteractionDelegate;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.responsibilities.ToaFileDelegate;
import com.garnoto.tile.scanrecord.ScannedTileChangedListener;
import com.garnoto.tile.scanrecord.ScannedTileManager;
import com.garnoto.tile.structures.TestLogUtils;
import com.garnoto.tile.tables.Accessor;
import com.garnoto.tile.tables.DiscoveredTile;
import com.garnoto.tile.tables.ScannedTile;
import com.garnoto.tile.tables.UserTile;
import com.garnoto.tile.tilediscovery.BackgroundDiscoveryReporter;
import com.garnoto.tile.utils.CryptoUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUpdateUtils;
import com.garnoto.tile.utils.LogUtils;
import com.garnoto.tile.utils.NetworkUtils;
import com.garnoto.tile.utils.TileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Serves the rest of the app through TilesDelegate. It also acts as a ScannedTileChangedListener,
 * and it registers itself with scannedTileManager only after stored user tiles have been placed in
 * the lists.
 */
public class TilesManager implements TilesDelegate, ScannedTileChangedListener {

    /**
     * Latest phone fix passed to onLocationChanged. It stays null until the first fix, and
     * sendDiscoveredTilesLocation does nothing while it is null. processTileEntries also reads it
     * to replace a server location that isDefaultLocation flags.
     */
    private Location lastLocation;
    /**
     * Wall-clock millis from dateProvider at the moment the fix arrived, not the fix's own time.
     * It is written into lastLocation before each report and used as the last-modified time for
     * local tile location updates.
     */
    private long lastLocationTimestamp;

    public static final String TAG = TilesManager.class.getName();
    /**
     * Optional collaborator set through the setter. The MQTT listener checks it for null before
     * calling onControlStatusChanged.
     */
    protected PhoneTileInteractionDelegate phoneTileInteractionDelegate;

    /**
     * Holds one AtomicBoolean per PhoneTileUuidType, and the constructor creates all three. A
     * compareAndSet(false, true) on a flag admits at most one generatePhoneTileUuid request per
     * type at a time. Every callback of those requests sets the flag back to false.
     */
    private final HashMap<PhoneTileUuidType, AtomicBoolean> phoneTileUuidInFlight = new HashMap<>();
    /**
     * Kinds of phone tile uuid requested from the server. generatePhoneTileUuid stores each kind
     * in its own persisted value: CURRENT as the phone tile uuid, DEPRECATED and MIGRATORY in
     * their own slots.
     */
    private enum PhoneTileUuidType {
        MIGRATORY,
        DEPRECATED,
        CURRENT;
    }

    // dependencies
    private final Context context;
    private final DiscoveredTileData discoveredTileData;
    private final UserTileData userTileData;
    private final AuthenticationDelegate authenticationDelegate;
    protected PersistenceDelegate persistenceDelegate;
    private MqttDelegate mqttDelegate;
    private final TilesApi tilesApi;
    private final LoggedExceptionDelegate loggedExceptionDelegate;
    private final DateProvider dateProvider;
    private final Executor dbExecutor;
    private TileAppDelegate tileAppDelegate;
    private LocalPrefsDelegate localPrefsDelegate;
    private ToaFileDelegate toaFileDelegate;
    final AccountApi accountApi;
    private final MqttFeatureManager mqttFeatureManager;
    private final TileConnectionChangedManager tileConnectionChangedManager;
    private final ScannedTileManager scannedTileManager;
    private final TileLocationClient tileLocationClient;
    private final TileSqliteOpenHelper tileSqliteOpenHelper;
    private final TileBleClient tileBleClient;
    private final BackgroundDiscoveryReporter backgroundDiscoveryReporter;

    /**
     * Backed by a WeakHashMap, so registering a listener does not keep it alive. A listener with
     * no other strong reference can drop out without removeActivationListener.
     */
    private final Set<TileActivationListener> tileActivationListeners = Collections.newSetFromMap(new WeakHashMap<TileActivationListener, Boolean>());

    /**
     * Weakly held in the same way as the activation listeners. Most notify methods copy this set
     * before iterating, so a callback can add or remove listeners.
     */
    private final Set<TilesListener> tilesListeners = Collections.newSetFromMap(new WeakHashMap<TilesListener, Boolean>());

    /**
     * Uuid of the tile currently being activated. onActivationTileConnected and
     * onActivationAuthData set it, and addTileWithAuthRetry replaces it when the server answers
     * with a different uuid. finalizeActivation sends this value, not its own argument.
     */
    String activationTileUuid;
    /**
     * Holds the hwVersion argument from onActivationTileConnected. addTile passes it as the
     * hardwareVersion of a direct add.
     */
    private String activationTileCode;
    /**
     * Chooses in addTile between the BLE auth handshake and the direct addTileNoAuth request.
     */
    private boolean activationModeTile;

    /**
     * Set once stored user tiles have been placed in the lists, or at once when nobody is logged
     * in. It is one half of isTilesReady.
     */
    private boolean initialLoadDone;

    /**
     * Tiles that were not ACTIVATED at load time or arrived as PENDING from the server. They are
     * not entered in tilesByUuid by these paths. An entry leaves when a later server entry has
     * another status, or when addTileByMacAndUuid sees the tile.
     */
    private final ArrayList<Tile> pendingTiles = new ArrayList<Tile>();
    /**
     * Non-visible active tiles that are not shared with this user. getTilesList returns this list,
     * and after each merge any connected tile in it is disconnected over BLE.
     */
    private final ArrayList<Tile> invisibleTiles = new ArrayList<>();
    /**
     * Copy-on-write, so loops over it run on a snapshot and do not throw if the list changes in
     * the middle. getTiles returns a read-only view of it.
     */
    private final CopyOnWriteArrayList<Tile> visibleTiles = new CopyOnWriteArrayList<Tile>();
    /**
     * Index of every tile placed in the visible or invisible lists. getTileById and hasTile read
     * it. A shared-with-me tile that is not visible never gets an entry here.
     */
    protected final Map<String, Tile> tilesByUuid = new HashMap<String, Tile>();

    /**
     * Database-form records keyed by uuid. They are the source of firmware expectations, list
     * order, disconnect time and card state, and each merge replaces them. The instances here are
     * the ones written through userTileData.
     */
    private final Map<String, UserTile> userTilesByUuid = new HashMap<String, UserTile>();

    /**
     * Persisted across launches. It turns true after the first successful details sync and is the
     * other half of isTilesReady.
     */
    private boolean tilesSynced;
    /**
     * In-memory only. It is true once a details sync has succeeded in this process, and
     * clearAllTiles resets it.
     */
    private boolean tilesFetched;
    /**
     * Persisted count of visible tiles. getPendingCount takes the larger of this and the live list
     * size, so a count from before the last restart shows until the load finishes.
     */
    private int tileCount;
    /**
     * Persisted uuids for which removeTile asked for a reset. onTileReset uses an entry up instead
     * of reporting the reset to the server.
     */
    private Set<String> tileResetPending;

    /**
     * Concurrent because the startup background task and dbExecutor tasks write it while other
     * code reads it. It holds keys only for active tiles, with "" stored when a tile has no key.
     */
    private Map<String, String> authKeys = new ConcurrentHashMap<>();

    /**
     * Auth codes of add requests still in flight. A second request with the same code fails at
     * once. Every callback removes the code before it retries, so a retry gets past this check.
     */
    private Set<String> tileAuthInProgress = new HashSet<>();

    /**
     * Insertion-ordered list of discovered tiles. addDiscoveredTile and removeDiscoveredTile keep
     * it in step with the two indexes below.
     */
    private final List<DiscoveredTile> discoveredTiles = new ArrayList<>();
    /**
     * Package-private index by Bluetooth MAC. setScannedTile locks on this map.
     */
    final Map<String, DiscoveredTile> discoveredTilesByMac = new HashMap<>();
    private final Map<String, DiscoveredTile> discoveredTilesByUuid = new HashMap<>();

    /**
     * Failure timers posted after a REQ_START_LOOP_SONG publish. A later RINGING status for the
     * tile cancels its timer.
     */
    private final Map<String, Runnable> startRingRunnables = new HashMap<>();
    /**
     * Failure timers posted after a REQ_STOP_LOOP_SONG publish. A later STOPPED status for the
     * tile cancels its timer.
     */
    private final Map<String, Runnable> stopRingRunnables = new HashMap<>();
    /**
     * Pending StopRingingRunnable that ends a timed ring. startTimedRinging replaces it, and
     * resetTile or markTileDisconnected cancel it.
     */
    private final Map<String, Runnable> ringStopRunnables = new HashMap<>();
    /**
     * Millis at which a remote start or stop attempt failed, either after the 25 second wait or at
     * once when MQTT is not connected.
     */
    private final Map<String, Long> ringFailureTimestamps = new HashMap<>();
    /**
     * Uuids with a connection-state HTTP request in flight. It blocks duplicate requests and is
     * cleared on failure or once a result is applied.
     */
    private final Set<String> connectionStateSyncing = new HashSet<>();

    /**
     * reconnectRequested and reconnectRequestedAlt are set only by their setters and are both
     * cleared by onTilesUpdated.
     */
    private boolean reconnectRequested;
    private boolean reconnectRequestedAlt;

    /**
     * Monotonic time from dateProvider.getNanoTime of the last discovered-tiles report. It starts
     * at 0 and drives the 10 second throttle.
     */
    private long lastDiscoveredSendNanos;

    /**
     * Uuids whose location was copied from a phone fix. Disconnecting a connected tile removes its
     * uuid, and getRecentlyDisconnectedTileUuids requires membership.
     */
    private final Set<String> locallyUpdatedTiles = new HashSet<>();
    /**
     * Uuids the server reported as PENDING_DISASSOCIATED and that are not shared with this user.
     * onTileConnected asks the BLE client to disassociate them.
     */
    private Set<String> pendingDisassociatedTiles = new HashSet<>();
    /**
     * pendingTileUuid, pendingImageFile, pendingTileName and pendingAddTileListener hold the add
     * request that addTile saves while BLE auth data is fetched. onActivationAuthData reads them
     * later.
     */
    private String pendingTileUuid;
    private File pendingImageFile;
    private String pendingTileName;
    private AddTileListener pendingAddTileListener;

    /**
     * Shared by every putMetadataForTiles call and reset at the start of each. It makes the
     * caller's onFailure fire at most once per batch.
     */
    private final AtomicBoolean updateFailed = new AtomicBoolean(false);
    /**
     * Counts successful metadata puts in the current batch. Success is reported when it reaches
     * the number of uuids.
     */
    private int updateSuccessCount;

    /**
     * deleteFailed and deleteSuccessCount play the same roles for deleteMetadataForTiles.
     */
    private final AtomicBoolean deleteFailed = new AtomicBoolean(false);
    private int deleteSuccessCount;

    private final TileListComparator tileListComparator = new TileListComparator();

    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds this object. Every delayed runnable in this class is posted here.
     */
    protected Handler handler = new Handler();


    private final Gson gson = new Gson();
    /**
     * Latest client_ts per tile among MQTT commands that were acted on. A command whose client_ts
     * is not greater than the stored one is ignored.
     */
    private final ConcurrentHashMap<String, Long> lastCommandTimestamps = new ConcurrentHashMap<>();
    /**
     * Tiles for which a CONTROL_STATUS_CHANGED message has arrived. syncTileConnectionState skips
     * its HTTP request for these unless retryImmediately is set.
     */
    private final Set<String> mqttConnectedTiles = Collections.synchronizedSet(new HashSet<String>());
    /**
     * Integer per uuid set through setStoredTileValue. getStoredTileValue returns -1 when the uuid
     * has no value.
     */
    private final Map<String, Integer> tileIndexes = new HashMap<>();
    /**
     * Posted 120 seconds after each subscription or message when auto-disconnect is enabled. Each
     * post first removes the old one, so activity pushes the disconnect back.
     */
    private final Runnable disconnectMqttRunnable = new Runnable() {
        @Override
        public void run() {
            disconnectAllMqtt();
        }
    };

    /**
     * Limits refreshTiles to one list request at a time. Both callbacks clear it, and on success
     * that happens right after the details request is sent, not when it completes.
     */
    private final AtomicBoolean syncUserTilesInFlight = new AtomicBoolean(false);

    /**
     * Weakly held alert listeners. Their notify methods also skip null entries.
     */
    private final Set<TileAlertStateListener> tileAlertStateListeners = Collections.newSetFromMap(new WeakHashMap<TileAlertStateListener, Boolean>());

    /**
     * Stores its collaborators, restores persisted sync state, and starts the asynchronous load of
     * stored tiles. It then registers for location updates and MQTT events.
     */
    public TilesManager(Context context, DiscoveredTileData discoveredTileData, UserTileData userTileData,
                        AuthenticationDelegate authenticationDelegate, PersistenceDelegate persistenceDelegate,
                        TilesApi tilesApi, LoggedExceptionDelegate loggedExceptionDelegate,
                        DateProvider dateProvider, Executor dbExecutor, MqttDelegate mqttDelegate, LocalPrefsDelegate localPrefsDelegate,
                        TileAppDelegate tileAppDelegate, ToaFileDelegate toaFileDelegate, AccountApi accountApi,
                        MqttFeatureManager mqttFeatureManager,TileConnectionChangedManager tileConnectionChangedManager,
                        ScannedTileManager scannedTileManager, TileLocationClient tileLocationClient,
                        TileSqliteOpenHelper tileSqliteOpenHelper, TileBleClient tileBleClient,
                        BackgroundDiscoveryReporter backgroundDiscoveryReporter) {
        // Runs the object-graph injection before the assignments below.
        TileApplication.getObjectGraph().inject(this);
        this.context = context;

        this.authenticationDelegate = authenticationDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.tilesApi = tilesApi;
        this.loggedExceptionDelegate = loggedExceptionDelegate;
        this.dateProvider = dateProvider;
        this.mqttDelegate = mqttDelegate;
        this.discoveredTileData = discoveredTileData;
        this.userTileData = userTileData;
        this.localPrefsDelegate = localPrefsDelegate;
        this.tileAppDelegate = tileAppDelegate;
        this.toaFileDelegate = toaFileDelegate;
        this.accountApi = accountApi;
        this.mqttFeatureManager = mqttFeatureManager;
        this.tileConnectionChangedManager = tileConnectionChangedManager;
        this.scannedTileManager = scannedTileManager;
        this.tileLocationClient = tileLocationClient;
        this.tileSqliteOpenHelper = tileSqliteOpenHelper;
        this.tileBleClient = tileBleClient;
        this.backgroundDiscoveryReporter = backgroundDiscoveryReporter;

        // Every type must have a flag before ensurePhoneTileUuids or addGenericCallListener calls
        // get() on the map.
        for (PhoneTileUuidType type : PhoneTileUuidType.values()) {
            phoneTileUuidInFlight.put(type, new  AtomicBoolean(false));
        }

        this.dbExecutor = dbExecutor;

        // Restores the values from the last session so that isTilesReady and getPendingCount mean
        // something before the first sync.
        tilesSynced = persistenceDelegate.getTilesSynced();
        tileCount = persistenceDelegate.getTileCount();
        tileResetPending = persistenceDelegate.getTilesPendingReset();

        // Phone tile uuids are requested only for a logged-in user. refreshTiles and
        // addGenericCallListener request them again later.
        if (authenticationDelegate.isLoggedIn()) {
            ensurePhoneTileUuids();
        }

        // Returns at once. The lists fill when the two Async chains reach their UI steps.
        loadTilesFromDatabase();

        // register for location changes
        MasterLog.debug(TAG, "Registering TilesManager as a location listener");
        // From here, onLocationChanged receives fixes, and each one can trigger a discovered-tiles
        // report.
        this.tileLocationClient.registerLocationListener(this);

        // Registered last, so incoming MQTT events find every field assigned.
        mqttDelegate.addEventListener(mqttEventListener);
    }

    @Override
    public void setPhoneTileInteractionDelegate(PhoneTileInteractionDelegate phoneTileInteractionDelegate){
        this.phoneTileInteractionDelegate = phoneTileInteractionDelegate;
    }

    /*
     * STARTUP LOADING
     */
    void loadTilesFromDatabase() {
        if (authenticationDelegate.isLoggedIn()) {
            Async.DoInBg loadDiscoveredTiles = new Async.DoInBg() {
                @Override
                public Object doInBackground() {
                    List discoveredTiles = discoveredTileData.getAll();
                    MasterLog.info(TAG, "num discovered tiles=" + discoveredTiles.size());
                    return discoveredTiles;
                }
            };

            // Besides returning the user rows, it fills authKeys from the worker thread. That
            // write is why authKeys is a ConcurrentHashMap.
            Async.DoInBg loadAuthKeys = new Async.DoInBg() {
                @Override
                public Object doInBackground() {
                    List userTiles = userTileData.getAll();
                    MasterLog.info(TAG, "num user tiles=" + userTiles.size());
                    for (UserTile userTile : (List<UserTile>) userTiles) {
                        // A null key is stored as "", so hasAuthKey reports true for every active
                        // tile even without a key.
                        String authKey = userTile.authKey == null ? "" : userTile.authKey;
                        if (isTileActive(userTile)) {
                            authKeys.put(userTile.tileUuid, authKey);
                        }
                    }
                    return userTiles;
                }
            };

            Async.AfterInUi afterDiscoveredTiles = new Async.AfterInUi() {
                @Override
                public void onPostExecute(Object result) {
                    // The login state can change between the background step and this UI step. A
                    // logout in between discards the result.
                    if (authenticationDelegate.isLoggedIn()) {
                        for (DiscoveredTile tile : (List<DiscoveredTile>) result) {
                            addDiscoveredTile(tile);
                        }
                    }
                }
            };
            Async.AfterInUi afterUserTiles = new Async.AfterInUi() {
                @Override
                public void onPostExecute(Object result) {
                    if (authenticationDelegate.isLoggedIn()) {
                        List<Tile> visible = new ArrayList<>();
                        for (UserTile userTile : (List<UserTile>) result) {
                            Tile tile = toTile(userTile);
                            // Sorts each stored row. An ACTIVATED visible tile joins the visible
                            // batch. An ACTIVATED invisible tile joins invisibleTiles unless it is
                            // shared with this user, in which case it is listed nowhere. Any other
                            // status, including PENDING_DISASSOCIATED, goes to pendingTiles. Every
                            // row still lands in userTilesByUuid.
                            if ("ACTIVATED".equals(tile.getStatus())) {
                                if (tile.isVisible()) {
                                    visible.add(tile);
                                } else {
                                    if (!tile.isSharedWithMe()) {
                                        addInvisibleTile(tile);
                                    }
                                }
                            } else {
                                addPendingTile(tile);
                            }
                            userTilesByUuid.put(userTile.tileUuid, userTile);
                        }
                        // Visible tiles are added in one batch, so visibleTiles copies its array
                        // once.
                        addVisibleTiles(visible);

                        // Persists the count so that getPendingCount after the next launch starts
                        // from it.
                        setTileCount(visibleTiles.size());
                        ensureTileOrder();

                        // Set before listeners are notified so that isTilesReady can already be
                        // true inside their callbacks.
                        initialLoadDone = true;

                        notifyTilesUpdated();

                        // Needs isTilesReady, which cannot be true before initialLoadDone is set
                        // above.
                        ensurePhoneTileShared();
                        // Scan callbacks start only once user tiles exist to match against.
                        scannedTileManager.addListener(TilesManager.this);
                    }
                }
            };
            // The two chains run separately. A failure or delay in one does not hold up the other.
            Async.start(loadDiscoveredTiles)
                    .then(afterDiscoveredTiles).execute();
            Async.start(loadAuthKeys)
                    .then(afterUserTiles).execute();
        } else {
            // A logged-out user has nothing to load, so readiness depends on tilesSynced alone.
            initialLoadDone = true; // no-op if not logged in
        }

    }

    /*
     * TILE STATE
     */

    private void addDiscoveredTile(DiscoveredTile tile) {
        synchronized (tile) {
            discoveredTiles.remove(tile);
            discoveredTiles.add(tile);
            discoveredTilesByMac.put(tile.macAddress, tile);
            discoveredTilesByUuid.put(tile.tileUuid, tile);
        }
        sendDiscoveredTilesLocation("tile_connection_state_change");
    }

    /**
     * Ignores null. The uuid index is cleared by uuid, so it drops whatever tile currently holds
     * that uuid.
     */
    private void removeDiscoveredTile(DiscoveredTile tile) {
        if (tile != null) {
            discoveredTiles.remove(tile);
            discoveredTilesByMac.remove(tile.macAddress);
            discoveredTilesByUuid.remove(tile.tileUuid);
        }
    }

    private void putAuthKey(String tileUuid, String authKey) {
        authKeys.put(tileUuid, authKey);
    }

    /**
     * Does not remove anything. It records and persists that a reset is expected, so that
     * onTileReset treats the next reset of this tile as requested.
     */
    @Override
    public void removeTile(String tileUuid) {
        tileResetPending.add(tileUuid);
        persistenceDelegate.setTilesPendingReset(tileResetPending);
    }

    /**
     * Compares against the advertising interval stored in the tile's UserTile row.
     */
    @Override
    public boolean isAdvertisingIntervalChanged(String tileUuid, int newAdvertisingInterval) {
        return newAdvertisingInterval != userTilesByUuid.get(tileUuid).tileConfigFW10AdvertisingInterval;
    }

    @Override
    public String getMacAddress(String tileUuid) {
        DiscoveredTile dt = discoveredTilesByUuid.get(tileUuid);
        return dt != null ? dt.macAddress : null;
    }

    /**
     * Null is rejected up front because ConcurrentHashMap.containsKey throws on a null key.
     */
    @Override
    public boolean hasAuthKey(String tileUuid) {
        return tileUuid == null ? false : authKeys.containsKey(tileUuid);
    }

    @Override
    public String getAuthKey(String tileUuid) {
        return authKeys.get(tileUuid);
    }

    /**
     * The setTileCount and setTilesSynced setters write through to persistenceDelegate so the
     * value survives a restart.
     */
    private void setTileCount(int tileCount) {
        this.tileCount = tileCount;
        persistenceDelegate.setTileCount(tileCount);
    }

    private void setTilesSynced(boolean tilesSynced) {
        this.tilesSynced = tilesSynced;
        persistenceDelegate.setTilesSynced(tilesSynced);
    }

    @Override
    public boolean isMacUndiscovered(String mac) {
        return discoveredTilesByMac.get(mac) == null;
    }

    /**
     * Only product tiles count. A list holding just non-product entries such as the phone tile
     * returns false.
     */
    @Override
    public boolean hasTiles() {
        for (Tile tile : visibleTiles)
            if (tile.isTileProduct())
                return true;

        return false;
    }

    /**
     * Counts remote-controllable visible tiles in list order and answers whether the count reaches
     * tileTypeHolder exactly. With [A remote, B not, C remote], 2 matches at C and returns true,
     * while 3, 0 or a negative value return false.
     */
    @Override
    public boolean isValidTileType(int tileTypeHolder) {
        int index = 0;

        for (Tile tile : visibleTiles) {
            if (tile.isRemoteControllable()) {
                if (++index == tileTypeHolder) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean hasTile(String tileUuid) {
        return tilesByUuid.containsKey(tileUuid);
    }

    @Override
    public boolean isTileConnected(String tileUuid) {
        // An unknown uuid counts as not connected.
        Tile tile = getTileById(tileUuid);
        return tile != null ? tile.isConnected() : false;
    }

    @Override
    public boolean isTilePending(String tileUuid) {
        // Matches by uuid, since the list can hold a different Tile instance for the same uuid.
        for (Tile tile : pendingTiles) {
            if (tile.getTileUuid().equals(tileUuid)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String getTileUuidForMac(String macAddress) {
        DiscoveredTile tile = discoveredTilesByMac.get(macAddress);
        return tile != null ? tile.tileUuid : null;
    }

    @Override
    public boolean isMacTileActive(String macAddress) {
        // True only when the MAC has been discovered and its uuid is among the listed tiles.
        DiscoveredTile tile = discoveredTilesByMac.get(macAddress);
        return tile != null ? hasTile(tile.tileUuid) : false;
    }

    /**
     * A discovered tile whose user tile is invisible or dead counts as hidden. An unknown MAC, or
     * a MAC whose uuid has no listed tile, returns false.
     */
    @Override
    public boolean isDiscoveredTileHidden(String macAddress) {
        DiscoveredTile dt = discoveredTilesByMac.get(macAddress);
        if (dt != null) {
            Tile tile = getTileById(dt.tileUuid);
            return tile != null ? (!tile.isVisible() || tile.isDead()) : false;
        } else {
            return false;
        }
    }

    @Override
    public String getTileUuidForDiscovered(String macAddress) {
        DiscoveredTile tile = discoveredTilesByMac.get(macAddress);
        return tile != null ? tile.tileUuid : null;
    }

    /**
     * Read-only view of the live list, not a copy, so later changes show through it.
     */
    @Override
    public List<Tile> getTiles() {
        return Collections.unmodifiableList(visibleTiles);
    }

    /**
     * Persisted count, which can differ from the live list size until a load or sync updates it.
     */
    public int getStoredTileCount() {
        return tileCount;
    }

    @Override
    public List<DiscoveredTile> getDiscoveredTiles() {
        return Collections.unmodifiableList(discoveredTiles);
    }

    /**
     * Reports whether an activation-mode tile is currently connected.
     */
    @Override
    public boolean isSyncing() {
        return activationTileConnected;
    }

    /**
     * Cancels any earlier timed stop for this tile, schedules a StopRingingRunnable after duration
     * millis, then starts ringing. An MQTT start request arrives here with 30000, so the ring
     * stops itself after 30 seconds unless stopped earlier.
     */
    @Override
    public void startTimedRinging(final String tileUuid, boolean connectedOnly, long duration, String volumeLevel) {
        handler.removeCallbacks(ringStopRunnables.remove(tileUuid));
        StopRingingRunnable runnable = new StopRingingRunnable(tileUuid, connectedOnly);
        handler.postDelayed(runnable, duration);
        ringStopRunnables.put(tileUuid, runnable);

        startTileRinging(tileUuid, connectedOnly, volumeLevel);
    }

    @Override
    public void ringTileLoud(String tileUuid, boolean connectedOnly) {
        // Fixed "LOUD" volume.
        ringTile(tileUuid, connectedOnly, "LOUD");
    }

    @Override
    public void setTileVolume(String tileUuid, String volumeLevel) {
        // An active remote-control session for this tile takes the request. Otherwise the tile's
        // own ringer is used.
        RemoteControlStateMachineManager remoteControlStateMachineManager = TileApplication.getObjectGraph().getRemoteControlStateMachineManager();
        if (remoteControlStateMachineManager.isSessionActive(tileUuid)) {
            remoteControlStateMachineManager.changeVolume(tileUuid, volumeLevel);
        } else {
            changeTileVolume(tileUuid, volumeLevel);
        }
    }

    /**
     * Marks the tile as waiting for a volume change and stores the new level before dispatch. A
     * BLE-connected tile goes to the tile ringer and any other tile to the remote ringer. An
     * unknown uuid is ignored.
     */
    @Override
    public void changeTileVolume(String tileUuid, String volumeLevel) {
        Tile tile = getTileById(tileUuid);
        if (tile != null) {
            tile.setRingState(Tile.TileRingState.WAITING_TO_CHANGE_VOLUME);
            tile.setVolume(volumeLevel);
            if (tile.isConnected()) {
                TileApplication.getInstance();
                TileApplication.getObjectGraph().getTileRinger().changeVolume(context, tileUuid, volumeLevel);
            } else {
                TileApplication.getObjectGraph().getRemoteRinger().changeVolume(tileUuid, volumeLevel);
            }
        }
    }

    /**
     * After dispatch the card is stored as minimized with a zero priority timestamp, whatever path
     * the ring took.
     */
    @Override
    public void ringTile(String tileUuid, boolean connectedOnly, String volumeLevel) {
        RemoteControlStateMachineManager remoteControlStateMachineManager = TileApplication.getObjectGraph().getRemoteControlStateMachineManager();
        if (remoteControlStateMachineManager.isSessionActive(tileUuid)) {
            remoteControlStateMachineManager.ringTile(tileUuid, volumeLevel);
        } else {
            startTileRinging(tileUuid, connectedOnly, volumeLevel);
        }

        updateTileCardState(tileUuid, 0L, true);
    }

    /**
     * Records WAITING_TO_RING and the volume, then chooses a route. A connected phone device rings
     * the phone. A connected tile goes to the BLE tile ringer. A tile connected to someone else,
     * when the caller passes connectedOnly true, is rung remotely. In any other case only the
     * waiting state is set and nothing is sent.
     */
    private void startTileRinging(final String tileUuid, boolean connectedOnly, String volumeLevel) {
        final Tile tile = getTileById(tileUuid);
        if (tile != null) {

            tile.setRingState(Tile.TileRingState.WAITING_TO_RING);
            tile.setVolume(volumeLevel);
            MasterLog.debug(TAG, "startTileRinging tile.isConnected()=" + tile.isConnected()
                    + " tile.isSomeoneElseConnected()=" + tile.isSomeoneElseConnected()
                    + " GeneralUtils.isPhoneDevice(tile)=" + GeneralUtils.isPhoneDevice(tile)
                    + " shouldRingRemotelyIfNeeded=" + connectedOnly
            );

            // connectedOnly is the caller's permission to ring through another client, so both
            // conditions must hold.
            boolean shouldRingRemotely = tile.isSomeoneElseConnected() && connectedOnly;
            if (tile.isConnected()) {

                // The phone rings itself at once, so clearTileState confirms RINGING and publishes
                // it straight away.
                if (GeneralUtils.isPhoneDevice(tile)) {
                    TileApplication.getPhoneRinger().startRinging(tileUuid, false);
                    clearTileState(tile.getTileUuid());
                } else {
                    TileApplication.getObjectGraph().getTileRinger().startRinging(context, tileUuid, volumeLevel);
                }

            } else if (shouldRingRemotely) {

                // Runs either at once or after the timeout. It resets the tile to STOPPED, records
                // the failure time and tells listeners through notifyRingFailed.
                Runnable failureRunner = new Runnable() {
                    @Override
                    public void run() {
                        Tile tile = getTileById(tileUuid);
                        if (tile != null) {
                            tile.setRingState(Tile.TileRingState.STOPPED);
                        }
                        ringFailureTimestamps.put(tileUuid, dateProvider.getCurrentTimeMillis());
                        MasterLog.debug(TAG, "startTileRinging failed timestamp=" + dateProvider.getCurrentTimeMillis());

                        notifyRingFailed(tileUuid);
                    }
                };
                // Remote Ring
                if (!tile.isRemoteControllable()) {
                    // A tile that is not remote-controllable goes through the remote ringer. A
                    // remote-controllable tile needs a live MQTT connection, and if there is none
                    // the failure runs at once.
                    TileApplication.getObjectGraph().getRemoteRinger().ringTile(tileUuid, volumeLevel);
                } else if (mqttDelegate.isConnected()) {
                    String message = buildCommandMessage(tileUuid, "REQ_START_LOOP_SONG", null);
                    mqttDelegate.publish(tileUuid, message);
                    // If no RINGING status arrives within 25 seconds, setTileConnectionFromCommand
                    // has not cancelled this runnable and the attempt is treated as failed.
                    handler.postDelayed(failureRunner, 25000L);
                    startRingRunnables.put(tileUuid, failureRunner);
                } else {
                    failureRunner.run();
                }
            }
        }
    }

    @Override
    public void stopRinging(final String tileUuid, boolean connectedOnly) {
        // An active remote-control session takes the stop. Otherwise stopTileRinging runs.
        RemoteControlStateMachineManager remoteControlStateMachineManager = TileApplication.getObjectGraph().getRemoteControlStateMachineManager();
        if (remoteControlStateMachineManager.isSessionActive(tileUuid)) {
            remoteControlStateMachineManager.stopRinging(tileUuid);
        } else {
            stopTileRinging(tileUuid, connectedOnly);
        }
    }

    /**
     * First records why the tile is waiting to stop. RINGING becomes WAITING_TO_STOP_WAS_RINGING,
     * WAITING_TO_RING or WAITING_TO_CHANGE_VOLUME becomes WAITING_TO_STOP_WAS_NOT_RINGING, and any
     * other state is left as is. It then dispatches along the same routes as startTileRinging.
     */
    @Override
    public void stopTileRinging(final String tileUuid, boolean connectedOnly) {
        Tile tile = getTileById(tileUuid);
        if (tile != null) {
            Tile.TileRingState currentTileRingState = tile.getRingState();
            if (currentTileRingState == Tile.TileRingState.RINGING) {
                tile.setRingState(Tile.TileRingState.WAITING_TO_STOP_WAS_RINGING);
            } else if (currentTileRingState == Tile.TileRingState.WAITING_TO_RING
                        || currentTileRingState == Tile.TileRingState.WAITING_TO_CHANGE_VOLUME) {
                tile.setRingState(Tile.TileRingState.WAITING_TO_STOP_WAS_NOT_RINGING);
            }
            MasterLog.debug(TAG, "stopTileRinging tile.isConnected()=" + tile.isConnected()
                    + " tile.isSomeoneElseConnected()=" + tile.isSomeoneElseConnected()
                    + " GeneralUtils.isPhoneDevice(tile)=" + GeneralUtils.isPhoneDevice(tile)
                    + " shouldRingRemotelyIfNeeded=" + connectedOnly
            );

            boolean shouldRingRemotely = tile.isSomeoneElseConnected() && connectedOnly;
            if (tile.isConnected()) {

                if (GeneralUtils.isPhoneDevice(tile)) {
                    TileApplication.getPhoneRinger().stopRinging();
                    // The phone stops at once, so resetTile sets STOPPED, publishes it and cancels
                    // any timed stop.
                    resetTile(tile.getTileUuid());
                } else {
                    TileApplication.getObjectGraph().getTileRinger().stopRinging(context, tileUuid);
                }

            } else if (shouldRingRemotely) {

                // Unlike the start path, a stop failure also clears someoneElseConnected, so the
                // tile no longer counts as held by another client.
                Runnable failureRunner = new Runnable() {
                    @Override
                    public void run() {
                        Tile tile = getTileById(tileUuid);
                        if (tile != null) {
                            tile.setRingState(Tile.TileRingState.STOPPED);
                            tile.setSomeoneElseConnected(false);
                        }
                        ringFailureTimestamps.put(tileUuid, dateProvider.getCurrentTimeMillis());
                        MasterLog.debug(TAG, "stopTileRinging failed timestamp=" + dateProvider.getCurrentTimeMillis());
                        notifyRingFailed(tileUuid);
                    }
                };
                // Remote Ring
                if (!tile.isRemoteControllable()) {
                    TileApplication.getObjectGraph().getRemoteRinger().stopRinging(tileUuid);
                } else if (mqttDelegate.isConnected()) {
                    String message = buildCommandMessage(tileUuid, "REQ_STOP_LOOP_SONG", null);
                    mqttDelegate.publish(tileUuid, message);
                    // Cancelled when a STOPPED status arrives for this tile within 25 seconds.
                    handler.postDelayed(failureRunner, 25000L);
                    stopRingRunnables.put(tileUuid, failureRunner);
                } else {
                    failureRunner.run();
                }
            }
        }
    }

    /**
     * Serializes a flat map with Gson. client_ts is sent as a decimal string of the current
     * millis, and the payload key is left out when payload is null. Example: uuid "t1", code
     * "REQ_STOP_LOOP_SONG", time 123 gives tile_uuid "t1", code "REQ_STOP_LOOP_SONG" and client_ts
     * "123", with key order set by HashMap.
     */
    @Override
    public String buildCommandMessage(String tileUuid, String code, Map<String, String> payload) {
        Map<String, Object> message = new HashMap<>();
        message.put("tile_uuid", tileUuid);
        message.put("code", code);
        message.put("client_ts", "" + dateProvider.getCurrentTimeMillis());
        if (payload != null) {
            message.put("payload", payload);
        }

        return gson.toJson(message);
    }

    /**
     * Delayed stop for startTimedRinging. Its shouldRingRemotely field is passed as stopRinging's
     * connectedOnly argument.
     */
    class StopRingingRunnable implements Runnable {

        private String tileUuid;
        private boolean shouldRingRemotely;

        StopRingingRunnable(String tuuid, boolean sr) {
            tileUuid = tuuid;
            shouldRingRemotely = sr;
        }

        @Override
        public void run() {
            stopRinging(tileUuid, shouldRingRemotely);
        }
    }

    /**
     * Called once a ring is confirmed. It moves the tile to RINGING unless a stop or volume change
     * is already waiting, so a quick stop is not overwritten. It then publishes the state and
     * notifies listeners.
     */
    @Override
    public void clearTileState(String tileUuid) {
        Tile tile = getTileById(tileUuid);
        if (tile != null) {
            if (tile.getRingState() != Tile.TileRingState.WAITING_TO_STOP_WAS_RINGING
                    && tile.getRingState() != Tile.TileRingState.WAITING_TO_STOP_WAS_NOT_RINGING
                    && tile.getRingState() != Tile.TileRingState.WAITING_TO_CHANGE_VOLUME) {
                tile.setRingState(Tile.TileRingState.RINGING);
            }
            publishTileConnectionState(tileUuid);
            notifyTileRinging(tileUuid);
        }
    }

    /**
     * Ends a ring or a volume change. A waiting volume change moves on to CHANGING_VOLUME, and any
     * other state becomes STOPPED. The timed stop is cancelled even when the uuid has no tile.
     */
    @Override
    public void resetTile(String tileUuid) {
        Tile tile = getTileById(tileUuid);
        if (tile != null) {
            if (Tile.TileRingState.WAITING_TO_CHANGE_VOLUME.equals(tile.getRingState())) {
                tile.setRingState(Tile.TileRingState.CHANGING_VOLUME);
            } else {
                tile.setRingState(Tile.TileRingState.STOPPED);
            }
            publishTileConnectionState(tileUuid);
            notifyTileRingStopped(tileUuid);
        }

        Runnable r = ringStopRunnables.remove(tileUuid);
        if (r != null) {
            handler.removeCallbacks(r);
        }
    }

    /*
     * LOCATION
     */

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        lastLocationTimestamp = dateProvider.getCurrentTimeMillis();
        TestLog.log(TestLogUtils.locationReceived(lastLocation, lastLocationTimestamp));
        sendDiscoveredTilesLocation("fresh_location_received");
    }
    /**
     * Checks for the exact pair of Double.MIN_VALUE, the smallest positive double, not a negative
     * number.
     */
    private boolean isUnsetLocation(double latitude, double longitude) {
        return (latitude == Double.MIN_VALUE && longitude == Double.MIN_VALUE);
    }
    /**
     * Visible tiles connected over BLE, plus the phone tile, whose uuid is read from
     * persistenceDelegate.
     */
    private Set<String> getActiveTileUuids() {
        Set<String> activeUuids = new HashSet<>();
        for (Tile tile : visibleTiles) {
            if (tile.isConnected() || tile.getTileUuid().equals(persistenceDelegate.getPhoneTileUuid())) {
                activeUuids.add(tile.getTileUuid());
            }
        }
        return activeUuids;
    }
    /**
     * Visible, disconnected tiles that disconnected at most two minutes ago and whose location was
     * updated locally. With now 1,000,000 and timeDisconnected 900,000 the gap is 100,000 ms,
     * under 120,000, so the tile counts if it is in locallyUpdatedTiles. A timeDisconnected of 0
     * gives a huge gap and excludes the tile.
     */
    private Set<String> getRecentlyDisconnectedTileUuids() {
        Set<String> recentlyDisconnectedUuids = new HashSet<>();
        for (Tile tile : visibleTiles) {
            if (!tile.isConnected()) {
                UserTile userTile = userTilesByUuid.get(tile.getTileUuid());
                boolean disconnectedOverTwoMinutes = (dateProvider.getCurrentTimeMillis() - userTile.timeDisconnected)
                        > TimeUnit.MINUTES.toMillis(2);

                boolean locallyUpdated = locallyUpdatedTiles.contains(tile.getTileUuid());

                if (!disconnectedOverTwoMinutes && locallyUpdated) {
                    // only tiles disconnected recently whose location was updated locally
                    recentlyDisconnectedUuids.add(userTile.tileUuid);
                }
            }
        }
        return recentlyDisconnectedUuids;
    }
    private Set<String> getAllTileUuids() {
        Set<String> allTileUuids = new HashSet<>();
        for (Tile tile : visibleTiles) {
            allTileUuids.add(tile.getTileUuid());
        }
        return allTileUuids;
    }
    /**
     * Discovered tiles without a uuid are dropped first. LocationUpdateUtils then picks which
     * tiles to report from the active and recently disconnected sets, the current fix and both
     * clocks. The result is logged and then narrowed against the uuids now in tilesByUuid.
     */
    private List<DiscoveredTile> getLocationUpdateTiles() {
        Set<String> activeTiles = getActiveTileUuids();
        Set<String> recentlyDisconnectedTiles = getRecentlyDisconnectedTileUuids();
        List<DiscoveredTile> filteredDiscoveredTiles = new ArrayList<>();
        for (DiscoveredTile dt : discoveredTiles) {
            if (!TextUtils.isEmpty(dt.tileUuid)) {
                filteredDiscoveredTiles.add(dt);
            }
        }
        List<DiscoveredTile> discoveredTilesToSend = LocationUpdateUtils.getTilesToUpdate(filteredDiscoveredTiles,
                activeTiles, recentlyDisconnectedTiles,
                lastLocation, dateProvider.getCurrentTimeMillis(),
                SystemClock.elapsedRealtimeNanos());
        logDiscoveredTiles(discoveredTilesToSend);

        return LocationUpdateUtils.filterByTileUuids(discoveredTilesToSend, tilesByUuid.keySet());
    }
    private void logLocation(Location location) {
        MasterLog.debug(TAG, "location hasSpeed=" + location.hasSpeed()
                + " speed=" + location.getSpeed() + " lat=" + location.getLatitude()
                + " lon=" + location.getLongitude() + " accuracy=" + location.getAccuracy());
    }
    private void logDiscoveredTiles(List<DiscoveredTile> discoveredTilesToSend) {
        // Only reached from sendDiscoveredTilesLocation after lastLocation was checked non-null.
        // An elapsed-realtime gap of 5,000,000,000 ns logs as 5 seconds.
        long ageNanos = SystemClock.elapsedRealtimeNanos() - lastLocation.getElapsedRealtimeNanos();
        logLocation(lastLocation);
        MasterLog.debug(TAG, "DTT location"
                + " age is " + TimeUnit.SECONDS.convert(ageNanos, TimeUnit.NANOSECONDS) + " seconds");
        for (DiscoveredTile dt : discoveredTilesToSend) {
            long discoveredAge = dateProvider.getCurrentTimeMillis() - dt.lastModifiedTimestamp;
            MasterLog.debug(TAG, "DTT discoveredtile tileuuid=" + dt.tileUuid + " age is "
                    + TimeUnit.SECONDS.convert(discoveredAge, TimeUnit.MILLISECONDS) + " seconds");
            MasterLog.debug(TAG, "DTT discoveredtile=" + dt);
        }
    }

    /**
     * For each reported tile that is in visibleTiles, copies the phone fix onto both the Tile and
     * its UserTile, adds the uuid to locallyUpdatedTiles and queues a database write. Listeners
     * are told once if any tile changed.
     */
    private void updateLocalTileLocations(long fixTime, Location location, List<DiscoveredTile> discoveredTilesToSend) {
        // update tile location locally
        Set<String> activeTileUuids = getAllTileUuids();
        List<Tile> expiredTiles = new ArrayList<>();
        for (DiscoveredTile discoveredTile : discoveredTilesToSend) {
            if (activeTileUuids.contains(discoveredTile.tileUuid)) {
                expiredTiles.add(getTileById(discoveredTile.tileUuid));
                locallyUpdatedTiles.add(discoveredTile.tileUuid);
            }
        }

        MasterLog.debug(TAG, "number of tiles to update locally=" + expiredTiles.size());
        for (Tile tile : expiredTiles) {
            tile.setLatitude(location.getLatitude());
            tile.setLongitude(location.getLongitude());
            // Both accuracies take location.getAccuracy(), since Location here supplies only one
            // value.
            tile.setHorizontalAccuracy(location.getAccuracy());
            tile.setVerticalAccuracy(location.getAccuracy());
            tile.setAltitude(location.getAltitude());
            tile.setBearing(location.getBearing());
            tile.setSpeed(location.getSpeed());
            // The caller overwrites location's time with lastLocationTimestamp only after this
            // method returns. On a first send this is the fix's own time, and on a later send with
            // the same object it is the arrival time.
            tile.setLocationTimestamp(location.getTime());
            tile.setLastModifiedTimestamp(fixTime);
            final UserTile userTile = userTilesByUuid.get(tile.getTileUuid());
            userTile.latitude = location.getLatitude();
            userTile.longitude = location.getLongitude();
            userTile.hAccuracy = location.getAccuracy();
            userTile.vAccuracy = location.getAccuracy();
            userTile.lastModifiedTimestamp = fixTime;
            userTile.altitude = location.getAltitude();
            userTile.bearing = location.getBearing();
            userTile.speed = location.getSpeed();
            userTile.locationTimeStamp = location.getTime();
            dbExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        userTileData.createOrUpdate(userTile);
                    }
                }
            );
        }
        if (!expiredTiles.isEmpty()) {
            notifyTilesUpdated();
        }
    }

    /**
     * Reports discovered tiles with the latest fix, at most once per 10 seconds and only with a
     * valid fix that is not the Double.MIN_VALUE pair. A logged-out user still gets reports; the
     * check only logs. With the last send at T, a call at T+9s does nothing and one at T+10s
     * proceeds.
     */
    private void sendDiscoveredTilesLocation(String discoveredEvent) {
        boolean loggedIn = authenticationDelegate.isLoggedIn();
        if (!loggedIn) {
            MasterLog.debug(TAG, "NOT LOGGED IN, Update discovered Tiles Anonymously");
        }
        // send at most once every 10 seconds and only with a usable location
        if (lastLocation != null && GeneralUtils.isValidLocation(lastLocation.getLatitude(), lastLocation.getLongitude())
                && !isUnsetLocation(lastLocation.getLatitude(), lastLocation.getLongitude())) {
            long now = dateProvider.getNanoTime();
            if (now - lastDiscoveredSendNanos >= TimeUnit.SECONDS.toNanos(10)) {

                List<DiscoveredTile> discoveredTilesToSend = getLocationUpdateTiles();
                MasterLog.debug(TAG, "discoveredTilesToSend size=" + discoveredTilesToSend.size());

                // An empty result returns before lastDiscoveredSendNanos is updated, so the next
                // call may try again at once.
                if (discoveredTilesToSend.size() == 0) {
                   return;
                }

                // Updates local tile locations before the report, so listeners see the new
                // positions even if the reporter takes its time.
                updateLocalTileLocations(lastLocationTimestamp, lastLocation, discoveredTilesToSend);

                TestLog.log(TestLogUtils.discoveredTilesSent(lastLocation, lastLocationTimestamp, discoveredTiles));

                // Mutates the shared lastLocation, so later reads of getTime() return the arrival
                // time.
                lastLocation.setTime(lastLocationTimestamp);

                // Hands the chosen tiles and the fix to the reporter.
                backgroundDiscoveryReporter.a(discoveredTilesToSend, lastLocation);

                // Read again after the report, so the 10 second window counts from its end.
                lastDiscoveredSendNanos = dateProvider.getNanoTime();

                TileApplication.getDiscoveryEventLogger().logEvent(discoveredEvent);
            }
        }
    }
    /*
     * END LOCATION
     */

    @Override
    public void addTileIds(List<String> invalidTileUuids) {
        int origSize = discoveredTiles.size();
        for (String invalidTileUuid : invalidTileUuids) {
            MasterLog.debug(TAG, "invalid tile uuid=" + invalidTileUuid);
            final DiscoveredTile discoveredTile = discoveredTilesByUuid.get(invalidTileUuid);
            if (discoveredTile != null) {
                removeDiscoveredTile(discoveredTile);
                dbExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        discoveredTileData.delete(discoveredTile);
                    }
                });
            } else {
                MasterLog.debug(TAG, "couldn't delete tile with uuid=" + invalidTileUuid);
            }
        }
        MasterLog.debug(TAG, "before sync discovered tiles, num discover tile=" + origSize
                + " after cleanup=" + discoveredTiles.size());
    }

    /**
     * Numbers tiles only when every visible tile has listOrder 0, which includes an empty list.
     * They get 0..n-1 in current list order and are persisted. One nonzero order anywhere leaves
     * every order unchanged.
     */
    private void ensureTileOrder() {
        boolean nonzeroFound = false;
        for (Tile tile : visibleTiles) {
            if (tile.getListOrder() != 0) {
                nonzeroFound = true;
                break;
            }
        }

        if (!nonzeroFound) {
            List<Tile> tiles = new ArrayList<>();
            tiles.addAll(visibleTiles);
            for (int i = 0; i < tiles.size(); i++) {
                tiles.get(i).setListOrder(i);
            }
            setTiles(tiles);
        }
    }

    /**
     * Copies each given tile's listOrder onto its UserTile and onto the live Tile with the same
     * uuid, then writes all the rows in one dbExecutor task. Tiles without a UserTile are skipped.
     * visibleTiles itself is not reordered; only the stored orders change.
     */
    @Override
    public void setTiles(List<Tile> tiles) {
        final List<UserTile> uts = new ArrayList<>();
        for (int i = 0; i < tiles.size(); i++) { // reorder
            Tile newTile = tiles.get(i);
            String tileUuid = newTile.getTileUuid();
            UserTile ut = userTilesByUuid.get(tileUuid);
            if (ut != null) {
                ut.listOrder = newTile.getListOrder();
                if (tilesByUuid.containsKey(tileUuid)) {
                    getTileById(tileUuid).setListOrder(newTile.getListOrder());
                }
                uts.add(ut);
            }
        }

        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                for (UserTile ut : uts) {
                    userTileData.createOrUpdate(ut);
                }
            }
        });
    }

    /**
     * Stores the card's priority timestamp and minimized flag on the UserTile and the live Tile,
     * then persists the row. Uuids without a UserTile are ignored.
     */
    @Override
    public void updateTileCardState(String tileUuid, long priorityAffectedTimeStamp, boolean isMinimized) {
        if (userTilesByUuid.containsKey(tileUuid)) {
            final UserTile ut = userTilesByUuid.get(tileUuid);
            ut.priorityAffectedTimeStamp = priorityAffectedTimeStamp;
            ut.cardMinimized = isMinimized;
            if (tilesByUuid.containsKey(tileUuid)) {
                getTileById(tileUuid).setCardState(priorityAffectedTimeStamp, isMinimized);
            }

            dbExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    userTileData.createOrUpdate(ut);
                }
            });
        }
    }

    /**
     * Sorts a copy with tileListComparator and renumbers listOrder 0..n-1 from that sort, then
     * persists through setTiles. visibleTiles keeps its element order.
     */
    private void sortVisibleTiles() {
        List<Tile> tiles = new ArrayList<>();
        tiles.addAll(visibleTiles);
        Collections.sort(tiles, tileListComparator);

        for (int i = 0; i < tiles.size(); i++) { // reorder
            Tile newTile = tiles.get(i);
            newTile.setListOrder(i);
        }

        setTiles(tiles);
    }

    @Override
    public void setActivationPendingTileUuid(String pendingTileUuid) {
        this.pendingTileUuid = pendingTileUuid;
    }

    @Override
    public String getPendingTileUuid() {
        return pendingTileUuid;
    }

    /**
     * With an activation-mode tile, the request is parked and the BLE client is asked for auth
     * data. That data comes back through onActivationAuthData, which calls addTileWithAuth.
     * Otherwise the tile is added directly, with the stored hardware version and pendingTileUuid
     * as the auth code.
     */
    @Override
    public void addTile(String name, File image, final AddTileListener listener) {
        if (activationModeTile) {
            pendingTileName = name;
            pendingAddTileListener = listener;
            pendingImageFile = image;
            tileBleClient.requestActivationAuth(context);
        } else {
            addTileNoAuth(activationTileUuid, name, image, activationTileCode, pendingTileUuid,
                    "TILE", listener);
        }
    }

    /**
     * Registers the phone as a PHONE tile under the stored phone uuid. A network failure is
     * reported to the listener as onFailure.
     */
    private void addPhoneTile(final GenericCallListener listener) {
        String phoneName = tileAppDelegate.getDeviceName();
        String phoneTileId = persistenceDelegate.getPhoneTileUuid();
        addTileNoAuthDefaults(phoneTileId, phoneName, "PHONE", new AddTileListener() {
            @Override
            public void onSuccess() {
                listener.onSuccess();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }

            @Override
            public void onNetworkFailure() {
                listener.onFailure();
            }

            @Override
            public void onNoInternet() {
                listener.onNoInternet();
            }
        });
    }

    /**
     * Three retries allow up to four requests.
     */
    public void addTileWithAuth(String tileUuid, String name, byte[] seedA, byte[] seedT, byte[] sres, String idxB, String activationCode,
                                String tileType, String tileAuthCode, AddTileListener listener, String macAddress) {
        int retries = 3;
        addTileWithAuthRetry(tileUuid, name, seedA, seedT, sres, idxB, activationCode, tileType, tileAuthCode, listener, retries, macAddress);
    }

    /**
     * Sends the tile's auth seeds to the server and checks the returned owner key against them. If
     * another request is in flight with the same non-null auth code, this one fails at once.
     */
    private void addTileWithAuthRetry(final String tileUuid, final String name, final byte[] seedA, final byte[] seedT, final byte[] sres,
                                      final String idxB, final String activationCode, final String tileType, final String tileAuthCode,
                                      final AddTileListener listener, final int retries, final String macAddress) {
        if (tileAuthCode != null) {
            if (tileAuthInProgress.contains(tileAuthCode)) {
                listener.onFailure();
                return;
            } else {
                tileAuthInProgress.add(tileAuthCode);
            }
        }

        Callback<PostAuthTilesResourceEndpoint.Response> callback = new Callback<PostAuthTilesResourceEndpoint.Response>() {
            @Override
            public void success(PostAuthTilesResourceEndpoint.Response response, Response response1) {
                if (tileAuthCode != null) {
                    tileAuthInProgress.remove(tileAuthCode);
                }
                TileResourceEntry tre = response.result;
                // A uuid from the server that differs from activationTileUuid marks an
                // activation-mode tile. Its uuid is adopted, and the discovered record for the MAC
                // is moved under it.
                boolean isActivationModeTile = !activationTileUuid.equals(tre.tile_uuid);
                if (isActivationModeTile) {
                    activationTileUuid = tre.tile_uuid;
                    putAuthKeyForMac(macAddress, activationTileUuid);
                }
                String authKeyEncoded = tre.auth_key;
                // Without an owner key the response cannot be computed, so the add fails.
                if (GeneralUtils.isEmpty(authKeyEncoded)) {
                    listener.onFailure();
                    return;
                }
                // The server sends the owner key Base64-encoded.
                byte[] ownerKey = Base64.decode(authKeyEncoded, Base64.DEFAULT);
                byte[] sresResult = null;

                // For an activation-mode tile the response is computed directly from the seeds.
                // Otherwise the tile's own sres is verified first, and a failed check gives null.
                if (isActivationModeTile) {
                    sresResult = CryptoUtils.computeSres(ownerKey, seedA, seedT);
                } else {
                    sresResult = CryptoUtils.verifyAndComputeSres(ownerKey, seedA, seedT, sres);
                }

                MasterLog.info(TAG, "sresResult was=" + (sresResult != null));

                if (sresResult != null) {
                    // The listener hears of success before BLE authentication starts. The firmware
                    // block goes along as JSON.
                    listener.onSuccess();

                    String firmwareJson = gson.toJson(tre.firmware);
                    tileBleClient.authenticateTile(context, tre.tile_uuid, sresResult, authKeyEncoded, firmwareJson);
                } else {
                    listener.onFailure();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (tileAuthCode != null) {
                    tileAuthInProgress.remove(tileAuthCode);
                }
                // A network failure ends the attempt at once. Other errors retry until retries
                // reaches 0: starting at 3, the fourth failure calls onFailure.
                int rCode = NetworkUtils.getStatusCode(error);
                if (NetworkUtils.isNetworkFailure(rCode)) {
                    listener.onNetworkFailure();
                } else if (retries == 0) {
                    listener.onFailure();
                } else {
                    addTileWithAuthRetry(tileUuid, name, seedA, seedT, sres, idxB, activationCode, tileType, tileAuthCode, listener, retries - 1, macAddress);
                }
            }
        };

        tilesApi.addTileAuth(tileUuid, name, seedA, seedT, sres, idxB, activationCode, tileType, tileAuthCode, callback);
    }

    /**
     * The uuid index is keyed by the old uuid, so the record is removed before its uuid changes
     * and then added back under the new one.
     */
    private void putAuthKeyForMac(String macAddress, String activationTileUuid) {
        DiscoveredTile curTile = getDiscoveredTileWithMacAddress(macAddress);
        if (curTile != null) {
            removeDiscoveredTile(curTile);
            curTile.tileUuid = activationTileUuid;
            addDiscoveredTile(curTile);
        }
    }

    public void addTileNoAuth(String tileUuid, String name, File image, String hardwareVersion, String tileAuthCode,
                              String tileType, AddTileListener listener) {
        // Three retries allow up to four requests.
        addTileNoAuthRetry(tileUuid, name, image, hardwareVersion, tileAuthCode, tileType, listener, 3);
    }

    /**
     * Used for phone tiles: no image, hardware version "1.0" and no auth code.
     */
    private void addTileNoAuthDefaults(String tileUuid, String name, String tileType, AddTileListener listener) {
        addTileNoAuthRetry(tileUuid, name, null, "1.0", null, tileType, listener, 3);
    }

    /**
     * Same in-flight guard and retry rule as addTileWithAuthRetry, except that success needs no
     * key check.
     */
    private void addTileNoAuthRetry(final String tileUuid, final String name, final File image, final String hardwareVersion,
                                    final String tileAuthCode, final String tileType, final AddTileListener listener, final int retries) {
        if (tileAuthCode != null) {
            if (tileAuthInProgress.contains(tileAuthCode)) {
                listener.onFailure();
                return;
            } else {
                tileAuthInProgress.add(tileAuthCode);
            }
        }

        Callback<PostAuthTilesResourceEndpoint.Response> callback = new Callback<PostAuthTilesResourceEndpoint.Response>() {
            @Override
            public void success(PostAuthTilesResourceEndpoint.Response response, Response response1) {
                if (tileAuthCode != null) {
                    tileAuthInProgress.remove(tileAuthCode);
                }
                final TileResourceEntry tre = response.result;
                // A Bluetooth TILE finishes activation through the BLE client. Any other type is
                // finalized on the server first, and onNoInternet there is reported as onFailure.
                if (tileType.equals("TILE")) {
                    tileBleClient.completeActivation(context);
                    listener.onSuccess();
                } else {
                    finalizeTileActivation(tileUuid, new GenericCallListener() {
                        @Override
                        public void onSuccess() {
                            listener.onSuccess();
                        }

                        @Override
                        public void onFailure() {
                            listener.onFailure();
                        }

                        @Override
                        public void onNoInternet() {
                            listener.onFailure();
                        }
                    });
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (tileAuthCode != null) {
                    tileAuthInProgress.remove(tileAuthCode);
                }
                int rCode = NetworkUtils.getStatusCode(error);
                if (NetworkUtils.isNetworkFailure(rCode)) {
                    listener.onNetworkFailure();
                } else if (retries == 0) {
                    listener.onFailure();
                } else {
                    addTileNoAuthRetry(tileUuid, name, image, hardwareVersion, tileAuthCode, tileType, listener, retries - 1);
                }
            }
        };

        tilesApi.addTileNoAuth(tileUuid, name, image, hardwareVersion, tileAuthCode, tileType, callback);
    }

    private void finalizeTileActivation(String tileUuid, final GenericCallListener listener) {
        int retries = 3;
        finalizeTileActivationRetry(tileUuid, listener, retries);
    }

    /**
     * On success, the retile eligibility check runs only when an activation uuid is pending. Its
     * result, success or failure, always continues to onTileActivationFinalized. Failures retry up
     * to three times.
     */
    private void finalizeTileActivationRetry(final String tileUuid, final GenericCallListener listener, final int retries) {
        Callback<PostAuthTilesResourceEndpoint.Response> callback = new Callback<PostAuthTilesResourceEndpoint.Response>() {
            @Override
            public void success(final PostAuthTilesResourceEndpoint.Response activationResponse, Response response1) {
                if (!TextUtils.isEmpty(pendingTileUuid)) {
                    accountApi.getRetileEligibility(new Callback<GetUserRetileEndpoint.GetUserRetileResponse>() {
                        @Override
                        public void success(GetUserRetileEndpoint.GetUserRetileResponse getUserRetileResponse, Response response) {
                            persistenceDelegate.setRetileEligible(getUserRetileResponse.result.isEligible);
                            onTileActivationFinalized(activationResponse, listener);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            onTileActivationFinalized(activationResponse, listener);
                        }
                    });
                } else {
                    onTileActivationFinalized(activationResponse, listener);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                if (retries == 0) {
                    listener.onFailure();
                } else {
                    finalizeTileActivationRetry(tileUuid, listener, retries - 1);
                }
            }
        };

        tilesApi.finalizeTileActivation(tileUuid, callback);
    }

    /**
     * Starts a full refresh and also merges the single returned entry at once with allEntries
     * false, so the new tile appears before the refresh completes.
     */
    private void onTileActivationFinalized(PostAuthTilesResourceEndpoint.Response response, GenericCallListener listener) {
        refreshTiles();
        List<TileResourceEntry> entries = new ArrayList<>();
        entries.add(response.result);
        processTileEntries(entries, false, null);
        listener.onSuccess();
    }

    public void deactivateTile(String tileUuid, GenericCallListener listener) {
        int retries = 3;
        deactivateTileRetry(tileUuid, listener, retries);
    }

    /**
     * Reports success before starting the refresh. Failures retry up to three times and then
     * report onFailure.
     */
    private void deactivateTileRetry(final String tileUuid, final GenericCallListener listener, final int retries) {
        Callback<PostAuthTilesResourceEndpoint.Response> callback = new Callback<PostAuthTilesResourceEndpoint.Response>() {
            @Override
            public void success(PostAuthTilesResourceEndpoint.Response response, Response response1) {
                listener.onSuccess();
                refreshTiles();
            }

            @Override
            public void failure(RetrofitError error) {
                if (retries == 0) {
                    listener.onFailure();
                } else {
                    deactivateTileRetry(tileUuid, listener, retries - 1);
                }
            }
        };

        tilesApi.deactivateTile(tileUuid, callback);
    }

    /**
     * Requests the deprecated uuid from the legacy device id and the migratory uuid from the
     * current device id, each only when not stored and not already in flight. Each success runs
     * migrateTileUuids. The last line runs it at once with whatever is stored now.
     */
    private void ensurePhoneTileUuids() {
        if (TextUtils.isEmpty(persistenceDelegate.getDeprecatedPhoneTileUuid())
                && phoneTileUuidInFlight.get(PhoneTileUuidType.DEPRECATED).compareAndSet(false, true)) {
            generatePhoneTileUuid(authenticationDelegate.getLegacyDeviceIdentifier(), PhoneTileUuidType.DEPRECATED, new GenericCallListener() {
                @Override
                public void onSuccess() {
                    migrateTileUuids();
                    phoneTileUuidInFlight.get(PhoneTileUuidType.DEPRECATED).set(false);
                }

                @Override
                public void onFailure() {
                    phoneTileUuidInFlight.get(PhoneTileUuidType.DEPRECATED).set(false);
                }

                @Override
                public void onNoInternet() {
                    phoneTileUuidInFlight.get(PhoneTileUuidType.DEPRECATED).set(false);
                }
            });
        }

        if (TextUtils.isEmpty(persistenceDelegate.getMigratoryPhoneTileUuid())
                && phoneTileUuidInFlight.get(PhoneTileUuidType.MIGRATORY).compareAndSet(false, true)) {
            generatePhoneTileUuid(authenticationDelegate.getDeviceIdentifier(), PhoneTileUuidType.MIGRATORY, new GenericCallListener() {
                @Override
                public void onSuccess() {
                    migrateTileUuids();
                    phoneTileUuidInFlight.get(PhoneTileUuidType.MIGRATORY).set(false);
                }

                @Override
                public void onFailure() {
                    phoneTileUuidInFlight.get(PhoneTileUuidType.MIGRATORY).set(false);
                }

                @Override
                public void onNoInternet() {
                    phoneTileUuidInFlight.get(PhoneTileUuidType.MIGRATORY).set(false);
                }
            });
        }

        migrateTileUuids();
    }

    /**
     * A stored deprecated uuid that differs from the current one clears the current uuid, and a
     * stored migratory uuid then becomes current. With deprecated D, current D and migratory M,
     * current becomes M. With deprecated D, current X and no migratory, current becomes "".
     */
    private void migrateTileUuids() {
        String deprecatedUuid = persistenceDelegate.getDeprecatedPhoneTileUuid();
        String current = persistenceDelegate.getPhoneTileUuid();
        String migratory = persistenceDelegate.getMigratoryPhoneTileUuid();
        if (!TextUtils.isEmpty(deprecatedUuid) && !deprecatedUuid.equals(current)) {
            persistenceDelegate.setPhoneTileUuid("");
        }
        if (!TextUtils.isEmpty(migratory)) {
            persistenceDelegate.setPhoneTileUuid(migratory);
        }
    }

    /**
     * Once tiles are ready and both uuids are known, it acts only if the phone tile has not been
     * migrated and the deprecated tile is listed. If the migratory tile exists, the deprecated one
     * is deactivated. Otherwise the migratory uuid is added as a PHONE tile under the deprecated
     * tile's name, with the deprecated uuid as the auth code. The stubs ignore the outcome.
     */
    private void ensurePhoneTileShared() {
        String deprecatedUuid = persistenceDelegate.getDeprecatedPhoneTileUuid();
        String migratory = persistenceDelegate.getMigratoryPhoneTileUuid();
        if (isTilesReady() && !TextUtils.isEmpty(deprecatedUuid) && !TextUtils.isEmpty(migratory)) {
            Tile deprecatedTile = getTileById(deprecatedUuid);
            Tile migratingTile = getTileById(migratory);
            if (!authenticationDelegate.hasMigratedPhoneTile() && deprecatedTile != null) {
                if (migratingTile != null) {
                    deactivateTileById(deprecatedTile.getTileUuid(), new GenericCallListener.Stub());
                } else {
                    addTileNoAuth(migratory, deprecatedTile.getName(), null, "1.0.0",
                            deprecatedTile.getTileUuid(), "PHONE", new AddTileListener.Stub());
                }
            }
        }
    }

    /**
     * Returns a read-only view of invisibleTiles.
     */
    @Override
    public List<Tile> getTilesList() {
        return Collections.unmodifiableList(invisibleTiles);
    }

    /**
     * A uuid without a UserTile counts as expired. Otherwise it compares the current millis with
     * the stored expiration time.
     */
    @Override
    public boolean isFirmwareExpired(String tileUuid) {
        return userTilesByUuid.containsKey(tileUuid)
                ? dateProvider.getCurrentTimeMillis() > userTilesByUuid.get(tileUuid).firmwareExpirationTime
                : true;
    }

    /**
     * The getExpectedPpm, getExpectedAdvInterval and getTileType lookups return 0 or
     * SECURITY_LEVEL_NONE for uuids without a UserTile.
     */
    @Override
    public int getExpectedPpm(String tileUuid) {
        return userTilesByUuid.containsKey(tileUuid) ?
                userTilesByUuid.get(tileUuid).expectedPpm
                : 0;
    }

    @Override
    public int getExpectedAdvInterval(String tileUuid) {
        return userTilesByUuid.containsKey(tileUuid) ?
                userTilesByUuid.get(tileUuid).expectedAdvInterval
                : 0;
    }

    @Override
    public int getTileType(String tileUuid) {
        return userTilesByUuid.containsKey(tileUuid) ?
                userTilesByUuid.get(tileUuid).securityLevel
                : Tile.TileSecurity.SECURITY_LEVEL_NONE.level;
    }

    /**
     * Asks the server for the tile's connection state unless MQTT has already reported it and
     * retryImmediately is false. At most one request per tile is in flight; a second call while
     * one is pending only logs.
     */
    @Override
    public void syncTileConnectionState(final String tileUuid, boolean retryImmediately) {
        if (retryImmediately || !mqttConnectedTiles.contains(tileUuid)) {
            if (!connectionStateSyncing.contains(tileUuid)) {
                connectionStateSyncing.add(tileUuid);
                tilesApi.syncTileConnectionState(tileUuid, new Callback<GetTileConnectionStateEndpoint.Response>() {
                    @Override
                    public void success(GetTileConnectionStateEndpoint.Response response, Response r2) {
                        setTileConnectionFromSync(tileUuid,
                                response.result.email,
                                response.result.client_uuid,
                                response.result.connection_state,
                                response.result.event_timestamp,
                                response.result.user_device_name,
                                response.result.ring_state);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        MasterLog.debug(TAG, "syncTileConnectionState failure");
                        connectionStateSyncing.remove(tileUuid);
                    }
                });
            } else {
                MasterLog.debug(TAG, "waiting on connection state call " + tileUuid);
            }
        }
    }

    /**
     * The HTTP result carries no volume, so the tile's current volume is passed on unchanged.
     */
    private void setTileConnectionFromSync(String tileUuid, String email, String clientUuid, String connectionState, long timestamp, String userDeviceName, String ringState) {
        connectionStateSyncing.remove(tileUuid);
        Tile tile = getTileById(tileUuid);
        if (tile != null) {
            setTileConnectionFromCommand(tileUuid, email, clientUuid, connectionState, timestamp, userDeviceName, ringState, tile.getVolume());
        }
    }

    /**
     * Applies another client's connection report only while this device is not connected to the
     * tile, and only when the report's timestamp is strictly newer than the stored one. READY with
     * an email marks the tile as held by that client and may change the ring state. DISCONNECTED
     * clears the holder flag. Any other state only advances the timestamp.
     */
    private void setTileConnectionFromCommand(String tileUuid, String email, String clientUuid, String connectionState, long timestamp, String userDeviceName, String ringState, String volume) {
        connectionStateSyncing.remove(tileUuid);

        Tile tile = getTileById(tileUuid);
        if (tile != null && !tile.isConnected()) {  // if already connected don't overwrite.
            MasterLog.debug(TAG, "updateTileConnectionState SYNC "
                    + "tileUuid=" + tileUuid
                    + " email=" + email
                    + " client_uuid=" + clientUuid
                    + " state=" + connectionState
                    + " user_device_name=" + userDeviceName
                    + " ring_state=" + ringState
                    + " timestamp=" + timestamp
                    + " localRingState=" + tile.getRingState()
            );

            if (tile.getConnectionEventTimestamp() < timestamp) {
                MasterLog.debug(TAG, "connect event timestamp NEW, updating");
                MasterLog.debug(TAG, "name=" + userDeviceName + " conn=" + connectionState + " ring=" + ringState);

                if (email != null && "READY".equals(connectionState)) {
                    tile.setVolume(volume);
                    tile.setSomeoneElseConnected(true);
                    tile.setConnectedUserEmail(email);
                    tile.setConnectedDeviceName(userDeviceName);
                    tile.setConnectedClientUuid(clientUuid);

                    Tile.TileRingState localRingState = tile.getRingState();
                    // A remote RINGING is applied only when the local state is STOPPED or
                    // WAITING_TO_RING. It also cancels the start failure timer.
                    if ("RINGING".equals(ringState)) {
                        if (localRingState != Tile.TileRingState.STOPPED && localRingState != Tile.TileRingState.WAITING_TO_RING) {
                            // ignore command, already ringing
                        } else {
                            tile.setRingState(Tile.TileRingState.RINGING);
                            Runnable r = startRingRunnables.remove(tile.getTileUuid());
                            if (r != null) {
                                handler.removeCallbacks(r);
                            }
                            notifyTileRinging(tile.getTileUuid());
                        }
                    } else if ("STOPPED".equals(ringState)) {
                        // A remote STOPPED is applied unless the local state is already STOPPED or
                        // WAITING_TO_RING. It also cancels the stop failure timer.
                        if (localRingState != Tile.TileRingState.STOPPED && localRingState != Tile.TileRingState.WAITING_TO_RING) {
                            tile.setRingState(Tile.TileRingState.STOPPED);
                            Runnable r = stopRingRunnables.remove(tileUuid);
                            if (r != null) {
                                handler.removeCallbacks(r);
                            }
                            notifyTileRingStopped(tile.getTileUuid());
                        }
                    }
                } else if ("DISCONNECTED".equals(connectionState)) {
                    tile.setSomeoneElseConnected(false);
                    tile.setConnectedUserEmail(email);
                    tile.setConnectedDeviceName(userDeviceName);
                    tile.setConnectedClientUuid(clientUuid);
                }
                // Stored after the changes so that a report with the same timestamp is ignored
                // next time.
                tile.setConnectionEventTimestamp(timestamp);

                notifyTilesUpdated();
            } else {
                MasterLog.debug(TAG, "connect event timestamp the same, not updating");
            }
        }
    }

    /**
     * Fetches the user's tile list, folds the sharing entries together, then requests details for
     * the listed uuids. Runs only when logged in, with at most one list request in flight.
     */
    @Override
    public void refreshTiles() {
        if (authenticationDelegate.isLoggedIn() && syncUserTilesInFlight.compareAndSet(false, true)) {
            ensurePhoneTileUuids();
            tilesApi.syncUserTiles(new Callback<GetUsersTilesResourceEndpoint.GetUsersTilesResourceResponse>() {
                @Override
                public void success(GetUsersTilesResourceEndpoint.GetUsersTilesResourceResponse response, Response response1) {
                    GetUsersTilesResourceEndpoint.TileEntry[] tileEntries = response.result;
                    Map<String, GetUsersTilesResourceEndpoint.TileEntry> entriesByTile = new HashMap<>();
                    List<String> tileUuids = new ArrayList<>();
                    for (GetUsersTilesResourceEndpoint.TileEntry te : tileEntries) {
                        // OWNER and GRANTEE entries define the tiles, and the first entry per uuid
                        // is kept.
                        if (Objects.equals(te.mode, "OWNER") || Objects.equals(te.mode, "GRANTEE")) {
                            tileUuids.add(te.tile_uuid);
                            if (!entriesByTile.containsKey(te.tile_uuid)) {
                                entriesByTile.put(te.tile_uuid, te);
                            }
                        }
                    }

                    // Each GRANTER entry overwrites its parent's mode and other-user fields and
                    // adds a subscriber. With [OWNER A, GRANTER A e1, GRANTER A e2], A ends in
                    // mode GRANTER with other_user_email e2 and subscribers e1 and e2. A GRANTER
                    // entry with no parent is ignored.
                    for (GetUsersTilesResourceEndpoint.TileEntry te : tileEntries) {
                        if (Objects.equals(te.mode, "GRANTER")) {
                            GetUsersTilesResourceEndpoint.TileEntry parent = entriesByTile.get(te.tile_uuid);
                            if (parent != null) {
                                parent.last_modified_timestamp = te.last_modified_timestamp;
                                parent.mode = te.mode;
                                parent.other_user_uuid = te.other_user_uuid;
                                parent.other_user_email = te.other_user_email;

                                parent.subscriberEntries.add(new GetUsersTilesResourceEndpoint.SubscriberEntry(te.tile_uuid, te.other_user_email));
                            }
                        }
                    }
                    syncUserTilesDetails(tileUuids, entriesByTile);
                    syncUserTilesInFlight.set(false);
                }

                @Override
                public void failure(RetrofitError error) {
                    MasterLog.error(TAG, "" + error);
                    syncUserTilesInFlight.set(false);
                    notifySyncFailed();
                }
            });
        }
    }

    /**
     * Requests full details for the uuids, updates the phone tile flags, marks tiles synced and
     * merges everything with allEntries true, which drops local tiles absent from the result.
     */
    private void syncUserTilesDetails(List<String> tileUuids, final Map<String, GetUsersTilesResourceEndpoint.TileEntry> entriesByTile) {
        tilesApi.syncUserTilesDetails(tileUuids, new Callback<GetTilesResourceEndpoint.GetTilesResourceResponse>() {
            @Override
            public void success(GetTilesResourceEndpoint.GetTilesResourceResponse response, Response r2) {

                ArrayList<TileResourceEntry> tiles = toTileEntryList(response.result);
                // Captured before setTilesSynced(true), so it tells whether this is the first sync
                // that makes tiles ready.
                boolean alreadyReady = isTilesReady();
                if (response.result.containsKey(persistenceDelegate.getPhoneTileUuid())) {
                    localPrefsDelegate.setPhoneTileActive(true);
                    // Presence sets both phone flags. Absence clears only the active pref; the
                    // activated flag stays.
                    persistenceDelegate.setPhoneTileActivated(true);
                } else {
                    localPrefsDelegate.setPhoneTileActive(false);
                }
                setTilesSynced(true);
                tilesFetched = true;

                processTileEntries(tiles, true, entriesByTile);

                // ensure phone tile on first load
                if(!alreadyReady) {
                    addGenericCallListener(new GenericCallListener() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onFailure() {

                        }

                        @Override
                        public void onNoInternet() {

                        }
                    });
                }
                ensurePhoneTileShared();
            }

            @Override
            public void failure(RetrofitError error) {
                MasterLog.error(TAG, "" + error);
                notifySyncFailed();
            }
        });
    }

    /**
     * Fails fast when offline or when the uuid has no tile, without a request. The server's
     * updated entry is merged alone with allEntries false.
     */
    @Override
    public void editTile(final String tileUuid, final String name, File image,
                         final boolean newVisibility, final GenericCallListener listener) {
        boolean isConnected = NetworkUtils.isConnected(context);
        if (!isConnected) {
            listener.onNoInternet();
            return;
        }

        final Tile tile = getTileById(tileUuid);
        if (tile == null) {
            listener.onFailure();
            return;
        }

        tilesApi.editTile(tileUuid, name, image, newVisibility, new Callback<
                PutTileAttributesEndpoint.PutTileAttributesResponse
                >() {
            @Override
            public void success(
                    PutTileAttributesEndpoint.PutTileAttributesResponse response,
                    Response response1) {
                List<TileResourceEntry> tiles = new ArrayList<>();
                tiles.add(response.result);
                processTileEntries(tiles, false, null);
                listener.onSuccess();
            }

            @Override
            public void failure(RetrofitError error) {
                MasterLog.error(TAG, "" + error);
                listener.onFailure();
            }
        });
    }

    /**
     * Unlike editTile, it does not check for a local tile before sending.
     */
    @Override
    public void updateTileAttributes(final String tileUuid, final String name, File image,
                                     String metadata, final GenericCallListener listener) {
        boolean isConnected = NetworkUtils.isConnected(context);
        if (!isConnected) {
            listener.onNoInternet();
            return;
        }

        tilesApi.putTileAttributes(tileUuid, name, image, metadata, new Callback<PutTileAttributesEndpoint.PutTileAttributesResponse>() {
            @Override
            public void success(PutTileAttributesEndpoint.PutTileAttributesResponse response, Response response1) {
                List<TileResourceEntry> tiles = new ArrayList<>();
                tiles.add(response.result);
                processTileEntries(tiles, false, null);
                listener.onSuccess();
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFailure();
            }
        });
    }

    /**
     * Values come in key-set order. processTileEntries sorts them afterwards.
     */
    private ArrayList<TileResourceEntry> toTileEntryList(Map<String, TileResourceEntry> tileUuidToEntryMap) {
        ArrayList<TileResourceEntry> tiles = new ArrayList<>();
        Set<String> keys = tileUuidToEntryMap.keySet();
        for (String key : keys) {
            tiles.add(tileUuidToEntryMap.get(key));
        }

        return tiles;
    }

    /**
     * Disconnects BLE and drops each uuid from the user, auth key and tile maps and from
     * visibleTiles. invisibleTiles, pendingTiles and the discovered records are left as they are.
     */
    private void removeTilesLocal(List<String> tilesToRemove) {
        List<Tile> removedTiles = new ArrayList<>();
        for (String tileUuid : tilesToRemove) {
            tileBleClient.disconnectTile(context, tileUuid);
            userTilesByUuid.remove(tileUuid);
            authKeys.remove(tileUuid);
            removedTiles.add(tilesByUuid.remove(tileUuid));
        }
        visibleTiles.removeAll(removedTiles);
    }

    private void addPendingTile(Tile tile) {
        if (!pendingTiles.contains(tile)) {
            pendingTiles.add(tile);
        }
    }

    /**
     * Stops after the first match, since going on iterating after remove would throw
     * ConcurrentModificationException.
     */
    private void removePendingTile(String tileUuid) {
        for (Tile tile : pendingTiles) {
            if (tileUuid.equals(tile.getTileUuid())) {
                pendingTiles.remove(tile);
                break;
            }
        }
    }

    /**
     * New Tile objects come from stored or server data and lack live state. For a uuid already
     * listed, connection, RSSI, last seen, ring state, list order, holder details and volume are
     * copied from the old instance before the swap. Replaced tiles are removed and all given tiles
     * appended, so their list position moves to the end while listOrder is kept. A logged-out user
     * changes nothing.
     */
    private void addVisibleTiles(List<Tile> tiles) {
        if (!authenticationDelegate.isLoggedIn()) {
            return;
        }
        List<Tile> replaced = new ArrayList<>();
        for(Tile tile : tiles) {
            if (!tilesByUuid.containsKey(tile.getTileUuid())) {
                tilesByUuid.put(tile.getTileUuid(), tile);
            } else {
                Tile oldTile = tilesByUuid.remove(tile.getTileUuid());
                tilesByUuid.put(tile.getTileUuid(), tile);

                tile.setConnected(oldTile.isConnected());
                tile.setRssi(oldTile.getRssi());
                tile.setLastSeenTimestamp(oldTile.getLastSeenTimestamp());
                tile.setRingState(oldTile.getRingState());
                tile.setListOrder(oldTile.getListOrder());
                tile.setSomeoneElseConnected(oldTile.isSomeoneElseConnected());
                tile.setConnectionEventTimestamp(oldTile.getConnectionEventTimestamp());
                tile.setConnectedUserEmail(oldTile.getConnectedUserEmail());
                tile.setConnectedClientUuid(oldTile.getConnectedClientUuid());
                tile.setConnectedDeviceName(oldTile.getConnectedDeviceName());
                tile.setVolume(oldTile.getVolume());

                replaced.add(oldTile);
            }
        }

        visibleTiles.removeAll(replaced);
        visibleTiles.addAll(tiles);
    }

    /**
     * Same carry-over of live state as addVisibleTiles. The old instance in invisibleTiles is
     * swapped for the new one, or the tile is added if its uuid is unknown.
     */
    private void addInvisibleTile(Tile tile) {
        if (!authenticationDelegate.isLoggedIn()) {
            return;
        }
        if (!tilesByUuid.containsKey(tile.getTileUuid())) {
            tilesByUuid.put(tile.getTileUuid(), tile);
            invisibleTiles.add(tile);
        } else {
            Tile oldTile = tilesByUuid.remove(tile.getTileUuid());
            tilesByUuid.put(tile.getTileUuid(), tile);

            tile.setConnected(oldTile.isConnected());
            tile.setRssi(oldTile.getRssi());
            tile.setLastSeenTimestamp(oldTile.getLastSeenTimestamp());
            tile.setRingState(oldTile.getRingState());
            tile.setListOrder(oldTile.getListOrder());
            tile.setSomeoneElseConnected(oldTile.isSomeoneElseConnected());
            tile.setConnectionEventTimestamp(oldTile.getConnectionEventTimestamp());
            tile.setConnectedUserEmail(oldTile.getConnectedUserEmail());
            tile.setConnectedClientUuid(oldTile.getConnectedClientUuid());
            tile.setConnectedDeviceName(oldTile.getConnectedDeviceName());
            tile.setVolume(oldTile.getVolume());
            invisibleTiles.remove(oldTile);
            invisibleTiles.add(tile);
        }
    }

    /**
     * Merges server entries into local state. allEntries true means the list is complete, so every
     * local UserTile not matched by an active entry is deleted. entriesByTile supplies mode and
     * sharing data and is null for single-entry updates. List changes are gathered during the loop
     * and applied after it, then the database writes run in one dbExecutor task.
     */
    private void processTileEntries(List<TileResourceEntry> tileEntries, boolean allEntries,
                                    Map<String, GetUsersTilesResourceEndpoint.TileEntry> entriesByTile) {
        // TileEntryComparator receives entriesByTile, which may be null.
        Collections.sort(tileEntries, new TileEntryComparator(entriesByTile));
        final Set<UserTile> userTilesToCreateOrUpdate = new HashSet<>();
        final Set<UserTile> userTilesToDelete = new HashSet<>();

        if (allEntries) {
            // Starts by marking every known tile for deletion. Each active entry below removes its
            // tile from this set.
            for (UserTile ut : userTilesByUuid.values()) {
                userTilesToDelete.add(ut);
            }
        }

        List<Tile> tilesToVisible = new ArrayList<Tile>();
        List<Tile> tilesToInvisible = new ArrayList<Tile>();

        for (int i = 0; i < tileEntries.size(); i++) {
            TileResourceEntry tileResourceEntry = tileEntries.get(i);
            final UserTile userTile = toUserTile(tileResourceEntry);


            boolean contains = userTilesByUuid.containsKey(userTile.tileUuid);
            // toUserTile leaves the coordinates at Double.MAX_VALUE when the server sent no tile
            // state, so unset here covers that case. Invalid means the server reports the default
            // location while the phone has a fix.
            boolean locationIsUnset = !GeneralUtils.isValidLocation(userTile.latitude, userTile.longitude);
            boolean locationIsInvalid = GeneralUtils.isDefaultLocation(userTile.latitude, userTile.longitude) && (lastLocation != null);

            boolean locationStale = false;
            if (contains) {
                // the local copy is newer than the server copy by at least 5 seconds
                UserTile localTile = userTilesByUuid.get(userTile.tileUuid);
                // Stale means the local record is at least 5000 ms newer. Local 20,000 against
                // server 14,000 differs by 6,000 and is stale; 17,000 differs by 3,000 and is not.
                locationStale = localTile != null
                        && localTile.lastModifiedTimestamp > userTile.lastModifiedTimestamp
                        && (localTile.lastModifiedTimestamp - userTile.lastModifiedTimestamp >= 5000L);
            }

            // Only tiles already known locally are corrected. A new tile keeps whatever location
            // the server sent.
            if (contains && (locationIsUnset || locationStale || locationIsInvalid)) {
                if (locationIsInvalid) {
                    // use last known phone location
                    userTile.latitude = lastLocation.getLatitude();
                    userTile.longitude = lastLocation.getLongitude();
                    userTile.hAccuracy = lastLocation.getAccuracy();
                    userTile.vAccuracy = lastLocation.getAccuracy();
                } else {
                    // keep last known tile location
                    UserTile localTile = userTilesByUuid.get(userTile.tileUuid);
                    userTile.latitude = localTile.latitude;
                    userTile.longitude = localTile.longitude;
                    userTile.hAccuracy = localTile.hAccuracy;
                    userTile.vAccuracy = localTile.vAccuracy;
                }
                // The report uses the old local record, whose fields are unchanged even when the
                // server copy was just given the phone's location. The discovered tile looked up
                // by uuid may be null.
                Location location = new Location("");
                UserTile localTile = userTilesByUuid.get(userTile.tileUuid);
                location.setTime(localTile.lastModifiedTimestamp);
                location.setLatitude(localTile.latitude);
                location.setLongitude(localTile.longitude);
                location.setAltitude(0.0);
                location.setAccuracy((float) localTile.hAccuracy);

                DiscoveredTile discoveredTile = discoveredTilesByUuid.get(localTile.tileUuid);
                backgroundDiscoveryReporter.a(discoveredTile, location);
            }

            // The details request was built from this map's keys, so each entry here has a
            // matching map entry.
            if (entriesByTile != null) {
                GetUsersTilesResourceEndpoint.TileEntry entry = entriesByTile.get(userTile.tileUuid);
                userTile.mode = entry.mode;
                userTile.otherUserUuid = entry.other_user_uuid;
                userTile.otherUserEmail = entry.other_user_email;
                userTile.resetCachedSubscribers(entry.getSubscribers());
            }

            final Tile tile = toTile(userTile);
            String status = userTile.status;

            if (isTileActive(userTile)) {
                // The deletion set holds the old UserTile instances, so the old one is removed,
                // not the new userTile.
                userTilesToDelete.remove(userTilesByUuid.get(userTile.tileUuid));

                Tile oldTile = getTileById(userTile.tileUuid);

                String tileUuid = userTile.tileUuid;

                // the tile was lost and the server reports it found
                boolean wasLost = tilesByUuid.containsKey(tileUuid) && getTileById(tileUuid).isLost() && !userTile.isLost;
                // the tile was not lost and the server reports it lost
                boolean becameLost = !((tilesByUuid.containsKey(tileUuid) && getTileById(tileUuid).isLost()) || !userTile.isLost);


                // The card state carries over from the old tile. Found with a nonzero priority
                // timestamp, or newly lost, resets it to now and not minimized.
                boolean changedReminderSent = oldTile != null && oldTile.isCardMinimized();
                long clearedAt = oldTile == null ? 0 : oldTile.getPriorityAffectedTimestamp();
                if (wasLost) {
                    if (tile.getPriorityAffectedTimestamp() != 0) {
                        clearedAt = dateProvider.getCurrentTimeMillis();
                        changedReminderSent = false;
                    }
                    notifyTilesRefreshed();
                } else if (becameLost) {

                    clearedAt = dateProvider.getCurrentTimeMillis();
                    changedReminderSent = false;

                }

                tile.setCardState(clearedAt, changedReminderSent);
                userTile.priorityAffectedTimeStamp = clearedAt;
                userTile.cardMinimized = changedReminderSent;

                // A new shared-with-me tile goes to the end: existing tiles are renumbered 0..n-1
                // and it takes n.
                if (!tilesByUuid.containsKey(tile.getTileUuid()) && tile.isSharedWithMe()) {
                    sortVisibleTiles();
                    tile.setListOrder(visibleTiles.size());
                }

                if (!userTilesByUuid.containsKey(userTile.tileUuid) && tile.isSharedWithMe()) {
                    sortVisibleTiles();
                    userTile.listOrder = visibleTiles.size();
                }

                // True whenever visibility changed in either direction, not only from hidden to
                // visible.
                boolean previouslyHidden = (oldTile != null && oldTile.isVisible() != tile.isVisible());

                // A PENDING_DISASSOCIATED tile is not placed in the visible or invisible lists in
                // this pass.
                if ("PENDING_DISASSOCIATED".equals(status)) {
                    if (!tile.isSharedWithMe()) {
                        addPendingDisassociatedTile(tile);
                    }
                } else if (tile.isVisible()) {
                    // put visible tile
                    if (previouslyHidden) {
                        invisibleTiles.remove(tile);
                    }
                    tilesToVisible.add(tile);

                    // Starts a download of the expected firmware image when one is named and not
                    // on disk. Non-TILE entries have an empty name from toUserTile and skip it.
                    if (!TextUtils.isEmpty(tileResourceEntry.firmware.expected_firmware_imagename)
                            && !toaFileDelegate.hasFile(tileResourceEntry.firmware.expected_firmware_imagename)) {
                        toaFileDelegate.downloadFile(tileResourceEntry.firmware.expected_firmware_imagename,
                                tileResourceEntry.firmware.expected_firmware_urlprefix);
                    }
                } else {
                    // store invisible tile
                    if (previouslyHidden) {
                        // A tile that just turned invisible is collected here and removed from
                        // visibleTiles after the loop.
                        tilesToInvisible.add(tile);
                    }
                    if (!tile.isSharedWithMe()) {
                        addInvisibleTile(tile);
                    }
                }

                // List order and disconnect time are local-only, so they come from the old row.
                UserTile oldUserTile = userTilesByUuid.get(userTile.tileUuid);
                if (oldUserTile != null) {
                    userTile.listOrder = oldUserTile.listOrder;
                    userTile.timeDisconnected = oldUserTile.timeDisconnected;
                }

                userTilesByUuid.put(userTile.tileUuid, userTile);
                userTilesToCreateOrUpdate.add(userTile);

                // A visibility change triggers onAlertsStarted, and a change in either sharing
                // flag triggers onAlertsStopped.
                if (previouslyHidden) {
                    notifyAlertsStarted();
                }

                boolean restartAlert = (oldTile != null && ((oldTile.isSharedWithMe() != tile.isSharedWithMe()) || (oldTile.isSharedByMe() != tile.isSharedByMe())));
                if (restartAlert) {
                    notifyAlertsStopped();
                }

            } else if ("PENDING".equals(status)) {
                addPendingTile(tile);
            }

            // A tile that had been pending and arrives with any other status leaves pendingTiles.
            if (!"PENDING".equals(status) && isTilePending(tile.getTileUuid())) {
                removePendingTile(tile.getTileUuid());
            }
        }

        // List changes are applied here in one batch: removals, then additions with live state
        // carried over, then default ordering.
        visibleTiles.removeAll(tilesToInvisible);
        addVisibleTiles(tilesToVisible);
        ensureTileOrder();

        MasterLog.info(TAG, "DISCYO numtilestodelete=" + userTilesToDelete.size());
        List<String> tileUuidsToRemove = new ArrayList<>();
        for (UserTile userTile : userTilesToDelete) {
            tileUuidsToRemove.add(userTile.tileUuid);
        }
        removeTilesLocal(tileUuidsToRemove);

        setTileCount(visibleTiles.size());

        if (authenticationDelegate.isLoggedIn()) {
            dbExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Clears every stored subscriber row, then re-adds the subscribers cached on
                    // each tile in this batch.
                    userTileData.removeAllSubscribers();
                    for (UserTile userTile : userTilesToCreateOrUpdate) {
                        userTileData.createOrUpdate(userTile);

                        userTileData.addSubscribers(userTile.getCachedSubscribers());

                        String authKey = userTile.authKey == null ? "" : userTile.authKey;
                        if (isTileActive(userTile)) {
                            // authKeys is filled here on the executor thread, after the row is
                            // written.
                            putAuthKey(userTile.tileUuid, authKey);
                        }
                    }
                    for (UserTile userTile : userTilesToDelete) {
                        userTileData.delete(userTile);
                    }
                }
            });
        }

        // Tiles that became invisible are not kept connected over BLE.
        for (Tile tile : invisibleTiles) {
            if (tile.isConnected()) {
                tileBleClient.disconnectTile(context, tile.getTileUuid());
            }
        }

        notifyTilesUpdated();
    }

    /**
     * PENDING_DISASSOCIATED tiles count as active, so they keep their rows and auth keys.
     */
    public boolean isTileActive(UserTile tile) {
        return "ACTIVATED".equals(tile.status)
                || "PENDING_DISASSOCIATED".equals(tile.status);
    }

    private void addPendingDisassociatedTile(Tile tile) {
        pendingDisassociatedTiles.add(tile.getTileUuid());
    }

    /**
     * Applies the lost flag locally before the request. If the last retry fails, the flag is set
     * to false, not back to the old value.
     */
    @Override
    public void updateTileIsLost(String tileUuid, boolean newState, GenericCallListener listener) {
        boolean isConnected = NetworkUtils.isConnected(context);
        if (!isConnected) {
            listener.onNoInternet();
            return;
        }
        setTileLost(tileUuid, newState);
        int retries = 3;
        updateTileIsLostRetry(tileUuid, newState, listener, retries);
    }

    /**
     * Checks connectivity before every attempt, so going offline mid-retry ends with onNoInternet.
     * Up to three retries follow the first attempt.
     */
    private void updateTileIsLostRetry(final String tileUuid, final boolean newState, final GenericCallListener listener, final int retries) {
        boolean isConnected = NetworkUtils.isConnected(context);
        if (!isConnected) {
            listener.onNoInternet();
            return;
        }

        tilesApi.updateTileIsLost(tileUuid, newState, new Callback<PutUpdateTileIsLostEndpoint.PutTileMarkAsLostResponse>() {
            @Override
            public void success(PutUpdateTileIsLostEndpoint.PutTileMarkAsLostResponse response, Response response1) {
                listener.onSuccess();
                notifyTilesUpdated();
            }

            @Override
            public void failure(RetrofitError error) {
                MasterLog.error(TAG, "" + error);

                if (retries == 0) {
                    listener.onFailure();
                    setTileLost(tileUuid, false);
                    return;
                }

                updateTileIsLostRetry(tileUuid, newState, listener, retries - 1);
            }
        });
    }

    /**
     * When an activation uuid is pending, its auth code is released and the tile is re-sent with
     * its current name and visibility, ignoring the result.
     */
    @Override
    public void syncTiles() {
        if (pendingTileUuid != null) {
            tileAuthInProgress.remove(pendingTileUuid);
            Tile tile = getTileById(pendingTileUuid);
            editTile(tile.getTileUuid(), tile.getName(), null, tile.isVisible(), new GenericCallListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFailure() {

                }

                @Override
                public void onNoInternet() {

                }
            });
        }
    }

    @Override
    public int getStoredTileValue(String uuid) {
        Integer val = tileIndexes.get(uuid);
        return val == null ? -1 : val;
    }

    @Override
    public void setStoredTileValue(String uuid, int value) {
        tileIndexes.put(uuid, value);
        notifyTilesUpdated();
    }

    /**
     * Asks the server for a tile uuid for the device identifier and stores it in the slot for its
     * type. For CURRENT it also creates and persists a discovered record with a fixed MAC string
     * if the uuid is new, then notifies through notifyTileFlagged.
     */
    private void generatePhoneTileUuid(String identifier, final PhoneTileUuidType type, final GenericCallListener listener) {
        tilesApi.generatePhoneTileUuid(identifier, new Callback<PostGenerateTileUuidEndpoint.PostGenerateTileUuidResult>() {
            @Override
            public void success(PostGenerateTileUuidEndpoint.PostGenerateTileUuidResult postGenerateTileUuidResult, Response response) {
                String uuid = postGenerateTileUuidResult.result.tile_uuid;
                if (type == PhoneTileUuidType.CURRENT) {
                    persistenceDelegate.setPhoneTileUuid(uuid); // store tile uuid

                    if (!discoveredTilesByUuid.containsKey(uuid)) {
                        final DiscoveredTile dt = new DiscoveredTile("10:00:00:00:00:01", uuid, dateProvider.getCurrentTimeMillis(), "", String.valueOf(0), "");
                        addDiscoveredTile(dt);
                        dbExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                discoveredTileData.createOrUpdate(dt);
                            }
                        });
                    }
                    notifyTileFlagged(uuid);
                } else if (type == PhoneTileUuidType.DEPRECATED) {
                    persistenceDelegate.setDeprecatedPhoneTileUuid(uuid);
                } else if (type == PhoneTileUuidType.MIGRATORY) {
                    persistenceDelegate.setMigratoryPhoneTileUuid(uuid);
                }
                listener.onSuccess();
            }

            @Override
            public void failure(RetrofitError error) {
                listener.onFailure();
            }
        });
    }

    /**
     * An unexpected reset is reported to the server with the wall-clock time. An expected one uses
     * up the pending mark, persists the set and pushes the fw10 advertising interval instead.
     */
    @Override
    public void onTileReset(String tileUuid, int fw10TileConfig) {
        if (!tileResetPending.contains(tileUuid)) {
            tilesApi.noteTileReset(tileUuid, System.currentTimeMillis(), new Callback<Response>() {
                @Override
                public void success(Response response, Response r2) {
                    MasterLog.debug(TAG, "nTR success");
                }

                @Override
                public void failure(RetrofitError error) {
                    MasterLog.debug(TAG, "nTR failure");
                }
            });
        } else {
            MasterLog.debug(TAG, "not noting reset, was waiting for reset");
            tileResetPending.remove(tileUuid);
            persistenceDelegate.setTilesPendingReset(tileResetPending);

            updateFw10AdvertisingInterval(tileUuid, fw10TileConfig);
        }
    }

    /**
     * True when the user has tiles, the stored next-refresh time has come and tiles are ready.
     */
    @Override
    public boolean shouldRefreshTiles() {
        long currentTimestamp = dateProvider.getCurrentTimeMillis();
        long nextRefreshTimestamp = persistenceDelegate.getNextTileRefreshTimestamp();

        boolean canRefresh = hasUserTiles() && currentTimestamp >= nextRefreshTimestamp;
        return canRefresh && isTilesReady();
    }

    /**
     * A success triggers a full refresh. A failure is ignored.
     */
    public void updateFw10AdvertisingInterval(String tileUuid, int fw10AdvertisingInterval) {
        tilesApi.updateFw10AdvertisingInterval(tileUuid, fw10AdvertisingInterval, new Callback<Response>() {
            @Override
            public void success(Response response, Response r2) {
                refreshTiles();
            }

            @Override
            public void failure(RetrofitError error) {
            }
        });
    }

    /**
     * After the server accepts, the sent keys are merged into the stored metadata, or into an
     * empty map when none is stored, then written to the Tile and the database. An unknown uuid
     * fails without a request.
     */
    private void putTileMetadata(final String tileUuid, final JSONObject metadata, final GenericCallListener listener) {
        final Tile tile = getTileById(tileUuid);
        if (tile != null) {
            tilesApi.putTileMetadata(tileUuid, metadata, new Callback<Response>() {
                @Override
                public void success(Response response, Response response2) {
                    final UserTile userTile = userTilesByUuid.get(tileUuid);

                    HashMap<String, String> data;
                    if (userTile.metadata != null) {
                        data = GeneralUtils.jsonToMap(userTile.metadata);
                    } else {
                        data = new HashMap<>();
                    }

                    GeneralUtils.putAll(data, metadata);

                    tile.setMetadata(data);
                    userTile.metadata = GeneralUtils.toJson(data);
                    dbExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            userTileData.createOrUpdate(userTile);
                        }
                    });
                    listener.onSuccess();
                }

                @Override
                public void failure(RetrofitError error) {
                    listener.onFailure();
                }
            });
        } else {
            listener.onFailure();
        }
    }

    /**
     * Removes the sent keys from the stored metadata, then updates the Tile and the database.
     */
    private void deleteTileMetadata(final String tileUuid, final JSONObject metadata, final GenericCallListener listener) {
        final Tile tile = getTileById(tileUuid);
        if (tile != null) {
            tilesApi.deleteTileMetadata(tileUuid, metadata, new Callback<Response>() {
                @Override
                public void success(Response response, Response response1) {
                    final UserTile userTile = userTilesByUuid.get(tileUuid);
                    HashMap<String, String> data = GeneralUtils.jsonToMap(userTile.metadata);

                    GeneralUtils.removeAll(data, metadata);

                    tile.setMetadata(data);
                    userTile.metadata = GeneralUtils.toJson(data);
                    dbExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            userTileData.createOrUpdate(userTile);
                        }
                    });
                    listener.onSuccess();
                }

                @Override
                public void failure(RetrofitError error) {
                    listener.onFailure();
                }
            });
        } else {
            listener.onFailure();
        }
    }

    /**
     * Puts the same metadata on every tile in parallel. Success is reported when the success count
     * equals the list size. The first failure reports onFailure once, after which the count never
     * reaches the size. With three uuids where one fails, the caller gets onFailure once and never
     * onSuccess.
     */
    @Override
    public void putMetadataForTiles(final List<String> tileUuids, JSONObject metadata,
                                    final GenericCallListener listener) {
        if (tileUuids == null || tileUuids.isEmpty()) {
            listener.onFailure();
            return;
        }

        updateSuccessCount = 0;
        updateFailed.set(false);
        GenericCallListener genericListener = new GenericCallListener() {
            @Override
            public void onSuccess() {
                updateSuccessCount++;
                if (updateSuccessCount == tileUuids.size()) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure() {
                if (updateFailed.compareAndSet(false, true)) {
                    listener.onFailure();
                }
            }

            @Override
            public void onNoInternet() {
                if (updateFailed.compareAndSet(false, true)) {
                    listener.onFailure();
                }
            }
        };

        for (String tileUuid : tileUuids) {
            putTileMetadata(tileUuid, metadata, genericListener);
        }
    }

    /**
     * Same counting as putMetadataForTiles, using the delete counters.
     */
    @Override
    public void deleteMetadataForTiles(final List<String> tileUuids, JSONObject metadata, final GenericCallListener listener) {
        if (tileUuids == null || tileUuids.isEmpty()) {
            listener.onFailure();
            return;
        }

        deleteSuccessCount = 0;
        deleteFailed.set(false);
        GenericCallListener genericListener = new GenericCallListener() {
            @Override
            public void onSuccess() {
                deleteSuccessCount++;
                if (deleteSuccessCount == tileUuids.size()) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onFailure() {
                if (deleteFailed.compareAndSet(false, true)) {
                    listener.onFailure();
                }
            }

            @Override
            public void onNoInternet() {
                if (deleteFailed.compareAndSet(false, true)) {
                    listener.onFailure();
                }
            }
        };

        for (String tileUuid : tileUuids) {
            deleteTileMetadata(tileUuid, metadata, genericListener);
        }
    }

    /**
     * Only a listed tile can need an update: an empty stored version, or one different from
     * tileFirmwareVersion, returns true. An unknown uuid returns false.
     */
    @Override
    public boolean needsFirmwareUpdate(String tileUuid, String tileFirmwareVersion) {
        boolean firmwareUpdate = false;

        if (tilesByUuid.containsKey(tileUuid)) {
            Tile tile = getTileById(tileUuid);
            if (tile != null) {
                if (TextUtils.isEmpty(tile.getFirmwareVersion()) || !tile.getFirmwareVersion().equals(tileFirmwareVersion)) {
                    firmwareUpdate = true;
                }
            } else {
                firmwareUpdate = false;
            }
        }

        return firmwareUpdate;
    }

    @Override
    public void updateTileFirmware(String tileUuid, String tileFirmwareVersion) {
        updateTileFirmwareRetry(tileUuid, tileFirmwareVersion, 3);
    }

    /**
     * Up to three retries. The final failure is only logged, and a success merges the returned
     * entry.
     */
    private void updateTileFirmwareRetry(final String tileUuid, final String tileFirmwareVersion, final int retries) {
        tilesApi.updateTileFirmware(tileUuid, tileFirmwareVersion, new Callback<PutTileFirmwareVersionEndpoint.PutTileResourceResponse>() {
            @Override
            public void success(PutTileFirmwareVersionEndpoint.PutTileResourceResponse tileResourceResponse, Response response) {
                MasterLog.debug(TAG, "updated tileUuid=" + tileUuid + " to new fw=" + tileFirmwareVersion);
                List<TileResourceEntry> tiles = new ArrayList<>();
                tiles.add(tileResourceResponse.result);

                processTileEntries(tiles, false, null);
            }

            @Override
            public void failure(RetrofitError error) {
                if (retries > 0) {
                    updateTileFirmwareRetry(tileUuid, tileFirmwareVersion, retries - 1);
                } else {
                    MasterLog.debug(TAG, "failed to update tileUuid=" + tileUuid + " to new fw=" + tileFirmwareVersion);
                }
            }
        });
    }

    @Override
    public String getExpectedFwVersion(String tileUuid) {
        return userTilesByUuid.containsKey(tileUuid)
                ? userTilesByUuid.get(tileUuid).expectedFwVersion
                : null;
    }

    @Override
    public String getExpectedFwImageName(String tileUuid) {
        return userTilesByUuid.containsKey(tileUuid)
                ? userTilesByUuid.get(tileUuid).expectedFwImageName
                : null;
    }

    /**
     * Falls back to "GEN2" when the tile is unknown or its hardware generation is empty.
     */
    @Override
    public String getTileTypeOrDefault(String tileUuid) {
        String tileType = null;
        if (getTileById(tileUuid) != null) {
            tileType = getTileById(tileUuid).getHardwareGeneration();
            if (!TextUtils.isEmpty(tileType)) {
                return tileType;
            }
        }
        return "GEN2";
    }

    /**
     * Compares the stored firmware version with the expected one through TileUtils.isUpdateNeeded.
     */
    @Override
    public boolean isFirmwareOutdated(String tileUuid) {
        UserTile userTile = userTilesByUuid.get(tileUuid);
        String tileFwVersion = userTile.firmwareVersion;

        String fwToExpect = getExpectedFwVersion(tileUuid);
        return TileUtils.isUpdateNeeded(tileFwVersion, fwToExpect);
    }

    @Override
    public String getExpectedTdtCmdConfig(String tileUuid) {
        return userTilesByUuid.containsKey(tileUuid)
                ? userTilesByUuid.get(tileUuid).expectedTdtCmdConfig
                : null;
    }

    @Override
    public void addAlertStateListener(TileAlertStateListener listener) {
        tileAlertStateListeners.add(listener);
    }

    @Override
    public DiscoveredTile getDiscoveredTileWithMacAddress(String macAddress) {
        return discoveredTilesByMac.get(macAddress);
    }

    /**
     * updateTileLostState reads the old lost flag, so it must run before setLost changes it.
     */
    @Override
    public void setTileLost(String tileUuid, boolean status) {
        final Tile tile = getTileById(tileUuid);
        if (tile != null) {
            updateTileLostState(tile, status);
            tile.setLost(status);

            final UserTile userTile = userTilesByUuid.get(tileUuid);
            userTile.isLost = status;
            dbExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    userTileData.createOrUpdate(userTile);
                }
            });
            notifyTilesUpdated();
        }
    }

    @Override
    public void setScannedTile(String macAddress, ScannedTile scannedTile) {
        // Locks on the MAC map while attaching the scan record. A MAC that is not discovered is
        // ignored.
        synchronized (discoveredTilesByMac) {
            DiscoveredTile discoveredTile = discoveredTilesByMac.get(macAddress);
            if (discoveredTile != null) {
                discoveredTile.scanned_tile = scannedTile;
            }
        }
    }

    /**
     * Becoming lost resets the card to now, not minimized. Being found does the same only when the
     * card had a nonzero priority timestamp.
     */
    private void updateTileLostState(Tile tile, boolean lostStatus) {
        if (!tile.isLost() && lostStatus) {
            tile.setCardState(dateProvider.getCurrentTimeMillis(), false);
        } else if (tile.isLost() && !lostStatus && tile.getPriorityAffectedTimestamp() != 0) {
            tile.setCardState(dateProvider.getCurrentTimeMillis(), false);
        }
    }

    /**
     * Builds a Tile from a stored row, including location, sharing and card state. A GRANTER with
     * at least one subscriber is shared by me with those emails, and a GRANTEE is shared with me.
     * A GRANTER without subscribers is neither.
     */
    private Tile toTile(UserTile userTile) {
        final Tile tile = new Tile(
                userTile.tileUuid,
                userTile.name,
                userTile.imageUrl,
                userTile.thumbUrl,
                userTile.category,
                userTile.activationTimestamp,
                userTile.lastModifiedTimestamp,
                userTile.authKey,
                userTile.status,
                userTile.isLost,
                userTile.renewalStatus,
                userTile.tileType,

                userTile.visible,
                userTile.isDead,
                userTile.firmwareVersion,
                userTile.ownerUUID,
                GeneralUtils.jsonToMap(userTile.metadata),
                userTile.product,
                userTile.archetype);
        tile.setLatitude(userTile.latitude);
        tile.setLongitude(userTile.longitude);
        tile.setHorizontalAccuracy(userTile.hAccuracy);
        tile.setVerticalAccuracy(userTile.vAccuracy);
        tile.setLocationTimestamp(userTile.locationTimeStamp);
        tile.setBearing((float) userTile.bearing);
        tile.setAltitude(userTile.altitude);
        tile.setSpeed((float) userTile.speed);

        Set<Accessor> accessors = userTile.getCachedSubscribers();
        if ("GRANTER".equals(userTile.mode)
                && !accessors.isEmpty()) {
            tile.setSharedByMe(true);
            for (Accessor accessor : accessors) {
                tile.addSharedEmail(accessor.email);
            }
        } else if ("GRANTEE".equals(userTile.mode)) {
            tile.setSharedWithMe(true);
            tile.setOwnerEmail(userTile.otherUserEmail);
        }
        tile.setListOrder(userTile.listOrder);
        tile.setCardState(userTile.priorityAffectedTimeStamp, userTile.cardMinimized);
        return tile;
    }

    /**
     * Builds a row from a server entry. Without last_tile_state the coordinates stay at
     * Double.MAX_VALUE, the other location fields at 0, and the fix time falls back to
     * last_modified_timestamp.
     */
    public UserTile toUserTile(final TileResourceEntry tre) {
        double tileLat = Double.MAX_VALUE;
        double tileLon = Double.MAX_VALUE;
        double hAccuracy = 0;
        double vAccuracy = 0;
        double bearing = 0;
        double altitude = 0;
        double speed = 0;
        long locationTS = 0;

        long fixTime = tre.last_modified_timestamp;
        if (tre.last_tile_state != null) {
            tileLat = tre.last_tile_state.latitude;
            tileLon = tre.last_tile_state.longitude;
            hAccuracy = tre.last_tile_state.h_accuracy;
            vAccuracy = tre.last_tile_state.v_accuracy;
            fixTime = tre.last_tile_state.timestamp;
            bearing = tre.last_tile_state.course;
            altitude = tre.last_tile_state.altitude;
            speed = tre.last_tile_state.speed;
            locationTS = tre.last_tile_state.timestamp;
            TestLog.log(TestLogUtils.tileState(tre.tile_uuid, tileLat, tileLon, fixTime));
        }

        // For non-TILE entries, an empty firmware block is written back into the entry. Later
        // reads of tre.firmware in processTileEntries then see an empty image name.
        if (!"TILE".equals(tre.tile_type)) {
            TileResourceEntry.TileFirmware fw = new TileResourceEntry.TileFirmware();
            fw.expiry_timestamp = 0L;
            fw.expected_ppm = 0;
            fw.expected_advertising_interval = 0;
            fw.expected_firmware_publish_date = 0L;
            fw.expected_firmware_imagename = "";
            fw.expected_firmware_urlprefix = "";
            fw.expected_firmware_version = "";
            fw.security_level = Tile.TileSecurity.SECURITY_LEVEL_NONE.level;
            fw.expected_tdt_cmd_config = "";

            tre.firmware = fw;
        }

        return new UserTile(
                tre.tile_uuid,
                tre.name,
                tre.image_url,
                tre.thumbnailImage,
                tre.category,
                tileLat,
                tileLon,
                hAccuracy,
                vAccuracy,
                bearing,
                altitude,
                speed,
                locationTS,
                tre.activation_timestamp,
                fixTime,
                tre.auth_key,
                tre.is_lost,
                tre.configuration.fw10_advertising_interval,
                tre.status,
                tre.renewal_status,
                tre.tile_type,
                tre.visible,
                tre.is_dead,
                tre.firmware_version,
                tre.firmware.expected_ppm,
                tre.firmware.expected_advertising_interval,
                tre.firmware.expiry_timestamp,
                tre.firmware.security_level,
                GeneralUtils.toJson(tre.metadata),
                tre.firmware.expected_firmware_version,
                tre.firmware.expected_firmware_imagename,
                tre.firmware.expected_firmware_publish_date,
                tre.owner_user_uuid,
                tre.product,
                tre.archetype,
                tre.firmware.expected_tdt_cmd_config,
                tileSqliteOpenHelper
        );
    }

    /**
     * Empties the tile and discovered collections and auth keys, clears the persisted synced flag
     * and count, and stops listening for scans.
     */
    public void clearAllTiles() {
        discoveredTiles.clear();
        discoveredTilesByMac.clear();
        discoveredTilesByUuid.clear();
        scannedTileManager.removeListener(TilesManager.this);
        tilesByUuid.clear();
        visibleTiles.clear();
        invisibleTiles.clear();
        pendingTiles.clear();
        setTilesSynced(false);
        setTileCount(0);
        tilesFetched = false;
        authKeys.clear();
    }

    @Override
    public int getPendingCount() {
        // Uses the larger of the live visible size and the persisted count, so the count from the
        // last session shows during load.
        return Math.max(visibleTiles.size(), tileCount);
    }

    /**
     * Counts visible tiles connected over BLE.
     */
    @Override
    public int getTileCount() {
        int count = 0;
        for(Tile tile : visibleTiles) {
            if(tile.isConnected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts visible tiles flagged lost.
     */
    @Override
    public int getActiveTileCount() {
        int count = 0;
        for (Tile tile : visibleTiles) {
            if (tile.isLost()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Counts visible tiles that are not owned by this user.
     */
    @Override
    public int getSharedTileCount() {
        int count = 0;
        for (Tile tile : visibleTiles) {
            if (!tile.isOwned()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the smallest latest timestamp among visible tiles, or Long.MAX_VALUE when there are
     * none.
     */
    @Override
    public long getLastUpdateTime() {
        long lastUpdated = Long.MAX_VALUE;
        for (Tile tile : visibleTiles) {
            lastUpdated = tile.getLatestTimestamp() < lastUpdated ? tile.getLatestTimestamp() : lastUpdated;
        }
        return lastUpdated;
    }

    /**
     * Refreshes last-seen on the tile and the discovered record, persists the record, and moves it
     * to the end of discoveredTiles through addDiscoveredTile. An unknown MAC is ignored.
     */
    @Override
    public void touchDiscoveredTile(String macAddress) {
        final DiscoveredTile discoveredTile = discoveredTilesByMac.get(macAddress);
        if (discoveredTile != null) {
            Tile tile = getTileById(discoveredTile.tileUuid);
            if (tile != null) {
                tile.setLastSeenTimestamp(dateProvider.getCurrentTimeMillis());
                notifyTilesUpdated();
            }

            discoveredTile.lastModifiedTimestamp = dateProvider.getCurrentTimeMillis();
            dbExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    discoveredTileData.createOrUpdate(discoveredTile);
                }
            });

            addDiscoveredTile(discoveredTile);
        }
    }

    /**
     * removeTilesLocal leaves the discovered maps alone, so the MAC can still be found afterwards.
     * The discovered record is then dropped from memory but not from the database, and a refresh
     * follows.
     */
    @Override
    public void forgetTile(String tileUuid) {
        List<String> tileUuids = new ArrayList<>();
        tileUuids.add(tileUuid);
        removeTilesLocal(tileUuids);

        String macAddress = getMacAddress(tileUuid);
        if (macAddress != null) {
            DiscoveredTile discoveredTile = getDiscoveredTileWithMacAddress(macAddress);
            removeDiscoveredTile(discoveredTile);
        }

        refreshTiles();
    }

    /**
     * Tells activation listeners that auth data arrived, then continues the add that addTile
     * parked, with pendingTileUuid as the auth code.
     */
    @Override
    public void onActivationAuthData(String tileUuid, byte[] seedA, byte[] seedT, byte[] sres, String idxB, String activationCode, String tileType, String macAddress) {
        for (TileActivationListener listener : tileActivationListeners) {
            listener.onAuthDataReceived();
        }
        if (!TextUtils.isEmpty(tileUuid) && !tileUuid.equals(activationTileUuid)) {
            MasterLog.debug(TAG, "Tile Id changed was: " + activationTileUuid + " authDataReceived: " + tileUuid);
        }
        activationTileUuid = tileUuid;
        addTileWithAuth(tileUuid, pendingTileName, seedA, seedT, sres, idxB, activationCode, tileType, pendingTileUuid, pendingAddTileListener, macAddress);
    }

    /**
     * Finalizes activationTileUuid on the server. On success it clears the pending uuid, records
     * the discovered tile with isTileStraggler as its visible flag, and notifies listeners.
     */
    @Override
    public void finalizeActivation(final String macAddress, final String tileUuid, final boolean isTileStraggler) {
        finalizeTileActivation(activationTileUuid, new GenericCallListener() {
            @Override
            public void onSuccess() {
                setActivationPendingTileUuid(null);
                addTileByMacAndUuid(macAddress, tileUuid, isTileStraggler);
                for (TileActivationListener l : tileActivationListeners) {
                    l.onActivationSucceeded(activationTileUuid);
                }
            }

            @Override
            public void onFailure() {
                for (TileActivationListener l : tileActivationListeners) {
                    l.onActivationFailed();
                }
            }

            @Override
            public void onNoInternet() {
                for (TileActivationListener l : tileActivationListeners) {
                    l.onActivationFailed();
                }
            }
        });
    }

    /**
     * Set by onActivationTileConnected, cleared by onActivationModeDisconnected, and returned by
     * isSyncing.
     */
    private boolean activationTileConnected;

    @Override
    public void onActivationTileConnected(String tileName, String tileImageUrl, String activationTileUuid, boolean isActivationModeTile, String activationCode, String tileType, String hwVersion) {
        this.activationTileUuid = activationTileUuid;
        this.activationTileCode = hwVersion;
        activationModeTile = isActivationModeTile;
        activationTileConnected = true;

        MasterLog.debug(TAG, "isActivationModeTileConnected TRUE");

        for (TileActivationListener l : tileActivationListeners) {
            l.onActivationTileConnected(tileName, tileImageUrl, activationTileUuid, activationCode, tileType, hwVersion);
        }
    }

    @Override
    public void onActivationTimeout(String content, String act) {
        for (TileActivationListener l : tileActivationListeners) {
            l.onActivationTimeout();
        }
    }

    @Override
    public boolean isReconnectRequested() {
        return reconnectRequested;
    }

    @Override
    public boolean isReconnectRequestedAlt() {
        return reconnectRequestedAlt;
    }

    @Override
    public void setReconnectRequested() {
        reconnectRequested = true;
    }

    @Override
    public void setReconnectRequestedAlt() {
        reconnectRequestedAlt = true;
    }

    /**
     * Clears both reconnect flags together.
     */
    @Override
    public void onTilesUpdated() {
        reconnectRequested = false;
        reconnectRequestedAlt = false;
    }

    @Override
    public void onActivationModeDisconnected() {
        activationTileConnected = false;
        for (TileActivationListener l : tileActivationListeners) {
            l.onActivationTileDisconnected();
        }
        // The activation tile goes through the usual disconnect path, which does nothing further
        // if the uuid has no listed tile.
        onTileDisconnected(activationTileUuid);
    }

    @Override
    public void onTilesDisconnected(List<String> tileUuids) {
        for (String tileUuid : tileUuids) {
            markTileDisconnected(tileUuid);
        }
        notifyTilesUpdated();
    }

    @Override
    public void onTileDisconnected(String tileUuid) {
        markTileDisconnected(tileUuid);
        notifyTilesUpdated();
    }

    /**
     * A tile that was connected leaves locallyUpdatedTiles, its discovered record gets the
     * disconnect time, and a fresh location is requested. Any listed tile then becomes
     * disconnected and STOPPED before the state is published, so the published state says
     * DISCONNECTED.
     */
    private void markTileDisconnected(String tileUuid) {
        Tile tile = getTileById(tileUuid);
        MasterLog.debug(TAG, "user tile disconnected=" + tileUuid);
        long now = dateProvider.getCurrentTimeMillis();
        if (tile != null) {
            if (tile.isConnected()) {
                locallyUpdatedTiles.remove(tile.getTileUuid());
                MasterLog.debug(TAG, "user tile disconnected=" + tileUuid + " AND WAS CONNECTED");
                saveDiscoveredTimestamp(tile.getTileUuid(), now);
                tileLocationClient.requestLocationUpdate(context);
            }
            tile.setConnected(false);
            tile.setRingState(Tile.TileRingState.STOPPED);
            tile.setLastSeenTimestamp(now);
            publishTileConnectionState(tile.getTileUuid());
            saveTimeDisconnected(tile.getTileUuid(), now);
            Runnable r = ringStopRunnables.remove(tileUuid);
            if (r != null) {
                handler.removeCallbacks(r);
            }
            tileConnectionChangedManager.onTileDisconnected(tileUuid);
        } else {
            MasterLog.debug(TAG, "Tile (" + tileUuid + ") is null");
        }
    }

    private void saveTimeDisconnected(String tileUuid, long timeDisconnected) {
        final UserTile userTile = userTilesByUuid.get(tileUuid);
        if (userTile != null) {
            userTile.timeDisconnected = timeDisconnected;
            dbExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    userTileData.createOrUpdate(userTile);
                }
            });
        }
    }

    private void saveDiscoveredTimestamp(String tileUuid, long lastModifiedTimestamp) {
        final DiscoveredTile discoveredTile = discoveredTilesByUuid.get(tileUuid);
        if (discoveredTile != null) {
            discoveredTile.lastModifiedTimestamp = lastModifiedTimestamp;
            dbExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    discoveredTileData.createOrUpdate(discoveredTile);
                }
            });
        }
    }

    /**
     * Treats a subscribed phone channel as a connected tile, with a fixed MAC string and empty
     * diagnostics.
     */
    public void onChannelSubscribed(String tileUuid) {
        onTileConnected("10:00:00:00:00:01", tileUuid, false, 0, "", "", 0L);
    }

    /**
     * Marks the tile connected, publishes the state, and handles dead or pending-disassociated
     * tiles over BLE. It then finds or creates the discovered record, by MAC first and then by
     * uuid, updating auth diagnostics or battery level according to hasAuthentication.
     */
    @Override
    public void onTileConnected(String macAddress, String tileUuid, boolean hasAuthentication, int batteryLevel, String diagData,
                                String diagUuid, long diagTimestamp) {
        Tile tile = getTileById(tileUuid);
        if (tile != null) {
            MasterLog.debug(TAG, LogUtils.tileConnectedMessage(macAddress, tileUuid, tile.getName(), new Date()));
            tile.setConnected(true);
            tile.setRingState(Tile.TileRingState.STOPPED);
            publishTileConnectionState(tile.getTileUuid());
            tileConnectionChangedManager.onTileConnected(tileUuid);
            notifyTilesUpdated();
            if (tile.isDead()) {
                tileBleClient.handleDeadTile(context, tile.getTileUuid());
            }
        }
        if (pendingDisassociatedTiles.contains(tileUuid)) {
            tileBleClient.disassociateTile(context, tileUuid);
        }
        DiscoveredTile discoveredTile = discoveredTilesByMac.get(macAddress);
        if (discoveredTile == null) {
            discoveredTile = discoveredTilesByUuid.get(tileUuid);
        }
        if (discoveredTile == null) {
            if (hasAuthentication) {
                discoveredTile = new DiscoveredTile(macAddress, tileUuid, dateProvider.getCurrentTimeMillis(), diagData,
                        String.valueOf(diagTimestamp), diagUuid);
            } else {
                discoveredTile = new DiscoveredTile(macAddress, tileUuid, dateProvider.getCurrentTimeMillis(), batteryLevel);
            }
        } else {
            discoveredTile.hasAuthentication = hasAuthentication;
            if (hasAuthentication) {
                discoveredTile.diagData = diagData;
                discoveredTile.diagLastModifiedTimestamp = String.valueOf(diagTimestamp);
                discoveredTile.diagUuid = diagUuid;
            } else {
                discoveredTile.batteryLevel = batteryLevel;
            }
        }
        final ScannedTile scannedTile = scannedTileManager.getScannedTile(macAddress);
        final DiscoveredTile tileToSave = discoveredTile;
        // The scan record is attached on the executor thread right before saving. Exceptions are
        // sent to Crashlytics instead of stopping the executor task.
        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    tileToSave.scanned_tile = scannedTile;
                    discoveredTileData.createOrUpdate(tileToSave);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
        // Also asks for a discovered-tiles report through the throttle.
        addDiscoveredTile(discoveredTile);
    }

    @Override
    public boolean isSubscribedToTile(String tileUuid) {
        return mqttDelegate.isSubscribed(tileUuid);
    }

    @Override
    public void subscribeTileMqtt(String tileUuid) {
        subscribeToTile(tileUuid, null);
    }

    /**
     * Fetches broker credentials from the server, points the MQTT client at them over "ssl" on
     * port "443", and subscribes to the tile's channel with QoS 2. The optional callback then
     * receives the outcome.
     */
    @Override
    public void subscribeToTile(final String tileUuid, final Callback<PostMqttSessionEndpoint.PostMqttSessionResponse> callback) {
        tilesApi.syncMqttServerInfo(tileUuid, new Callback<PostMqttSessionEndpoint.PostMqttSessionResponse>() {
            @Override
            public void success(PostMqttSessionEndpoint.PostMqttSessionResponse response, Response response1) {
                PostMqttSessionEndpoint.Result result = response.result;
                mqttDelegate.setServerInfo("ssl", result.mqtt_server, "443", result.mqtt_clientid, result.mqtt_username,
                        result.mqtt_password);
                mqttDelegate.subscribe(tileUuid, 2);
                MasterLog.debug(TAG, "subscribedToTile success " + tileUuid);
                if (callback != null) {
                    callback.success(response, response1);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                MasterLog.debug("RemoteControl TilesManager ", "subscribedToTile failure " + tileUuid);
                if (callback != null) {
                    callback.failure(error);
                }
            }
        });
    }

    public void unsubscribeTileMqtt(String tileUuid) {
        mqttDelegate.unsubscribe(tileUuid);
    }

    /**
     * Handles MQTT subscription changes and incoming commands for tile channels.
     */
    protected MqttDelegate.MqttEventListener mqttEventListener = new MqttDelegate.MqttEventListener() {
        @Override
        public void onSubscribed(String channel) {
            MasterLog.debug(TAG, "Subscribed, channelType=" + channel);
            if (mqttFeatureManager.isStatePublishingEnabled()) {
                publishTileConnectionState(channel);
            }
            // The phone tile's own channel counts as a connection of that tile.
            if (persistenceDelegate.getPhoneTileUuid().equals(channel)) {
                MasterLog.debug(TAG, "subscribed to channel");
                onChannelSubscribed(channel);
            }
            if (mqttFeatureManager.isAutoDisconnectEnabled()) {
                handler.removeCallbacks(disconnectMqttRunnable);
                handler.postDelayed(disconnectMqttRunnable, 120000L);
            }
        }

        @Override
        public void onUnsubscribed(String channel, boolean justTileUnsub) {
            MasterLog.debug(TAG, "Unsubscribed, channelType=" + channel);
            if (persistenceDelegate.getPhoneTileUuid().equals(channel)) {
                MasterLog.debug(TAG, "unsubscribed to channel");
                onTileDisconnected(channel);
            }
            // When only the tile was unsubscribed, it is subscribed again at once. Otherwise a
            // pending unsubscribe-all request goes to the server and the flag is cleared right
            // away, not in the callback.
            if (justTileUnsub) {
                subscribeTileMqtt(channel);
            } else if (mqttDelegate.shouldUnsubscribeAll()) {
                unsubscribeAllMqtt(new GenericCallListener() {
                    @Override
                    public void onSuccess() {
                        MasterLog.debug(TAG, "success, unsubscribed to all channels");
                    }

                    @Override
                    public void onFailure() {
                        MasterLog.debug(TAG, "failure, unsubscribed to all channels");
                    }

                    @Override
                    public void onNoInternet() {
                        MasterLog.debug(TAG, "no internet, unsubscribed to all channels");
                    }
                });
                mqttDelegate.clearUnsubscribeAll();
            }
        }

        // Messages carrying this device's client uuid, or coming from the tile's active
        // remote-control session, are dropped. CONTROL_STATUS_CHANGED is always applied, subject
        // to the timestamp check in setTileConnectionFromCommand. Other codes run only when
        // client_ts is greater than the last one acted on: with 100 stored, 100 is ignored and 101
        // runs.
        @Override
        public void onMessageReceived(String channel, String message) {
            TileMqttCmd tileMqttCmd = gson.fromJson(message, TileMqttCmd.class);
            MasterLog.debug(TAG, "received message=" + tileMqttCmd.code + " tileUuid=" + tileMqttCmd.tile_uuid
                    + " timestamp=" + tileMqttCmd.client_ts + " payload=" + tileMqttCmd.payload);

            if (mqttFeatureManager.isAutoDisconnectEnabled()) {
                handler.removeCallbacks(disconnectMqttRunnable);
                handler.postDelayed(disconnectMqttRunnable, 120000L);
            }

            String localUuid = persistenceDelegate.getClientUuid();
            if (tileMqttCmd.payload != null && localUuid != null
                    && localUuid.equals(tileMqttCmd.payload.client_uuid)) {
                    return;
            } else {
                Tile tile = getTileById(tileMqttCmd.tile_uuid);
                if (tileMqttCmd.payload != null
                        && RemoteControlStateMachineManager.isFromActiveSession(tile, tileMqttCmd.payload.sender_client_uuid)) {
                    return;
                }
            }

            long latestTimestamp = tileMqttCmd.client_ts;

            if ("CONTROL_STATUS_CHANGED".equals(tileMqttCmd.code)) {
                mqttConnectedTiles.add(tileMqttCmd.tile_uuid);
                setTileConnectionFromCommand(tileMqttCmd.tile_uuid,
                        tileMqttCmd.payload.email,
                        tileMqttCmd.payload.client_uuid,
                        tileMqttCmd.payload.connection_state,
                        tileMqttCmd.payload.event_timestamp,
                        tileMqttCmd.payload.user_device_name,
                        tileMqttCmd.payload.ring_state,
                        tileMqttCmd.payload.volume_level);
                if (phoneTileInteractionDelegate != null) {
                    phoneTileInteractionDelegate.onControlStatusChanged();
                }
            } else if (!lastCommandTimestamps.containsKey(tileMqttCmd.tile_uuid)
                    || latestTimestamp > lastCommandTimestamps.get(tileMqttCmd.tile_uuid)) {
                lastCommandTimestamps.put(tileMqttCmd.tile_uuid, latestTimestamp);

                if ("REQ_START_LOOP_SONG".equals(tileMqttCmd.code)) {
                    // Rings the channel's tile for 30 seconds at LOUD with connectedOnly false, so
                    // a tile that is not connected is not rung through another client.
                    startTimedRinging(channel, false, 30000L, "LOUD");
                } else if ("REQ_STOP_LOOP_SONG".equals(tileMqttCmd.code)) {
                    stopRinging(channel, false);
                    publishTileConnectionState(tileMqttCmd.tile_uuid);
                } else if ("REQ_CONTROL_STATUS".equals(tileMqttCmd.code)) {
                    publishAllTileConnectionStates();
                } else {
                    MasterLog.debug(TAG, "received unknown code from mqtt");
                }
            }
        }
    };

    /**
     * Subscribes each visible tile that is not subscribed yet. For an already subscribed one it
     * runs onSubscribed directly, so the state publish and timer handling still happen.
     */
    @Override
    public void subscribeAllMqtt() {
        for (Tile tile : visibleTiles) {
            if (!mqttDelegate.isSubscribed(tile.getTileUuid())) {
                subscribeTileMqtt(tile.getTileUuid());
            } else {
                // already subscribed, so run the subscription handling directly
                mqttEventListener.onSubscribed(tile.getTileUuid());
            }
        }
    }

    /**
     * Unsubscribes each visible tile. The broker connection is closed only when auto-disconnect is
     * enabled.
     */
    @Override
    public void disconnectAllMqtt() {
        for (Tile tile : visibleTiles) {
            if (mqttDelegate.isSubscribed(tile.getTileUuid())) {
                unsubscribeTileMqtt(tile.getTileUuid());
            }
        }

        if (mqttFeatureManager.isAutoDisconnectEnabled()) {
            mqttDelegate.disconnect();
        }
    }

    public void sendPushNotification(String destTileUuid, String pushType,
                                     String pushSubtype, String title,
                                     String body, final GenericCallListener listener) {
        Callback<Response> callback = new Callback<Response>() {
            @Override
            public void success(Response response, Response response1) {
                listener.onSuccess();
            }

            @Override
            public void failure(RetrofitError e) {
                listener.onFailure();
            }
        };

        // Sent with an empty sound and client uuid, and the current wall-clock time.
        tilesApi.publishPushNotification(destTileUuid, pushType, pushSubtype, title, body, "", System.currentTimeMillis(), "", callback);
    }

    @Override
    public void sendControlStatusNotification(String destTileUuid, final boolean ignoreSummaryVisible, String clientUuid, final GenericCallListener listener) {
        // ignoreSummaryVisible chooses between the "default" sound and the named sound file.
        String sound = ignoreSummaryVisible ? "default" : "fmpSound.caf";

        tilesApi.publishPushNotification(destTileUuid, "RCM", "REQ_CONTROL_STATUS", context.getString(2131230822),
                context.getString(2131231042), sound, System.currentTimeMillis(), clientUuid, new Callback<Response>() {
            @Override
            public void success(Response response, Response response1) {
                listener.onSuccess();
            }

            @Override
            public void failure(RetrofitError e) {
                listener.onFailure();
            }
        });
    }

    public void unsubscribeAllMqtt(final GenericCallListener listener) {
        Callback<Response> callback = new Callback<Response>() {
            @Override
            public void success(Response response, Response response1) {
                listener.onSuccess();
            }

            @Override
            public void failure(RetrofitError e) {
                listener.onFailure();
            }
        };

        tilesApi.unsubscribedMqtt(callback);
    }



    /**
     * Makes sure a phone tile uuid exists and the phone tile is active. If the uuid is empty and
     * no request is in flight, it generates one first. Once a uuid exists, it reports success when
     * tiles are not ready or the phone tile is already listed, and otherwise adds the phone tile.
     * If a generation request is already in flight, it decides at once from the current state.
     */
    @Override
    public void addGenericCallListener(GenericCallListener listener) {
        final GenericCallListener phoneTileListener = listener;
        // Wraps the caller's listener so that a successful phone tile add also sets both phone
        // tile flags.
        final GenericCallListener larListener = new GenericCallListener() {
            @Override
            public void onSuccess() {
                localPrefsDelegate.setPhoneTileActive(true);
                persistenceDelegate.setPhoneTileActivated(true);
                phoneTileListener.onSuccess();
            }

            @Override
            public void onFailure() {
                phoneTileListener.onFailure();
            }

            @Override
            public void onNoInternet() {
                phoneTileListener.onNoInternet();
            }
        };

        migrateTileUuids();

        if (TextUtils.isEmpty(persistenceDelegate.getPhoneTileUuid())
                && phoneTileUuidInFlight.get(PhoneTileUuidType.CURRENT).compareAndSet(false, true)) {
            generatePhoneTileUuid(authenticationDelegate.getDeviceIdentifier(), PhoneTileUuidType.CURRENT, new GenericCallListener() {
                @Override
                public void onSuccess() {
                    phoneTileUuidInFlight.get(PhoneTileUuidType.CURRENT).set(false);
                    if (!isTilesReady() || tilesByUuid.containsKey(persistenceDelegate.getPhoneTileUuid())) {
                        // Only the path that just generated a uuid subscribes all tiles to MQTT
                        // before reporting success.
                        subscribeAllMqtt();
                        phoneTileListener.onSuccess();
                    } else {
                        addPhoneTile(larListener);
                    }
                }

                @Override
                public void onFailure() {
                    phoneTileUuidInFlight.get(PhoneTileUuidType.CURRENT).set(false);
                    phoneTileListener.onFailure();
                }

                @Override
                public void onNoInternet() {
                    phoneTileUuidInFlight.get(PhoneTileUuidType.CURRENT).set(false);
                    phoneTileListener.onNoInternet();
                }
            });
        } else if (!isTilesReady() || tilesByUuid.containsKey(persistenceDelegate.getPhoneTileUuid())) {
            phoneTileListener.onSuccess();
        } else {
            addPhoneTile(larListener);
        }
    }

    /**
     * Deactivates the phone tile and clears the active pref on success. With no stored phone uuid,
     * nothing is sent and the listener is never called.
     */
    @Override
    public void removeGenericCallListener(GenericCallListener listener) {
        final GenericCallListener larListener = listener;
        if (!TextUtils.isEmpty(persistenceDelegate.getPhoneTileUuid())) {
            deactivateTile(persistenceDelegate.getPhoneTileUuid(), new GenericCallListener() {
                @Override
                public void onSuccess() {
                    localPrefsDelegate.setPhoneTileActive(false);
                    larListener.onSuccess();
                }

                @Override
                public void onFailure() {
                    larListener.onFailure();
                }

                @Override
                public void onNoInternet() {
                    larListener.onNoInternet();
                }
            });
        }
    }

    /**
     * Deactivating the phone tile also clears the phone-active pref.
     */
    @Override
    public void deactivateTileById(final String tileUuid, final GenericCallListener listener) {
        deactivateTile(tileUuid, new GenericCallListener() {
            @Override
            public void onSuccess() {
                if (persistenceDelegate.getPhoneTileUuid().equals(tileUuid)) {
                    localPrefsDelegate.setPhoneTileActive(false);
                }
                listener.onSuccess();
            }

            @Override
            public void onFailure() {
                listener.onFailure();
            }

            @Override
            public void onNoInternet() {
                listener.onNoInternet();
            }
        });
    }

    @Override
    public void publishAllTileConnectionStates() {
        for (Tile tile : visibleTiles) {
            publishTileConnectionState(tile.getTileUuid());
        }
    }

    /**
     * Publishes with the session id of the tile's remote-control session.
     */
    public void publishTileConnectionState(String uuid) {
        publishConnectionState(uuid, TileApplication.getObjectGraph().getRemoteControlStateMachineManager().getSessionId(uuid));
    }

    /**
     * Posts the state over HTTP for any listed tile, and publishes over MQTT only while this
     * device is connected to it. Only RINGING is reported as ringing; every waiting state reports
     * STOPPED.
     */
    @Override
    public void publishConnectionState(String tileUuid, String sessionId) {
        Tile tile = getTileById(tileUuid);
        if (tile != null) {
            final String connectionState;
            if (tile.isConnected()) {
                connectionState = "READY";
            } else {
                connectionState = "DISCONNECTED";
            }

            final String ringingState;
            if (tile.getRingState() == Tile.TileRingState.RINGING) {
                ringingState = "RINGING";
            } else {
                ringingState = "STOPPED";
            }

            long timestamp = dateProvider.getCurrentTimeMillis();

            Callback<Response> callback = new Callback<Response>() {
                @Override
                public void success(Response response, Response response1) {
                    MasterLog.debug(TAG, "updateTileConnectionState success newConnectionState=" + connectionState);
                    MasterLog.debug(TAG, "updateTileConnectionState success newRingingState=" + ringingState);
                }

                @Override
                public void failure(RetrofitError error) {
                    MasterLog.debug(TAG, "updateTileConnectionState failure");
                }
            };

            tilesApi.updateTileConnectionState(tileUuid, connectionState, ringingState, timestamp, callback);

            Map<String, String> mqttPayload = new HashMap<>();
            mqttPayload.put("email", persistenceDelegate.getEmail());
            mqttPayload.put("client_uuid", authenticationDelegate.getClientUuid());
            mqttPayload.put("sender_client_uuid", authenticationDelegate.getClientUuid());
            mqttPayload.put("connection_state", connectionState);
            mqttPayload.put("event_timestamp", "" + timestamp);
            mqttPayload.put("user_device_name", tileAppDelegate.getDeviceName());
            mqttPayload.put("ring_state", ringingState);
            mqttPayload.put("volume_level", tile.getVolume());
            mqttPayload.put("session_id", sessionId);
            mqttPayload.put("capabilities", "");
            String message = buildCommandMessage(tileUuid, "CONTROL_STATUS_CHANGED", mqttPayload);
            if (tile.isConnected()) {
                mqttDelegate.publish(tileUuid, message);
            }
            MasterLog.debug(TAG, "updateTileConnectionState: " + tileUuid + " " + message);
        }
    }

    /**
     * Records that a tile with this uuid was seen at this MAC. A known MAC just gets a fresh
     * timestamp. A known uuid at a new MAC gets a new record, and the old record is deleted from
     * the database with a logged exception. Otherwise a new record is created. Pending tiles are
     * also finalized on the server and then refreshed.
     */
    @Override
    public void addTileByMacAndUuid(final String macAddress, final String tileUuid, boolean visible) {
        if (macAddress == null || tileUuid == null) {
            MasterLog.info(TAG, "TRIED TO ADD NULL TILEUUID or address");
            return;
        }

        Tile tile = getTileById(tileUuid);
        if (tile != null) {
            if (isTilePending(tile.getTileUuid())) {
                removePendingTile(tile.getTileUuid());
            }

            tile.setLastSeenTimestamp(dateProvider.getCurrentTimeMillis());
            notifyTilesUpdated();
        }

        if (isTilePending(tileUuid)) {
            finalizeTileActivation(tileUuid, new GenericCallListener() {
                @Override
                public void onSuccess() {
                    refreshTiles();
                }

                @Override
                public void onFailure() {

                }

                @Override
                public void onNoInternet() {

                }
            });
        }

        ScannedTile scannedTile = scannedTileManager.getScannedTile(macAddress);

        final DiscoveredTile originalTile;
        final DiscoveredTile discoveredTile;

        if (discoveredTilesByMac.containsKey(macAddress)) {
            originalTile = null;
            discoveredTile = discoveredTilesByMac.get(macAddress);
            discoveredTile.lastModifiedTimestamp = dateProvider.getCurrentTimeMillis();
        } else if (discoveredTilesByUuid.containsKey(tileUuid)) {
            originalTile = discoveredTilesByUuid.get(tileUuid);
            discoveredTile = new DiscoveredTile(macAddress, tileUuid
                    , dateProvider.getCurrentTimeMillis(), visible, scannedTile);
        } else {
            originalTile = null;
            discoveredTile = new DiscoveredTile(macAddress, tileUuid
                    , dateProvider.getCurrentTimeMillis(), visible, scannedTile);
        }

        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (originalTile != null) {
                        discoveredTileData.delete(originalTile);
                        loggedExceptionDelegate.logException(new Throwable("Got dupe tile. originalmac=" + originalTile.macAddress
                                + " originalid=" + originalTile.tileUuid + " newmac=" + discoveredTile.macAddress));
                    }

                    discoveredTileData.createOrUpdate(discoveredTile);
                } catch (Exception e) {
                    loggedExceptionDelegate.logException(e);
                }
            }
        });

        addDiscoveredTile(discoveredTile);

        if (originalTile != null) {
            removeDiscoveredTile(originalTile);
        }
    }

    /**
     * Stores the tile's auth handshake values on its discovered record, persists it and moves it
     * to the end of the list. A null MAC or uuid is ignored.
     */
    @Override
    public void setTileAuthData(String macAddress, String tileUuid, String randA, String randT, String sresT, String authTimestamp) {
        if (macAddress == null || tileUuid == null) {
            return;
        }

        Tile tile = getTileById(tileUuid);
        if (tile != null) {
            tile.setLastSeenTimestamp(dateProvider.getCurrentTimeMillis());
            notifyTilesUpdated();
        }

        final DiscoveredTile discoveredTile = discoveredTilesByMac.get(macAddress);
        discoveredTile.hasAuthentication = true;
        discoveredTile.randA = randA;
        discoveredTile.randT = randT;
        discoveredTile.sresT = sresT;
        discoveredTile.authTimestamp = authTimestamp;

        dbExecutor.execute(new Runnable() {
            @Override
            public void run() {
                discoveredTileData.createOrUpdate(discoveredTile);
            }
        });

        addDiscoveredTile(discoveredTile);
    }

    /**
     * After the server accepts, the local row becomes GRANTER with the new subscriber, and a
     * rebuilt Tile replaces the listed one with live state carried over. A 404 is reported as
     * onNotFound and any other error as onFailure.
     */
    @Override
    public void shareTile(final String tileUuid, final String otherEmail, final ShareCallListener listener) {
        tilesApi.shareTileToUser(tileUuid, otherEmail, new Callback<Response>() {
            @Override
            public void success(Response r2, Response response) {
                final UserTile userTile = userTilesByUuid.get(tileUuid);
                if (userTile != null) {
                    userTile.mode = "GRANTER";
                    userTile.otherUserUuid = "";
                    userTile.otherUserEmail = otherEmail;

                    final Accessor accessor = new Accessor(tileUuid, otherEmail);
                    userTile.addToCachedSubscribers(accessor);

                    Tile tile = toTile(userTile);
                    addVisibleTiles(Collections.singletonList(tile));

                    notifyTilesUpdated();

                    dbExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            userTileData.addSubscriber(userTile, accessor);
                        }
                    });
                }

                listener.onSuccess();
                notifyAlertsStopped();
            }

            @Override
            public void failure(RetrofitError error) {
                MasterLog.error(TAG, "" + error);
                int code = error != null && error.getResponse() != null
                        ? error.getResponse().getStatus()
                        : -1;

                if (code == 404) {
                    listener.onNotFound();
                } else {
                    listener.onFailure();
                }
            }
        });
    }

    @Override
    public void unshareTile(final String tileUuid, final String otherEmail, final GenericCallListener listener) {
        final UserTile userTileToDelete = userTilesByUuid.get(tileUuid);
        final Tile tile = getTileById(tileUuid);
        tilesApi.deleteSharedTile(tileUuid, otherEmail, new Callback<Response>() {
            @Override
            public void success(Response r2, Response response) {
                if (userTileToDelete != null) {

                    if ("GRANTEE".equals(userTileToDelete.mode)) {
                        removeTilesLocal(Collections.singletonList(tileUuid));
                        dbExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                userTileData.delete(userTileToDelete);
                            }
                        });
                    } else if ("GRANTER".equals(userTileToDelete.mode)) {
                        Accessor removedAccessor = null;
                        Set<Accessor> accessors = userTileToDelete.getCachedSubscribers();
                        for (Accessor accessor : accessors) {
                            if (TextUtils.equals(otherEmail, accessor.email)) {
                                removedAccessor = accessor;
                            }
                        }
                        userTileToDelete.otherUserUuid = "";
                        userTileToDelete.otherUserEmail = "";
                        userTileToDelete.otherUserDeviceName = "";
                        userTileToDelete.removeSubscriber(removedAccessor);

                        final Accessor accessor = removedAccessor;
                        dbExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                userTileData.removeSubscriber(userTileToDelete, accessor);
                            }
                        });

                        if (tile != null) {
                            tile.removeSharedEmail(otherEmail);
                            tile.setSharedByMe(!userTileToDelete.getCachedSubscribers().isEmpty());
                        }
                    }

                    notifyTilesUpdated();
                }

                listener.onSuccess();
                notifyAlertsStopped();
            }

            @Override
            public void failure(RetrofitError error) {
                MasterLog.error(TAG, "" + error);
                listener.onFailure();
            }
        });
    }

    /**
     * Requires both the local load and at least one successful server sync.
     */
    @Override
    public boolean isTilesReady() {
        return initialLoadDone && tilesSynced;
    }

    @Override
    public boolean isInitialLoadDone() {
        return initialLoadDone;
    }

    public boolean isTilesFetched() {
        return tilesFetched;
    }

    @Override
    public Tile getTileById(String tileUuid) {
        return tilesByUuid.get(tileUuid);
    }

    @Override
    public boolean hasUserTiles() {
        return persistenceDelegate.hasUserTiles();
    }

    @Override
    public boolean hasPendingTiles() {
        return !getTilesList().isEmpty();
    }

    /**
     * A null or unknown uuid gives Integer.MAX_VALUE.
     */
    @Override
    public int getTileOrder(String tileUuid) {
        if (tileUuid != null) {
            Tile tile = getTileById(tileUuid);
            return tile != null ? tile.getListOrder() : Integer.MAX_VALUE;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public void addActivationListener(TileActivationListener listener) {
        tileActivationListeners.add(listener);
    }

    @Override
    public void removeActivationListener(TileActivationListener listener) {
        tileActivationListeners.remove(listener);
    }

    @Override
    public void addTilesListener(TilesListener listener) {
        MasterLog.debug(TAG, "addTileListener listener=" + listener);
        tilesListeners.add(listener);
    }

    @Override
    public void removeTilesListener(TilesListener listener) {
        MasterLog.debug(TAG, "removeTileListListener listener=" + listener);
        tilesListeners.remove(listener);
    }

    /**
     * Ring started is reported to listeners through onTileAdded.
     */
    private void notifyTileRinging(String tileUuid) {
        for (TilesListener listener : new ArrayList<>(tilesListeners)) {
            listener.onTileAdded(tileUuid);
        }
    }

    /**
     * Ring stopped is reported through onTileRemoved.
     */
    private void notifyTileRingStopped(String tileUuid) {
        for (TilesListener listener : new ArrayList<>(tilesListeners)) {
            listener.onTileRemoved(tileUuid);
        }
    }

    /**
     * A failed remote ring or stop is reported through onTileUpdated.
     */
    private void notifyRingFailed(String tileUuid) {
        for (TilesListener listener : new ArrayList<>(tilesListeners)) {
            listener.onTileUpdated(tileUuid);
        }
    }

    private void notifyTilesRefreshed() {
        for (TilesListener listener : new ArrayList<>(tilesListeners)) {
            listener.onTilesRefreshed();
        }
    }

    /**
     * Every tile change in this class is reported through onSyncStarted.
     */
    private void notifyTilesUpdated() {
        for (TilesListener listener : new ArrayList<>(tilesListeners)) {
            listener.onSyncStarted();
        }
    }

    /**
     * A failed sync is reported through onSyncFinished. This loop and notifyTileFlagged iterate
     * the live set instead of a copy.
     */
    private void notifySyncFailed() {
        for (TilesListener listener : tilesListeners) {
            listener.onSyncFinished();
        }
    }

    private void notifyTileFlagged(String tileUuid) {
        for (TilesListener listener : tilesListeners) {
            listener.onTileFlagged(tileUuid);
        }
    }

    private void notifyAlertsStarted() {
        for (TileAlertStateListener listener : new ArrayList<>(tileAlertStateListeners)) {
            if (listener != null) {
                listener.onAlertsStarted();
            }
        }
    }

    private void notifyAlertsStopped() {

        for (TileAlertStateListener listener : new ArrayList<>(tileAlertStateListeners)) {
            if (listener != null) {
                listener.onAlertsStopped();
            }
        }
    }
}
