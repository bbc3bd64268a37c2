/*
 * Tracks one bound tile and turns its connection, proximity, lost and ring status into a button
 * state for a weakly held listener, and turns button taps into connect, ring or stop-ring
 * requests. bindTile must come first: it stores the tile id and listener and computes the first
 * state through initState, after which updateState recomputes the state on tile callbacks, on
 * connect success and on timeouts. Connecting uses two chained handler runnables, and the flags
 * connecting, couldNotConnect, ringPending and ringRequested are shared between taps, tile
 * callbacks and state derivation. onResume and onPause subscribe and unsubscribe the tile and
 * listener and cancel pending runnables.
 */
package com.garnoto.tile.managers;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.garnoto.tile.listeners.BleConnectionChangedListener;
import com.garnoto.tile.listeners.LocationConnectionChangedListener;
import com.garnoto.tile.listeners.PhoneTileStateListener;
import com.garnoto.tile.listeners.TilesListener;
import com.garnoto.tile.managers.AnalyticsManager.AnalyticsStartingPropertyEnum;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.AnalyticsDelegate.ConnectPath;
import com.garnoto.tile.responsibilities.AppRaterDelegate;
import com.garnoto.tile.responsibilities.ConnectionChangedListener;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;

import java.lang.ref.WeakReference;

/**
 * Maintains the state of the ring/connected button.
 * {@link #updateState} determines the current state
 * {@link #connectOrRing} handles the tap on  the button
 */
public class PhoneTileStatesManager extends PhoneErrorStatesManager implements TilesListener {

    private final Context context;
    private final TilesDelegate tilesDelegate;
    private final PersistenceDelegate persistenceDelegate;
    private final AnalyticsDelegate analyticsDelegate;
    private AppRaterDelegate appRaterDelegate;
    private final Handler handler;

    /**
     * Null until bindTile and reset to null by unbind; most entry points check it with
     * TextUtils.isEmpty before acting.
     */
    private String tileId;

    /**
     * Counts connect requests actually sent; while it is zero the next connectTile call passes
     * true as its second argument. It is reset on resume, on bind and when the tile becomes
     * active.
     */
    private int connectAttempts;

    /**
     * Used for both delayed posts, so the first timeout fires about 10000 ms after a connect
     * starts: 5000 ms until the retry runnable runs, then 5000 ms more.
     */
    private static final int CONNECT_TIMEOUT_MS = 5000;

    private PhoneTileStates state;
    /**
     * A null reference or a cleared referent makes connectOrRing, sendConnectRequest and
     * notifyListener do nothing.
     */
    private WeakReference<PhoneTileStateListener> listenerRef;
    /**
     * True while the tile is believed to be ringing; requestRing uses it to choose stop over
     * start, and updateState maps an active tile to RINGING when no request is pending.
     */
    private boolean ringRequested;
    /**
     * Set when a ring or stop request goes out and cleared by the ring started or stopped
     * callbacks; while set, updateState takes the button state from the tile's own ring state.
     */
    private boolean ringPending;

    /**
     * Read only in the inactive-tile branch of updateState: connecting yields CONNECTING,
     * otherwise couldNotConnect yields one of the COULD_NOT_CONNECT states.
     */
    boolean connecting;
    boolean couldNotConnect;
    private Runnable connectRetryRunnable;
    Runnable connectTimeoutRunnable;

    public PhoneTileStatesManager(Context context, TilesDelegate tilesDelegate, PersistenceDelegate persistenceDelegate,
                                  AnalyticsDelegate analyticsDelegate, AppRaterDelegate appRaterDelegate, Handler handler,
                                  ConnectionChangedListener<BleConnectionChangedListener> bleConnectionChangedListenerDelegate,
                                  ConnectionChangedListener<LocationConnectionChangedListener> locationConnectionChangedListenerDelegate) {
        super(context, bleConnectionChangedListenerDelegate, locationConnectionChangedListenerDelegate);
        this.context = context;
        this.tilesDelegate = tilesDelegate;
        this.persistenceDelegate = persistenceDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.appRaterDelegate = appRaterDelegate;
        this.handler = handler;
        // Remains the state until bindTile runs initState.
        state = PhoneTileStates.NONE;
        // Marks the attempt failed, publishes that state, then sends one more connect request
        // without posting a new timeout.
        connectTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                connecting = false;
                couldNotConnect = true;
                updateState();
                // Keep trying to connect
                sendConnectRequest();
            }
        };
        // Only schedules the timeout, so a connect waits two delays before it is treated as
        // failed.
        connectRetryRunnable = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(connectTimeoutRunnable, CONNECT_TIMEOUT_MS);
            }
        };
    }

    /* Lifecycle */

    public void onResume() {
        // Resubscribes after onPause and resets the counter so the first request after resume
        // passes true.
        if (!TextUtils.isEmpty(tileId)) {
            tilesDelegate.subscribeToTile(tileId);
            connectAttempts = 0;
        }
        tilesDelegate.addListener(this);
    }

    public void onPause() {
        if (!TextUtils.isEmpty(tileId)) {
            tilesDelegate.unsubscribeFromTile(tileId);
        }
        tilesDelegate.removeListener(this);
        // Removing both runnables stops the chain at either step, so no timeout can fire while
        // paused.
        handler.removeCallbacks(connectRetryRunnable);
        handler.removeCallbacks(connectTimeoutRunnable);
    }

    /**
     * Handles ring and connect to tile button, setting new state.
     */
    public void connectOrRing() {
        // Taps are ignored when no live listener is bound.
        if (listenerRef != null && listenerRef.get() != null) {
            // Busy states ignore the tap, failed or disconnected states start connecting, and
            // connected or ringing toggles the ring; NONE, WAITING_TO_RING, DOESNT_EXIST and
            // PHONE_SERVICES_ERROR reach default and only re-notify.
            switch (state) {
                case CURRENT_PHONE:
                case CONNECTING:
                case WAITING_STOP_NOT_RINGING:
                case WAITING_STOP_WAS_RINGING:
                    // no-op
                    return;
                case COULD_NOT_CONNECT:
                case COULD_NOT_CONNECT_AND_LOST:
                case NOT_CONNECTED:
                case NOT_CONNECTED_AND_LOST:
                    startConnecting();
                    break;
                case CONNECTED:
                case RINGING:
                    // Handles ringing and stopping ringing
                    requestRing();
                    break;
                default:
                    break;
            }
            // Needed after startConnecting, which sets state directly without calling updateState
            // or notifying.
            notifyListener();
        }
    }

    private void startConnecting() {
        connecting = true;
        couldNotConnect = false;
        handler.postDelayed(connectRetryRunnable, CONNECT_TIMEOUT_MS);
        sendConnectRequest();
        state = PhoneTileStates.CONNECTING;
    }

    final void sendConnectRequest() {
        if (listenerRef != null && listenerRef.get() != null) {
            tilesDelegate.subscribeToTile(tileId);
            // The second argument is true only for the first request since bind, resume or the
            // tile last became active.
            tilesDelegate.connectTile(tileId, connectAttempts == 0, new GenericCallListener() {
                @Override
                public void onSuccess() {
                    // Only success recomputes the state; failure and error leave the outcome to
                    // the timeout runnable.
                    updateState();
                }

                @Override
                public void onFailure() {
                }

                @Override
                public void onError() {

                }
            });
            // Counted only when a request was sent.
            connectAttempts++;
        }
    }

    /**
     * Call to start tracking a tile. It checks the current state for the tile and
     * sets it to the {@link PhoneTileStates} enum.
     *
     * @param tileId   tile Id is the key into the {@link TilesDelegate} object
     * @param listener listener for the state changes.
     */
    public void bindTile(String tileId, PhoneTileStateListener listener) {
        // A null or empty id is ignored and the previous binding, if any, stays in place.
        if (!TextUtils.isEmpty(tileId)) {
            this.tileId = tileId;
            listenerRef = new WeakReference<>(listener);
            connectAttempts = 0;
            initState();
        }
    }

    /**
     * Always false here, so the PHONE_SERVICES_ERROR branches in updateState and initState are
     * taken only if a subclass overrides this.
     */
    protected boolean hasServicesError() {
        return false;
    }

    /**
     * Call to set the state of the button
     * <p/>
     * Derives the state of the button from the tile's current state.
     */
    public void updateState() {
        // A missing tile gives DOESNT_EXIST and notifies every time, even if the state was already
        // DOESNT_EXIST.
        Tile tile = tilesDelegate.getTile(tileId);
        if (tile != null) {
            PhoneTileStates newState;
            if (hasPhoneError() && hasServicesError()) {
                newState = PhoneTileStates.PHONE_SERVICES_ERROR;
            } else if (persistenceDelegate.getPhoneTileId().equals(tileId)) {
                newState = PhoneTileStates.CURRENT_PHONE;
            } else if (isTileActive(tile)) {
                // An active tile ends any connect in progress: both runnables are cancelled and
                // the connect flags and counter are reset.
                handler.removeCallbacks(connectRetryRunnable);
                handler.removeCallbacks(connectTimeoutRunnable);
                connecting = false;
                couldNotConnect = false;
                connectAttempts = 0;
                if (ringPending) {
                    if (isTileActive(tile)) {
                        // For example, a tile reporting RINGING while a request is pending gives
                        // RINGING, while STOPPED or any other unlisted value gives CONNECTED.
                        switch (tile.getRingState()) {
                            case WAITING_TO_RING:
                                newState = PhoneTileStates.WAITING_TO_RING;
                                break;
                            case WAITING_TO_STOP_WAS_NOT_RINGING:
                                newState = PhoneTileStates.WAITING_STOP_NOT_RINGING;
                                break;
                            case WAITING_TO_STOP_WAS_RINGING:
                                newState = PhoneTileStates.WAITING_STOP_WAS_RINGING;
                                break;
                            case RINGING:
                                newState = PhoneTileStates.RINGING;
                                break;
                            default:
                                newState = PhoneTileStates.CONNECTED;
                                break;
                        }
                    } else {
                        newState = PhoneTileStates.CONNECTING;
                    }
                } else {
                    // Base case
                    newState = PhoneTileStates.CONNECTED;

                    // With no pending request, ringRequested alone picks RINGING over CONNECTED.
                    if (ringRequested) {
                        newState = PhoneTileStates.RINGING;
                    }
                }
            } else {
                // Order matters: connecting beats couldNotConnect, which beats lost; after a
                // timeout (connecting false, couldNotConnect true) a lost tile gives
                // COULD_NOT_CONNECT_AND_LOST.
                if (connecting) {
                    newState = PhoneTileStates.CONNECTING;
                } else if (couldNotConnect) {
                    if (tile.isLost()) {
                        newState = PhoneTileStates.COULD_NOT_CONNECT_AND_LOST;
                    } else {
                        newState = PhoneTileStates.COULD_NOT_CONNECT;
                    }
                } else if (tile.isLost()) {
                    newState = PhoneTileStates.NOT_CONNECTED_AND_LOST;
                } else {
                    newState = PhoneTileStates.NOT_CONNECTED;
                }
                // An inactive tile is treated as not ringing.
                ringRequested = false;
            }
            // Listeners hear only real changes here, unlike the DOESNT_EXIST path.
            if (newState != state) {
                state = newState;
                notifyListener();
            }
        } else {
            state = PhoneTileStates.DOESNT_EXIST;
            notifyListener();
        }
    }

    /**
     * To be called when no longer interested in the tile. So that state changes don't
     * call the listener and cause havoc.
     */
    public void unbind() {
        // With both cleared, notifications stop and the tile callbacks, which compare against
        // tileId, ignore all events.
        listenerRef = null;
        tileId = null;
    }

    /**
     * Unlike updateState, seeds ringPending and ringRequested from the tile's current ring state
     * and always notifies; it also checks for an empty phone tile id before comparing.
     */
    private void initState() {
        Tile tile;
        if (hasPhoneError() && hasServicesError()) {
            state = PhoneTileStates.PHONE_SERVICES_ERROR;

        } else if (!TextUtils.isEmpty(persistenceDelegate.getPhoneTileId()) && persistenceDelegate.getPhoneTileId().equals(tileId)) {
            state = PhoneTileStates.CURRENT_PHONE;

        } else {
            tile = tilesDelegate.getTile(tileId);
            if (tile == null) {
                state = PhoneTileStates.DOESNT_EXIST;
            } else if (isTileActive(tile)) {
                Tile.TileRingState ringState = tile.getRingState();
                // For example, WAITING_TO_STOP_WAS_RINGING sets both flags; RINGING leaves
                // ringPending as it was, and an unlisted ring state leaves state unchanged.
                switch (ringState) {
                    case WAITING_TO_RING:
                        ringPending = true;
                        state = PhoneTileStates.WAITING_TO_RING;
                        ringRequested = false;
                        break;
                    case WAITING_TO_STOP_WAS_NOT_RINGING:
                        ringPending = true;
                        state = PhoneTileStates.WAITING_STOP_NOT_RINGING;
                        ringRequested = false;
                        break;
                    case WAITING_TO_STOP_WAS_RINGING:
                        ringPending = true;
                        state = PhoneTileStates.WAITING_STOP_WAS_RINGING;
                        ringRequested = true;
                        break;
                    case RINGING:
                        state = PhoneTileStates.RINGING;
                        ringRequested = true;
                        break;
                    case STOPPED:
                        ringPending = false;
                        state = PhoneTileStates.CONNECTED;
                        ringRequested = false;
                        break;
                    default:
                        break;
                }
            } else {
                state = tile.isLost() ? PhoneTileStates.NOT_CONNECTED_AND_LOST : PhoneTileStates.NOT_CONNECTED;
                ringRequested = false;
            }
            // A missing or inactive tile cannot have a ring request in flight.
            if (tile == null || !isTileActive(tile)) {
                ringPending = false;
            }
        }
        notifyListener();
    }

    private void notifyListener() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onPhoneTileStateChanged(state);
        }
    }

    private void requestRing() {
        analyticsDelegate.trackConnectPath(ConnectPath.PHONE);
        Tile tile = tilesDelegate.getTile(tileId);
        // An active tile gets a ring or stop request; otherwise a connect is started with the same
        // steps as startConnecting, but the state comes from updateState reading the connecting
        // flag.
        if (isTileActive(tile)) {
            ringPending = true;
            if (ringRequested) {
                // stop ringing
                analyticsDelegate.trackRing(ConnectPath.PHONE, tileId, AnalyticsStartingPropertyEnum.BASE);
                tilesDelegate.stopRinging(tileId, true);
            } else {
                // start ringing
                analyticsDelegate.trackConnect(ConnectPath.PHONE, tileId, AnalyticsStartingPropertyEnum.BASE);
                // The rating prompt is shown only when starting a ring, not when stopping one.
                appRaterDelegate.promptForRating();
                tilesDelegate.startRinging(tileId, true);
            }
        } else {
            connecting = true;
            couldNotConnect = false;
            handler.postDelayed(connectRetryRunnable, CONNECT_TIMEOUT_MS);
            sendConnectRequest();
        }
        // With ringPending now set, the new state mirrors the tile's ring state, for example
        // WAITING_TO_RING.
        updateState();
    }

    /* TilesListener */

    @Override
    public void onTileAdded() {

    }

    @Override
    public void onTileRemoved(String tileId) {

    }

    @Override
    public final void onTileRingStarted(String tileId) {
        // Events for other tiles are ignored.
        if (!TextUtils.isEmpty(this.tileId) && this.tileId.equals(tileId)) {
            ringPending = false;
            // Recomputes only if the flag changes; ringPending is cleared either way.
            if (!ringRequested) {
                ringRequested = true;
                updateState();
            }
        }
    }

    @Override
    public final void onTileRingStopped(String tileId) {
        if (!TextUtils.isEmpty(this.tileId) && this.tileId.equals(tileId)) {
            ringPending = false;
            ringRequested = false;
            updateState();
        }
    }

    @Override
    public void onTileDisconnected(String tileId) {
        // Events for other tiles, or any event while unbound, are ignored.
        if (TextUtils.isEmpty(this.tileId) || !this.tileId.equals(tileId)) {
            return;
        }
        ringRequested = false;
        connecting = false;
        ringPending = false;
        // Makes updateState report a COULD_NOT_CONNECT state once the tile is no longer active.
        couldNotConnect = true;
        // Try to reconnect
        tilesDelegate.connectTile(tileId, false, new GenericCallListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {
            }

            @Override
            public void onError() {
            }
        });
        updateState();
    }

    @Override
    public void onTileUpdated() {
        if (!TextUtils.isEmpty(tileId)) {
            Tile tile = tilesDelegate.getTile(tileId);
            if (tile != null) {
                // Clears ringPending for an inactive tile before recomputing, as initState does.
                if (!isTileActive(tile)) {
                    ringPending = false;
                }
            }
            updateState();
        }
    }

    /**
     * A tile that is nearby but not connected counts as active.
     */
    private boolean isTileActive(Tile tile) {
        return tile.isConnected() || tile.isNearby();
    }

    @Override
    public void onTilesRefreshed() {

    }

    @Override
    public void onTileSelected(String tileId) {

    }

    @Override
    public void onRefresh() {
        // Recomputes only while a tile is bound.
        if (!TextUtils.isEmpty(tileId)) {
            updateState();
        }
    }

    /**
     * Button states published to the listener; NONE is the state before binding.
     */
    public enum PhoneTileStates {
        NONE,
        CURRENT_PHONE,
        NOT_CONNECTED,
        NOT_CONNECTED_AND_LOST,
        CONNECTING,
        COULD_NOT_CONNECT,
        COULD_NOT_CONNECT_AND_LOST,
        WAITING_TO_RING,
        CONNECTED,
        RINGING,
        WAITING_STOP_WAS_RINGING,
        WAITING_STOP_NOT_RINGING,
        DOESNT_EXIST,
        PHONE_SERVICES_ERROR
    }
}
