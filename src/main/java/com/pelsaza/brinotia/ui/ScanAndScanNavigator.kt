/*
 * Forwards back navigation to a host that must be assigned before navigateBack is called.
 */
package com.pelsaza.brinotia.ui

class ScanAndScanNavigator {

    lateinit var host: ScanAndSecureNavHost

    fun navigateBack() {
        host.navigateBack()
    }
}
