/*
 * Declares the one call that injects a nearby device permission fragment's dependencies.
 */
package com.pelsaza.core.permissions.fragments.nearbydevice;

public interface NuxNearbyDevicePermissionFragment_GeneratedInjector {
    void injectNearbyDevicePermissionFragment(NuxNearbyDevicePermissionFragment fragment);
}
