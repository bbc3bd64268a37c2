/*
 * Declares the calls a presenter makes to show anti-theft status, a setting's value, alerts,
 * errors and loading on the settings screen.
 */
package com.garnoto.tile.mvpviews;

import com.garnoto.tile.presenters.AntiTheftStatus;
import com.garnoto.tile.presenters.BaseMvpView;

/**
 * View contract for the settings screen that SettingsViewPresenter drives.
 */
public interface TileSettingsView extends BaseMvpView {

    /**
     * The loading flag and the status arrive in one call, so both are set together.
     */
    void setAntiTheftStatus(boolean showLoadingIndicator, AntiTheftStatus status);

    void setSettingValue(String value, boolean success);

    void setAlertsEnabled(boolean enabled);

    void showSettingsError(String url);

    void showSettingsLoading();

    void hideSettingsLoading();
}
