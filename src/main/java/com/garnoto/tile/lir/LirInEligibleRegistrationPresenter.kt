/*
 * Attaches the not-available screen's view and logs its reach event with the days since
 * activation; back presses go to the navigator's navigateUp.
 */
package com.garnoto.tile.lir

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.pelsaza.android.analytics.dcs.logTileEvent

class LirInEligibleRegistrationPresenter(
    private val navigator: LirNavigator,
    private val userId: String?
) : BaseMvpPresenter<LirInEligibleRegistrationView>() {

    fun bindView(view: LirInEligibleRegistrationView, days: Int) {
        super.attachView(view)
        logTileEvent(userId, "LIC_DID_REACH_BASIC_PROTECTION_NOT_AVAILABLE_SCREEN") {
            putInt("days_since_activation", days)
        }
    }

    fun navigateBack() {
        navigator.navigateUp()
    }
}
