package com.garnoto.tile.premium.postpremium

import com.garnoto.tile.presenters.BaseMvpPresenter
import com.garnoto.tile.subscription.SubscriptionDelegate
import com.pelsaza.android.analytics.dcs.logEvent

/**
 * The last post-premium step: tells the user the set-up is done (and that the shipping address
 * was added, when it was) and closes the flow on done.
 */
class PostPremiumAllSetPresenter(
    private val subscriptionDelegate: SubscriptionDelegate
) : BaseMvpPresenter<PostPremiumAllSetView>() {

    lateinit var source: EntryScreen

    fun start(view: PostPremiumAllSetView, source: EntryScreen, addressAdded: Boolean) {
        bindView(view)
        this.source = source
        if (addressAdded) {
            view.showAddressAdded()
        }
        logEvent("DID_REACH_ALL_SET_SCREEN") {
            bundle.put("tier", subscriptionDelegate.getSubscription().tier.dcsName)
            bundle.put("discovery_point", source.dcsDiscoveryPoint)
        }
    }

    fun onDoneClicked() {
        logEvent("DID_TAKE_ACTION_ALL_SET_SCREEN") {
            bundle.put("action", "done")
            bundle.put("tier", subscriptionDelegate.getSubscription().tier.dcsName)
            bundle.put("discovery_point", source.dcsDiscoveryPoint)
        }
        view?.finishFlow()
    }
}
