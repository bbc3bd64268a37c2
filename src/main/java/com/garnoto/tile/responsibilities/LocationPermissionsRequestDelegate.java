/*
 * Requests location permissions, checks whether they are held, and reacts when they are denied.
 */
package com.garnoto.tile.responsibilities;

public interface LocationPermissionsRequestDelegate {

    void requestLocationPermissions();

    boolean hasLocationPermissions();

    void onPermissionsDenied();

}
