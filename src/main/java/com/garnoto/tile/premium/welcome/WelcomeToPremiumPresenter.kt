/*
 * Presenter for the welcome-to-premium screen. On each bind it picks one of three view states and
 * logs that the screen was reached. It logs a next action when continue is pressed. Both events
 * carry the same name, discovery point and current subscription tier.
 */
package com.garnoto.tile.premium.welcome

import com.garnoto.tile.lir.LirManager
import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.garnoto.tile.tiles.TilesDelegate
import com.pelsaza.android.analytics.dcs.logEvent
import javax.inject.Inject

class WelcomeToPremiumPresenter @Inject constructor(
        private val lirManager: LirManager,
        private val subscriptionDelegate: SubscriptionDelegate,
        private val tilesDelegate: TilesDelegate
): BaseMvpPresenter<WelcomeToPremiumView>() {

    override fun bindView(view: WelcomeToPremiumView) {
        super.bindView(view)
        val isLirOn = lirManager.isLirFeatureEnabled()
        // Checks run in order: unsynced tiles win even when LIR is on; with tiles synced, LIR on
        // shows the active state, otherwise the setup prompt appears.
        if (!tilesDelegate.isUserTilesSynced()) {
            view.showNoTiles()
        } else if (isLirOn) {
            view.showLirActive()
        } else {
            this.view?.showSetupPremiumPrompt()
        }
        // Logged on every bind, so a rebind logs the event again.
        logEvent("DID_REACH_WELCOME_TO_PREMIUM_SCREEN") {
            bundle.put("name", "set_up_premium")
            bundle.put("tier", subscriptionDelegate.getSubscription().tier.dcsName)
            bundle.put("discovery_point", "sa_auto_on_welcome_screen")
        }
    }

    /**
     * The welcome screen's continue button (nux/postactivation/NuxPostActivationClickListener 4):
     * logs the next action.
     */
    fun onContinueClicked() {
        logDidTakeAction()
    }

    fun logDidTakeAction() {
        logEvent("DID_TAKE_ACTION_WELCOME_TO_PREMIUM_SCREEN") {
            bundle.put("name", "set_up_premium")
            bundle.put("action", "next")
            bundle.put("tier", subscriptionDelegate.getSubscription().tier.dcsName)
            bundle.put("discovery_point", "sa_auto_on_welcome_screen")
        }
    }
}
