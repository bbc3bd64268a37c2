/*
 * Drives the single-tile detail screen. The constructor injects trustedPlaceManager through the
 * app component, stores the UUID and delegates, and then calls updateView. The view therefore
 * receives content during construction, so its widgets must be ready before the presenter is
 * built. updateView shows the tile's name and device type, sets the switch from isTileHidden, and
 * spreads the trusted places over two slots.
 */
package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.TileApplication;
import com.garnoto.tile.keysmartalert.tables.TrustedPlace;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.responsibilities.KeySmartAlertDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;

import java.util.List;

import javax.inject.Inject;

public class KeySmartAlertSingleTileDetailPresenter extends BaseMvpPresenter<KeySmartAlertSingleTileDetailView> {

    /**
     * Assigned by the app component inject call in the constructor; updateTrustedPlaces reads it.
     */
    @Inject
    TrustedPlaceManager trustedPlaceManager;

    private final String tileUuid;

    private final KeySmartAlertDelegate keySmartAlertDelegate;
    private final TilesDelegate tilesDelegate;

    KeySmartAlertSingleTileDetailPresenter(KeySmartAlertSingleTileDetailView keySmartAlertSingleTileDetailView,
                                           String tileUuid,
                                           KeySmartAlertDelegate keySmartAlertDelegate,
                                           TilesDelegate tilesDelegate) {
        super(keySmartAlertSingleTileDetailView);

        // This must run before updateView, or updateTrustedPlaces would read a null
        // trustedPlaceManager.
        TileApplication.getAppComponent().inject(this);

        this.tileUuid = tileUuid;

        this.keySmartAlertDelegate = keySmartAlertDelegate;
        this.tilesDelegate = tilesDelegate;

        updateView();
    }

    void updateView() {
        Tile tile = tilesDelegate.getTileById(tileUuid);
        // When the tile is not found, the text views are left as they are, but the switch and
        // trusted places are still updated.
        if (tile != null) {
            view.showDescriptionWithTileName(tile.getName());
            view.showTitle(tile.getDeviceType());
        }

        updateSwitch();
        updateTrustedPlaces();
    }

    /**
     * The delegate query depends on the new state: enabling asks isGeofenceTriggered, disabling
     * asks isTileSharedWith. The switch is re-read from isTileHidden only when that query returns
     * true. Example: the user unchecks it, isTileSharedWith returns true, and the switch is reset
     * to isTileHidden(tile).
     */
    public void setKeySmartAlertEnabled(boolean isEnabled) {
        boolean isSwitchStateChanged;
        if (isEnabled) {
            isSwitchStateChanged = keySmartAlertDelegate.isGeofenceTriggered(tileUuid);
        } else {
            isSwitchStateChanged = keySmartAlertDelegate.isTileSharedWith(tileUuid);
        }
        if (isSwitchStateChanged) {
            updateSwitch();
        }
    }

    private void updateSwitch() {
        Tile tile = tilesDelegate.getTileById(tileUuid);
        // A tile that is not found is passed to isTileHidden as null here, since this path has no
        // null check.
        boolean isChecked = keySmartAlertDelegate.isTileHidden(tile);
        view.setSwitchChecked(isChecked);
    }

    private void updateTrustedPlaces() {
        // TODO: Currently is just showing two trusted places
        List<TrustedPlace> trustedPlaces = trustedPlaceManager.getTrustedPlaces();
        // HOME goes to the first slot, while WORK, SCHOOL and OTHER all share the second slot, so
        // the last of those in the list wins. Other types are ignored. Example: [HOME, WORK,
        // SCHOOL] shows HOME first and SCHOOL second.
        for (TrustedPlace trustedPlace : trustedPlaces) {
            switch (trustedPlace.type) {
                case "HOME":
                    view.showFirstTrustedPlace("HOME", trustedPlace.address);
                    break;
                case "WORK":
                case "SCHOOL":
                case "OTHER":
                    view.showSecondTrustedPlace(trustedPlace.type, trustedPlace.address);
                    break;
                default:
            }
        }
    }

    public void onEditTrustedPlacesClicked() {
    }
}
