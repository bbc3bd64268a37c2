package com.garnoto.tile.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public class CarUtils {

    public static boolean isCarMode(Context context) {
        // Only the car mode type counts. Desk, television and other modes give false.
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // When car mode is enabled, this call returns UI_MODE_TYPE_CAR
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR;
    }
}
