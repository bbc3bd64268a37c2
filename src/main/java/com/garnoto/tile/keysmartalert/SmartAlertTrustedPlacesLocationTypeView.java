package com.garnoto.tile.keysmartalert;

import com.garnoto.tile.presenters.BaseMvpView;

/**
 * Callbacks for a trusted-place location-type screen that shows addresses, errors and save state.
 * isValidLocation is the only one that returns a value, so it asks the screen for a check.
 */
public interface SmartAlertTrustedPlacesLocationTypeView extends BaseMvpView {
    void showError();

    void setSaveEnabled(boolean enabled);

    void showAddress(String address);

    void setLocationType(int locationType);

    void showLocation(int locationType, String address);

    void showLocationError(int locationType, String emptyErrorMessageId);

    boolean isValidLocation(int locationType, String emptyErrorMessageId);
}
