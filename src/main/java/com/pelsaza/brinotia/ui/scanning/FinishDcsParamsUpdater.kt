/*
 * Copies the scan count from each emitted scanning data into the parameters that
 * logDidFinishAlgorithm later reports.
 */
package com.pelsaza.brinotia.ui.scanning

import io.reactivex.functions.Consumer

internal class FinishDcsParamsUpdater(
    private val owner: ScanAndSecureScanningViewModel
) : Consumer<ScanningData> {
    override fun accept(data: ScanningData) {
        owner.didFinishDcsParams.scanCount = data.scansCompleted
    }
}
