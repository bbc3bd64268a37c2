/*
 * Builds a dialog that asks the user to confirm removing an item of some type, and shows a loading
 * dialog once the remove button is pressed. Instances come only from the three static factories.
 * One factory takes the caller's own callback for the remove button. The other two build a
 * callback that deactivates a given tile through TilesDelegate and reports the outcome with a
 * Toast. Both dialogs are kept in fields, so showDialog, hideLoading and dismissAll can act on
 * them after construction.
 */
package com.garnoto.tile.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.garnoto.tile.R;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.TilesDelegate;
import com.garnoto.tile.utils.ViewUtils;

public class RemoveTileDialogController {
    /**
     * Only the tile-based path calls into this delegate; the name-based path stores it and leaves
     * all work to the caller's callback.
     */
    TilesDelegate tilesDelegate;

    /**
     * The caller's callback runs with the loading dialog already showing, so the caller must end
     * it with hideLoading or dismissAll. itemType must be non-null because buildDialog lower-cases
     * it.
     */
    public static RemoveTileDialogController createForName(Context context, TilesDelegate tilesDelegate,
                                                     String itemType,
                                                     MaterialDialog.SingleButtonCallback yesButtonCallback) {
        return new RemoveTileDialogController(context, tilesDelegate, itemType, yesButtonCallback);
    }

    /**
     * The listener is told of success only after the loading dialog is dismissed and the success
     * Toast is shown.
     */
    public static RemoveTileDialogController createForTileWithListener(Context context, TilesDelegate tilesDelegate,
                                                                  Tile tile,
                                                                  RemoveSuccessfulListener removeSuccessfulListener) {
        return new RemoveTileDialogController(context, tilesDelegate, tile, removeSuccessfulListener);
    }

    public static RemoveTileDialogController createForTile(Context context, TilesDelegate tilesDelegate,
                                              Tile tile) {
        // The tile path with no listener, so a successful removal ends with the Toast.
        return new RemoveTileDialogController(context, tilesDelegate, tile, null);
    }

    /**
     * Created once per controller and shared by the remove-button wrapper, the deactivation
     * callbacks and hideLoading.
     */
    private final LoadingDialog loadingDialog;
    /**
     * Set by buildDialog, which every factory path runs, so showDialog can rely on it being
     * non-null.
     */
    private Dialog dialog;

    /**
     * Sets only the shared state. Both other constructors chain here first, so loadingDialog
     * exists before any button callback can refer to it.
     */
    private RemoveTileDialogController(Context context, TilesDelegate tilesDelegate) {
        this.tilesDelegate = tilesDelegate;
        this.loadingDialog = new LoadingDialog(context);
    }

    private RemoveTileDialogController(Context context, TilesDelegate tilesDelegate,
                                        String itemType,
                                        MaterialDialog.SingleButtonCallback yesButtonCallback) {
        this(context, tilesDelegate);
        buildDialog(context, itemType, yesButtonCallback);
    }


    private RemoveTileDialogController(Context context, TilesDelegate tilesDelegate,
                                        Tile tile,
                                        RemoveSuccessfulListener removeSuccessfulListener) {
        this(context, tilesDelegate);
        //Default item type name
        String removeTitle = context.getString(R.string.item_type_tile);
        // The resource string serves as the item type, so buildDialog lower-cases it into both the
        // title and the message patterns.
        buildDialog(context, removeTitle, new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                loadingDialog.show();
                // The tile is deactivated by its UUID, so tile must be non-null. Every outcome
                // dismisses the loading dialog first, so no branch leaves it on screen.
                tilesDelegate.deactivateTile(tile.getTileUuid(), new GenericCallListener() {
                        @Override
                        public void onSuccess() {
                            ViewUtils.dismissDialog(loadingDialog);
                            Toast.makeText(context,
                                    R.string.successfully_done,
                                    Toast.LENGTH_SHORT).show();
                            // The listener is optional, and createForTile passes null.
                            if (removeSuccessfulListener != null)
                                removeSuccessfulListener.onRemoveSuccessful();
                        }

                        @Override
                        public void onFailure() {
                            ViewUtils.dismissDialog(loadingDialog);
                            Toast.makeText(context,
                                    R.string.error_invalid_credentials,
                                    Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError() {
                            ViewUtils.dismissDialog(loadingDialog);
                            Toast.makeText(context,
                                    R.string.dialog_some_network_error,
                                    Toast.LENGTH_SHORT).show();
                        }
                    });
            }
        });
    }


    /**
     * Shows only the confirmation; the loading dialog appears later, when the remove button is
     * pressed.
     */
    public void showDialog() {
        dialog.show();
    }

    public void hideLoading() {
        ViewUtils.dismissDialog(loadingDialog);
    }

    /**
     * Hides the loading dialog first and then the confirmation, both through
     * ViewUtils.dismissDialog.
     */
    public void dismissAll() {
        hideLoading();
        ViewUtils.dismissDialog(dialog);
    }

    /**
     * Fills the title and message patterns with the lower-cased item type. It also wraps the given
     * callback so that the loading dialog is shown just before that callback runs.
     */
    private void buildDialog(Context context, String itemType,
                             final MaterialDialog.SingleButtonCallback yesButtonCallback) {

        String removeTitle = context.getString(
                R.string.item_type_remove_title_pattern, itemType.toLowerCase());
        String removeBody = context.getString(
                R.string.item_type_remove_message_pattern, itemType.toLowerCase());
        dialog = new MaterialDialog.Builder(context)
                .t(removeTitle)
                .u(removeBody)
                .dR(R.string.btn_remove)
                .a(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog,
                                             DialogAction which) {
                        // Shown before the caller's callback, which therefore always starts with
                        // the loading dialog visible.
                        loadingDialog.show();
                        yesButtonCallback.onClick(dialog, which);
                    }
                })
                .dT(R.string.btn_cancel)
                .at(true)
                .ok();
    }

    /**
     * Lets a caller react once a tile removal has succeeded; only the success branch calls it.
     */
    public interface RemoveSuccessfulListener {
        void onRemoveSuccessful();
    }
}
