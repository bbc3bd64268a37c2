/*
 * Adds to an analytics event whether the terms were agreed, reading the flag BasicLegalPresenter
 * stores after a successful submit. The flag defaults to false.
 */
package com.garnoto.tile.lir.basic

import com.pelsaza.android.analytics.dcs.DcsEvent

internal class TosAgreementAction(
    private val presenter: BasicLegalPresenter
) : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.putBoolean(
            "agreed_to_tos_and_pp",
            presenter.sharedPreferences.getBoolean("lir_tos_agreement", false)
        )
    }
}
