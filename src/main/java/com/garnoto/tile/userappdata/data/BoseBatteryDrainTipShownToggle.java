/*
 * Persistent flag for whether a battery drain tip was shown, stored under a fixed key in the user
 * app data root.
 */
package com.garnoto.tile.userappdata.data;

import com.garnoto.tile.userappdata.UserAppDataDelegate;

public class BoseBatteryDrainTipShownToggle extends SingleEventToggleBase {

    BoseBatteryDrainTipShownToggle(UserAppDataDelegate userAppDataDelegate) {
        super("bose_battery_drain_tip_shown", userAppDataDelegate);
    }

    public boolean isTipShown() {
        return (Boolean) getValue();
    }

    public void resetTipShown() {
        resetState();
    }
}
