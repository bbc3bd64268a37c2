/*
 * Closed set of singleton screen events. Because the class is sealed, a when over it can cover
 * every case without an else branch.
 */
package com.pelsaza.brinotia.ui.scanning

sealed class ScanAndSecureScanningScreenEvent {
    internal object ScanComplete : ScanAndSecureScanningScreenEvent()
    internal object BleError : ScanAndSecureScanningScreenEvent()
    internal object LocationError : ScanAndSecureScanningScreenEvent()
    internal object Close : ScanAndSecureScanningScreenEvent()
    internal object StopAndViewResults : ScanAndSecureScanningScreenEvent()
}
