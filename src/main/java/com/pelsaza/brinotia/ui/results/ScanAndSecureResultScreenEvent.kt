/*
 * Lists the user actions and outcomes that the results screen can report, with the known and
 * unknown counts carried by the events that need them. Because the class is sealed, a when over
 * these events can be checked for exhaustiveness.
 */
package com.pelsaza.brinotia.ui.results

import com.pelsaza.brinotia.report.ScanAndSecureResult

sealed class ScanAndSecureResultScreenEvent {
    data class StartShowResults(val knownCount: Int, val unknownCount: Int) : ScanAndSecureResultScreenEvent()
    data class BackPress(val knownCount: Int, val unknownCount: Int) : ScanAndSecureResultScreenEvent()
    object Close : ScanAndSecureResultScreenEvent()
    data class EmailSummary(val scanAndSecureResult: ScanAndSecureResult) : ScanAndSecureResultScreenEvent()
    object TryAgain : ScanAndSecureResultScreenEvent()
    object NetworkError : ScanAndSecureResultScreenEvent()
    data class SafetyTips(val knownCount: Int, val unknownCount: Int) : ScanAndSecureResultScreenEvent()
    /**
     * This event also carries the product code that was tapped.
     */
    data class ProductClick(val knownCount: Int, val unknownCount: Int, val productCode: String) : ScanAndSecureResultScreenEvent()
}
