/*
 * Callbacks for a permission request; each method has an empty default, so implementers override
 * only what they use.
 */
package com.pelsaza.core.permissions

interface PermissionDialogReceiver {
    /**
     * Request Android's Permission
     */
    fun requestPermission() {}

    fun onRationaleShown(permission: String) {
    }

    fun onDialogResult(result: Boolean) {
    }
}
