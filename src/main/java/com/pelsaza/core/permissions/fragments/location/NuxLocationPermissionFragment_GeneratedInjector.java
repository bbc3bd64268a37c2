/*
 * Lets the Hilt component inject NuxLocationPermissionFragment; its base class calls this once on
 * attach.
 */
package com.pelsaza.core.permissions.fragments.location;

public interface NuxLocationPermissionFragment_GeneratedInjector {
    void injectNuxLocationPermissionFragment(NuxLocationPermissionFragment nuxLocationPermissionFragment);
}
