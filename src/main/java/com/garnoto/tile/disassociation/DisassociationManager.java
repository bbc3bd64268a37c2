/*
 * Unlinks a tile in three steps. First a status-change request goes to the server. If that
 * succeeds, a session keyed by tile uuid is stored, one shared subscription to tile events is
 * opened, the user's tiles are synced and the disassociate command is sent to the tile. A server
 * failure or error only reaches the listener, and no session is stored. Sessions stay in the map
 * for the event handler to find.
 */
package com.garnoto.tile.disassociation;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.disassociation.api.TileDisassociationApi;
import com.garnoto.tile.endpoints.PostAuthTilesResourceEndpoint;
import com.garnoto.tile.locationhistory.TileLocationRepository;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.tiledevice.TileDeviceCache;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.ble.TileEventBus;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.callbacks.MultiCallbackAdapter;
import io.reactivex.disposables.Disposable;
import timber.log.Timber;

/**
 * Unlinks a tile from the account: the server marks it pending disassociation, the tile gets the
 * disassociate command, and once the tile has dropped its connection the session's listener hears
 * success (MultiCallbackAdapter kind 0 checks the sessions on every tile event).
 */
public class DisassociationManager {

    /** Sessions under way, by tile uuid. */
    public final Map<String, DisassociationSession> disassociationSessions = new ConcurrentHashMap<>();

    private final TileBleClient tileBleClient;
    private final TilesDelegate tilesDelegate;
    private final NodeCache nodeCache;
    private final TileDeviceCache tileDeviceCache;
    private final TileLocationRepository tileLocationRepository;
    private final TileDisassociationApi tileDisassociationApi;
    private final TileEventBus tileEventBus;

    /**
     * Null until the first request succeeds. After that it holds the single subscription to tile
     * events that every session relies on.
     */
    private Disposable tileEventsDisposable;

    public DisassociationManager(TileBleClient tileBleClient,
                                 TilesDelegate tilesDelegate,
                                 NodeCache nodeCache,
                                 TileDeviceCache tileDeviceCache,
                                 TileLocationRepository tileLocationRepository,
                                 TileDisassociationApi tileDisassociationApi,
                                 TileEventBus tileEventBus) {
        this.tileBleClient = tileBleClient;
        this.tilesDelegate = tilesDelegate;
        this.nodeCache = nodeCache;
        this.tileDeviceCache = tileDeviceCache;
        this.tileLocationRepository = tileLocationRepository;
        this.tileDisassociationApi = tileDisassociationApi;
        this.tileEventBus = tileEventBus;
    }

    /**
     * Disassociation started from the BLE layer, with no screen waiting for the outcome.
     */
    public void disassociate(String tileUuid) {
        // With a null listener, nobody hears the start or a failure, and the stored session holds
        // a null reference instead of a weak one.
        disassociate(tileUuid, null);
    }

    public void disassociate(String tileUuid, DisassociateResultListener listener) {
        // The listener hears the start before the network call. So even a request that fails at
        // once is reported as started first and failed second.
        Timber.i("[tid=%s] disassociate", tileUuid);
        if (listener != null) {
            listener.onDisassociateStarted();
        }
        tileDisassociationApi.requestDisassociation(tileUuid, new TileCallback<PostAuthTilesResourceEndpoint.Response>() {
            @Override
            public void onSuccess(int code, PostAuthTilesResourceEndpoint.Response responseBody) {
                // The callback keeps the listener strongly until the response arrives. Only the
                // stored session holds it weakly, so a screen gone before success is dropped
                // later.
                WeakReference<DisassociateResultListener> listenerRef =
                        listener != null ? new WeakReference<>(listener) : null;
                // A second successful request for the same uuid replaces the earlier session. The
                // listener of the earlier session then hears nothing further.
                disassociationSessions.put(tileUuid,
                        new DisassociationSession(tileDeviceCache, tileUuid, listenerRef));
                // The session is stored before the subscription opens, so the first tile events
                // already find it.
                observeTileEvents();
                // The synced tile list carries the pending status; the command goes out now too,
                // so a connected tile unlinks at once.
                nodeCache.syncUserTiles2(null);
                tileBleClient.sendTmdCommand(tileUuid);
            }

            @Override
            public void onFailure(int code, String failureMessage) {
                // Nothing is stored and no command is sent, so the tile stays linked and the
                // listener decides what to show.
                Timber.w("[tid=%s] disassociate failed: code=%d %s", tileUuid, code, failureMessage);
                if (listener != null) {
                    listener.onDisassociateFailed();
                }
            }

            @Override
            public void onError(String errorMessage) {
                // Errors are handled just like failures, so a listener cannot tell the two apart.
                Timber.w("[tid=%s] disassociate error: %s", tileUuid, errorMessage);
                if (listener != null) {
                    listener.onDisassociateFailed();
                }
            }
        });
    }

    private synchronized void observeTileEvents() {
        // The method is synchronized and checks the disposable first, so concurrent successes
        // share one subscription. A subscription that was disposed is replaced on the next
        // success.
        if (tileEventsDisposable == null || tileEventsDisposable.isDisposed()) {
            tileEventsDisposable = tileEventBus.getValue().subscribe(new MultiCallbackAdapter(this, 0));
        }
    }
}
