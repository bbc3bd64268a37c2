/*
 * Models the results screen's states: loaded content, updating, or one of two errors grouped under
 * Error so they can be matched together.
 */
package com.pelsaza.brinotia.ui.results

import com.pelsaza.brinotia.report.ScanAndSecureResult

sealed class ScanResultsViewState {
    data class ScanResultsContent(
        val result: ScanAndSecureResult
    ) : ScanResultsViewState()

    object UpdatingResults: ScanResultsViewState()

    sealed class Error : ScanResultsViewState() {
        object MinimumNumberScansNotReachedError : Error()
        object NetworkError : Error()
    }
}
