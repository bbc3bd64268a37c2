/*
 * Relays tile activation events to the partner setup flow's listeners. start registers this object
 * for activation callbacks and starts the partner scan on the BLE client. stop undoes both, so the
 * two calls belong in pairs. Activation success, stop, progress, start, finish and failure
 * callbacks are passed on to each listener in the set, and add-tile failures reach them as fixed
 * error code strings. isActivating, activatingTileUuid and hasPendingAddTile carry state from one
 * activation callback to the next.
 */
package com.garnoto.tile.partnernux;

import com.garnoto.tile.activation.TileActivationListener;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.network.AddTileListener;
import com.garnoto.tile.responsibilities.TileAppDelegate;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.utils.GeneralUtils;

import java.util.Set;

public class PartnerNuxManager implements TileActivationListener {

    /**
     * Every notification loops over this set through getIterable. Being a set, a listener added
     * twice is notified only once.
     */
    private final Set<PartnerNuxActivationEventListener> listeners = GeneralUtils.newSet();

    private final TileAppDelegate tileAppDelegate;
    private final PartnerNuxFeatureManager featureManager;
    private final TilesDelegate tilesDelegate;
    private final TileBleClient tileBleClient;

    private boolean isActivating;
    private String tileUuid;
    private String activatingTileUuid;
    private boolean hasPendingAddTile;

    public PartnerNuxManager(TileAppDelegate tileAppDelegate, PartnerNuxFeatureManager featureManager, TilesDelegate tilesDelegate,
                             TileBleClient tileBleClient) {
        this.tileAppDelegate = tileAppDelegate;
        this.featureManager = featureManager;
        this.tilesDelegate = tilesDelegate;
        this.tileBleClient = tileBleClient;
    }

    public void start() {
        tilesDelegate.registerActivationListener(this);
        tileBleClient.startPartnerNux();
    }

    public void stop() {
        tilesDelegate.unregisterActivationListener(this);
        tileBleClient.stopPartnerNux();
    }

    /**
     * Converts each add-tile failure into the error code string listeners receive through
     * onActivationError. Success sends nothing.
     */
    private final AddTileListener addTileListener = new AddTileListener() {
        @Override
        public void onFailure() {
            notifyActivationError("UNKNOWN_ERROR");
        }

        @Override
        public void onAlreadyAssociated() {
            notifyActivationError("ALREADY_ASSOCIATED");
        }

        @Override
        public void onInternetOff() {
            notifyActivationError("INTERNET_OFF");
        }

        @Override
        public void onSuccess() {
        }
    };

    @Override
    public void onActivated(String productGroupCode, String productName, String imageUrl, String brandName, String brandImageUrl, String bannerActionLink) {
        // A pending add-tile request takes precedence over the success broadcast. The flag is
        // cleared before the call, so the next onActivated goes down the normal branch, and
        // listeners hear nothing on this path.
        if (hasPendingAddTile) {
            hasPendingAddTile = false;
            tilesDelegate.addTile(tileUuid, null, addTileListener);
        } else {
            if (shouldHandleActivation()) {
                // The product group code is stored as the activating id and later handed to
                // listeners by onActivationStopped. The success callback itself carries only the
                // product name.
                activatingTileUuid = productGroupCode;
                isActivating = true;
                for (PartnerNuxActivationEventListener listener : getIterable()) {
                    listener.onActivationSuccess(productName);
                }
            }
        }
    }

    @Override
    public void onActivationReset() {
    }

    @Override
    public void onActivationStopped(boolean isCancelled) {
        // Listeners receive the stored activatingTileUuid; isCancelled is not passed on.
        isActivating = false;
        for (PartnerNuxActivationEventListener listener : getIterable()) {
            listener.onActivationStopped(activatingTileUuid);
        }
    }

    @Override
    public void onActivationIgnored(String s) {

    }

    @Override
    public void onActivationFailed() {
        notifyActivationError("UNKNOWN_ERROR");
    }

    @Override
    public void onActivationFailedForTile(String tileUuid, String productName) {

    }

    /**
     * The progress string is passed on unchanged, although the listener names its parameter as a
     * tile id.
     */
    @Override
    public void onActivationProgress(String progress) {
        for (PartnerNuxActivationEventListener listener : getIterable()) {
            listener.onActivationProgress(progress);
        }
    }

    @Override
    public void onActivationStarted() {
        for (PartnerNuxActivationEventListener listener : getIterable()) {
            listener.onPartnerNuxStarted();
        }
    }

    @Override
    public void onActivationFinished() {
        for (PartnerNuxActivationEventListener listener : getIterable()) {
            listener.onPartnerNuxFinished();
        }
    }

    private boolean shouldHandleActivation() {
        return true;
    }

    private void notifyActivationError(String text) {
        for (PartnerNuxActivationEventListener listener : getIterable()) {
            listener.onActivationError(text);
        }
    }

    private Iterable<PartnerNuxActivationEventListener> getIterable() {
        return GeneralUtils.asIterable(listeners);
    }
}
