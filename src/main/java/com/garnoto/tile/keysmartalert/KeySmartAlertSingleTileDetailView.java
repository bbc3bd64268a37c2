package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.presenters.BaseMvpView;

/**
 * Callbacks the single-tile detail presenter uses to push tile text, switch state and up to two
 * trusted places to its screen.
 */
public interface KeySmartAlertSingleTileDetailView extends BaseMvpView {
    void showDescriptionWithTileName(String tileName);

    void showTitle(String deviceType);

    void setSwitchChecked(boolean isChecked);

    void showFirstTrustedPlace(String trustedPlace, String trustedPlaceAddress);

    void showSecondTrustedPlace(String trustedPlace, String trustedPlaceAddress);
}
