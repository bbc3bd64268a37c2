/*
 * Decides how to proceed when location access is requested and interprets the permission result,
 * calling back into the view for each outcome.
 */
package com.garnoto.tile.partnernux;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.garnoto.tile.presenters.BaseMvpPresenter;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocationUtils;

import javax.inject.Inject;

class AskForLocationPresenter extends BaseMvpPresenter<AskForLocationView> {

    Context context;

    @Inject
    AskForLocationPresenter(Context context) {
        this.context = context;
    }

    public void onAllowLocationClicked() {
        // Checks run in order. With location services off, settings open. Otherwise, below Android
        // Q or with background location already held, access counts as granted. Only on Q or later
        // without background location does the view request permission.
        if (!LocationUtils.isLocationEnabled(context)) {
            LocationUtils.openLocationSettings(context);
        } else if (!GeneralUtils.isAndroidQOrLater() || (LocationUtils.hasBackgroundLocation(context))) {
            view.onLocationGranted();
        } else {
            view.requestLocationPermission();
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 600:
                // The first ACCESS_FINE_LOCATION entry decides: granted calls onLocationGranted,
                // anything else calls skipClicked. Example: permissions [ACCESS_FINE_LOCATION]
                // with results [DENIED] leads to skip. If the arrays lack that permission, nothing
                // happens.
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            view.onLocationGranted();
                        } else {
                            view.skipClicked();
                        }
                        return;
                    }
                }
                break;
        }
    }
}
