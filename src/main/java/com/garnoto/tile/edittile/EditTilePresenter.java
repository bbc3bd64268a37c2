/*
 * Drives the edit-tile screen. bind decides which controls the view enables for a tile, and the
 * handlers run unlinking (disassociation), hiding, transfer and image upload, reporting outcomes
 * back to the EditTileView. The presenter is its own DisassociateResultListener, so
 * DisassociationManager calls back into the onDisassociate methods, each of which shows a result
 * and logs an analytics event. bind must run first, since the other methods read the tile and view
 * it sets. onDestroyView clears the view, and the asynchronous callbacks check for null before
 * using it.
 */
package com.garnoto.tile.edittile;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.WebActivity;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.async.Async;
import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.disassociation.DisassociateResultListener;
import com.garnoto.tile.disassociation.DisassociationManager;
import com.garnoto.tile.featureflags.TransferTileFeatureFlagManager;
import com.garnoto.tile.managers.ProductArchetypeManager;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.ProductArchetypeDelegate;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.tables.Product;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.transfertile.NativeTransferTileActivityImpl;
import com.garnoto.tile.utils.FileUtils;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class EditTilePresenter extends BaseMvpPresenter<EditTileView>
        implements DisassociateResultListener {

    private Tile tile;
    private Context context;
    private final DisassociationManager disassociationManager;
    private final ProductArchetypeDelegate productArchetypeDelegate;
    private final TileEventAnalyticsDelegate tileEventAnalyticsDelegate;
    private final TilesDelegate tilesDelegate;
    private final TransferTileFeatureFlagManager transferTileFeatureFlagManager;
    private final AppPoliciesDelegate appPoliciesDelegate;
    private TileBleClient tileBleClient;
    private FileUtils fileUtils;

    public EditTilePresenter(Context context,
                             DisassociationManager disassociationManager,
                             ProductArchetypeDelegate productArchetypeDelegate,
                             TileEventAnalyticsDelegate tileEventAnalyticsDelegate,
                             TilesDelegate tilesDelegate,
                             TileBleClient tileBleClient,
                             TransferTileFeatureFlagManager transferTileFeatureFlagManager,
                             AppPoliciesDelegate appPoliciesDelegate,
                             FileUtils fileUtils) {
        this.context = context;
        this.disassociationManager = disassociationManager;
        this.productArchetypeDelegate = productArchetypeDelegate;
        this.tileEventAnalyticsDelegate = tileEventAnalyticsDelegate;
        this.tilesDelegate = tilesDelegate;
        this.tileBleClient = tileBleClient;
        this.transferTileFeatureFlagManager = transferTileFeatureFlagManager;
        this.appPoliciesDelegate = appPoliciesDelegate;
        this.fileUtils = fileUtils;
    }

    public void bind(EditTileView view, Tile tile) {
        super.attachView(view);
        this.tile = tile;
        // With a null tile the view is left as it was; onDisassociateClicked returns early in that
        // case.
        if (tile != null) {
            boolean disassociateSupported = productArchetypeDelegate.hasCapability(tile.getProduct(), ProductArchetypeManager.Capability.DISASSOCIATE_UX);
            view.setTitle(tile.isPhoneDevice()
                    ? R.string.unlink_this_phone
                    : R.string.unlink_tile);
            // Editing is off for shared tiles and phones. Unlinking is off for shared tiles;
            // otherwise a phone may unlink, and any other tile only when its product has
            // DISASSOCIATE_UX. For example, an unshared, non-phone tile whose product lacks the
            // capability gets edit on and unlink off.
            view.setEditEnabled(!tile.isSharedWithOthers() && !tile.isPhoneDevice());
            view.setDisassociateEnabled(!tile.isSharedWithOthers() && (tile.isPhoneDevice() || disassociateSupported));
        }
    }

    public void onDisassociateClicked() {
        if (tile == null) {
            return;
        }
        String tileName = getTileName();
        // Phones get an error here even though bind enables the control for them. Only a connected
        // non-phone tile reaches the confirm dialog, and only the offline case is logged to
        // analytics at this point.
        if (tile.isPhoneDevice()) {
            view.showPhoneDisassociateError();
        } else if (!tile.isConnected()) {
            view.showNotConnected(R.string.dialog_tile_offline_message, tileName);
            trackAnalytics("failure", "not_connected");
        } else {
            // The request is deferred to the dialog's confirm button. Its result comes back
            // through the onDisassociate callbacks because this presenter is passed as the
            // listener.
            MaterialDialog.SingleButtonCallback onDisassociateConfirmClick = new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    disassociationManager.disassociate(tile.getTileUuid(), EditTilePresenter.this);
                }
            };
            view.showConfirmDialog(tileName, onDisassociateConfirmClick);
        }
    }

    /**
     * Falls back from the tile's own name to the product's display name, then to an empty string,
     * so callers never receive null from here.
     */
    private String getTileName() {
        String tileName = tile.getName();
        if (tileName == null) {
            Product product = productArchetypeDelegate.getProductById(tile.getProduct());
            if (product != null) {
                tileName = product.display_name;
            } else {
                tileName = "";
            }
        }
        return tileName;
    }

    public void showProgress() {
        view.showProgress();
    }

    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void onDisassociateSucceeded() {
        if (view != null) {
            view.showDisassociateSuccess();
            trackAnalytics("success", null);
        }
    }

    /**
     * Logs each unlink outcome with the tile's name, firmware, id, product and archetype. The
     * reason is null on success and not_connected, server_error or bluetooth_error on failure.
     */
    private void trackAnalytics(String outcome, String reason) {
        tileEventAnalyticsDelegate.logDisassociationEvent(tile.getName(), tile.getFirmwareVersion(), tile.getTileUuid(),
                tile.getProduct(), tile.getArchetype(), outcome, reason);
    }

    /**
     * A failed call and a server error are shown and logged the same way, both with reason
     * server_error.
     */
    @Override
    public void onDisassociateFailed() {
        if (view != null) {
            view.showServerError(getTileName());
            trackAnalytics("failure", "server_error");
        }
    }

    @Override
    public void onDisassociateServerError() {
        if (view != null) {
            view.showServerError(getTileName());
            trackAnalytics("failure", "server_error");
        }
    }

    @Override
    public void onDisassociateBluetoothError() {
        if (view != null) {
            view.showBluetoothError();
            trackAnalytics("failure", "bluetooth_error");
        }
    }

    /**
     * Asks only for this tile's image field; the given listener receives the outcome of that
     * fetch.
     */
    public void fetchTileImage(GenericCallListener imageUpdateListener) {
        List<String> options = new LinkedList<>();
        options.add("image");
        tilesDelegate.fetchTileFields(tile.getTileUuid(), options, imageUpdateListener);
    }

    /**
     * The feature flag chooses between the native transfer screen and a web page started with the
     * current app policies.
     */
    public void onTransferClicked(Context context) {
        if (transferTileFeatureFlagManager.isEnabled()) {
            NativeTransferTileActivityImpl.start(context, tile);
        } else {
            WebActivity.startTransferTile(context, tile, appPoliciesDelegate.getAppPolicies());
        }
    }

    /**
     * The null checks in the asynchronous callbacks rely on this to avoid touching a destroyed
     * screen.
     */
    public void onDestroyView() {
        view = null;
    }

    /**
     * Sends a visibility update for the tile. The Bluetooth link is dropped only on success, and
     * that disconnect runs even when the view has already been cleared.
     */
    public void hideTile() {
        view.showHidingProgress();
        tilesDelegate.updateTileVisibility(tile.getTileUuid(), "", null, false, new GenericCallListener() {
            @Override
            public void onSuccess() {
                tileBleClient.disconnectTile(tile.getTileUuid());
                if (view != null) {
                    view.showHideSuccess();
                }
            }

            @Override
            public void onFailure() {
                if (view != null) {
                    view.showHideFailed();
                }
            }

            @Override
            public void onError() {
                if (view != null) {
                    view.showHideNetworkError();
                }
            }
        });
    }

    public void setImageUpdateListener(final GenericCallListener imageUpdateListener) {
        view.setImageUpdateListener(imageUpdateListener);
    }

    /**
     * Writes the bitmap to a new cache file at quality 100 inside the background task and starts
     * the upload from there, but only if the write succeeded. The returned flag feeds the UI step,
     * which reports only a failed save; upload results go to uploadImageListener.
     */
    public void saveAndUploadImage(final Bitmap bitmap, final String imageKey, String fileSuffix, final GenericCallListener uploadImageListener) {
        Async.inBackground(() -> {
            File imageFile = fileUtils.createCacheImageFile(context);
            Pair<Boolean, File> pair = new Pair<>(fileUtils.saveBitmapToFile(bitmap, imageFile, 100), imageFile);

            if (pair.first) {
                uploadImage(imageKey, pair.second, fileSuffix, uploadImageListener);
            }
            return pair.first;

        }).afterInUi(isImageSaved -> {
            if (!isImageSaved && view != null) {
                view.showImageUploadFailed();
            }
        }).execute();
    }

    /**
     * Passes the tile id with the caller's key, file and suffix; success or failure is reported
     * only through uploadImageListener.
     */
    public void uploadImage(String imageKey, File imageFile, String fileSuffix, GenericCallListener uploadImageListener) {
        tilesDelegate.uploadTileImage(tile.getTileUuid(), imageKey, imageFile, fileSuffix, uploadImageListener);
    }

}
