/*
 * Lets the Hilt component inject NuxBluetoothPermissionFragment; its base class calls this once on
 * attach.
 */
package com.pelsaza.core.permissions.fragments.bluetooth;

public interface NuxBluetoothPermissionFragment_GeneratedInjector {
    void injectNuxBluetoothPermissionFragment(NuxBluetoothPermissionFragment nuxBluetoothPermissionFragment);
}
