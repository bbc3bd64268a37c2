/*
 * The screen contract for the smart alert setup presenter: show progress or eligible tiles, and
 * the three onward navigations.
 */
package com.garnoto.tile.premium

import com.garnoto.tile.premium.postpremium.EntryScreen
import com.garnoto.tile.presenters.BaseMvpView

interface SmartAlertSetUpView : BaseMvpView {
    fun showProgress()
    fun navigateToFreeBattery(source: EntryScreen, entryNodeId: String?)
    fun navigateToSubscription(source: EntryScreen, entryNodeId: String?, isFtuFlow: Boolean)
    fun navigateToPremiumPurchase(source: EntryScreen)
    fun showEligibleTiles()
}
