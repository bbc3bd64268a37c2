/*
 * Lets the Hilt component inject NuxLocationPermissionAPI30Fragment; its base class calls this
 * once on attach.
 */
package com.pelsaza.core.permissions.fragments.location;

public interface NuxLocationPermissionAPI30Fragment_GeneratedInjector {
    void injectNuxLocationPermissionAPI30Fragment(NuxLocationPermissionAPI30Fragment nuxLocationPermissionAPI30Fragment);
}
