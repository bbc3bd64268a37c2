/*
 * Reports a tap on the service warranty terms through the presenter's opt-in analytics event.
 */
package com.garnoto.tile.lir.basic

internal class ServiceWarrantyTermsClick(private val presenter: BasicLegalPresenter) : () -> Unit {
    override fun invoke() {
        presenter.logBasicDcsEvent("service_warranty_terms")
    }
}
