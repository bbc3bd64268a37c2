/*
 * Analytics payload for the reimburse-me button: it adds action "reimburse_me" and the presenter's
 * coverage start date, which stays empty until an eligibility date arrives.
 */
package com.garnoto.tile.lir.basic

import com.pelsaza.android.analytics.dcs.DcsEvent

@Suppress("ClassName")
internal class OnActionReimbursementEvent(private val presenter: LirBasicReimburseMePresenter)
    : (DcsEvent) -> Unit {
    override fun invoke(event: DcsEvent) {
        event.put("coverage_start_date", presenter.coverageStartDate)
        event.put("action", "reimburse_me")
    }
}
