/*
 * Callback pair that reports whether a system permission request was granted or denied.
 */
package com.pelsaza.core.permissions

interface SystemPermissionListener {
    fun onPermissionGranted()
    fun onPermissionDenied()
}
