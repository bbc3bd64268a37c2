/*
 * Copies each completion value from the states stream into the view model's didComplete field.
 */
package com.pelsaza.brinotia.ui.scanning

import io.reactivex.functions.Consumer

internal class DidCompleteObserver(
    private val owner: ScanAndSecureScanningViewModel
) : Consumer<Boolean> {
    override fun accept(didComplete: Boolean) {
        owner.didComplete = didComplete
    }
}
