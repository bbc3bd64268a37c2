/*
 * Starts the manager's session when the states stream is subscribed; the disposable argument is
 * ignored.
 */
package com.pelsaza.brinotia.ui.scanning

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ScanningStartAction(
    private val owner: ScanAndSecureScanningViewModel
) : Consumer<Disposable> {
    override fun accept(t: Disposable?) {
        owner.brinoTiaManager.startSession()
    }
}
