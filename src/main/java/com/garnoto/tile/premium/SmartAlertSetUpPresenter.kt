/*
 * Drives the smart alert setup screen. On create, it enables smart alerts by default for eligible
 * nodes and either lists them or moves straight on. Moving on picks one of three view navigations
 * from shipping address state, entry source, free battery availability and premium status. The
 * lateinit fields source, dcsTier and dcsDiscoveryPoint must be set before onCreate or
 * showNextScreen runs.
 */
package com.garnoto.tile.premium

import analytics.putAndLogEvent
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.data.table.Node
import com.pelsaza.mvx.BaseLifecyclePresenter
import com.garnoto.tile.batteryoptin.ShippingAddressOptInManager
import com.garnoto.tile.leftbehind.common.onbydefault.SmartAlertsOnByDefaultHelper
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SelectTileItem
import com.garnoto.tile.leftbehind.leftywithoutx.ui.DefaultOnEligibleTilesAdapter
import com.garnoto.tile.premium.postpremium.EntryScreen
import com.garnoto.tile.replacements.FreeBatteryManager
import com.garnoto.tile.subscription.SubscriptionDelegate

class SmartAlertSetUpPresenter(
    private val smartAlertsOnByDefaultHelper: SmartAlertsOnByDefaultHelper,
    val subscriptionDelegate: SubscriptionDelegate,
    val adapter: DefaultOnEligibleTilesAdapter,
    private val shippingAddressOptInManager: ShippingAddressOptInManager,
    private val freeBatteryManager: FreeBatteryManager
) : BaseLifecyclePresenter<SmartAlertSetUpView>() {

  lateinit var source: EntryScreen
  var entryNodeId: String? = null
  lateinit var dcsTier: String
  lateinit var dcsDiscoveryPoint: String

  var shouldShowProgress = false
  var defaultOnEligibleTiles: List<Node> = emptyList()

  fun showNextScreen() {
    val isAvailable = shippingAddressOptInManager.hasShippingAddress()
    val isTrEnabled = shippingAddressOptInManager.replacementsManager.isEnabled
    // An example where shipping is not skipped: an address exists but replacements are on, and the
    // entry is not the welcome screen. This gives false, so the free battery route cannot be
    // taken.
    val shouldSkipShipping = (isAvailable && !isTrEnabled) || source == EntryScreen.WELCOME_SCREEN
    if (shouldSkipShipping && freeBatteryManager.isFreeBatteryAvailable()) {
      view?.navigateToFreeBattery(source, entryNodeId)
    } else {
      // Reached when shipping isn't skipped or no free battery exists. Premium users go to
      // subscription with isFtuFlow false; everyone else goes to purchase.
      if (subscriptionDelegate.isPremium()) {
        view?.navigateToSubscription(source, entryNodeId, false)
      } else {
        view?.navigateToPremiumPurchase(source)
      }
    }
  }

  override fun onCreate() {
    // Progress shows only when it was requested and a free battery exists.
    if (shouldShowProgress && freeBatteryManager.isFreeBatteryAvailable()) {
      view?.showProgress()
    }

    // The returned list both decides whether this screen is skipped and supplies the adapter rows.
    defaultOnEligibleTiles = smartAlertsOnByDefaultHelper.enableForNodes(entryNodeId)
    if (defaultOnEligibleTiles.isEmpty()) {
      // If no node is set to opt into Smart Alerts, skip to next screen
      showNextScreen()
    } else {
      // There are eligible nodes to set Smart Alerts to on
      val eligibleTileIds = defaultOnEligibleTiles.map { it.id }.toTypedArray()
      logEvent("DID_REACH_SMART_ALERTS_SETUP_SCREEN") {
        putStringArray("eligible_tiles", eligibleTileIds)
        put("tier", dcsTier)
        put("discovery_point", dcsDiscoveryPoint)
      }

      val manageTilesEvent = Dcs.createEvent("SA_DID_REACH_MANAGE_TILES", "UserAction", "B")
      manageTilesEvent.bundle.putAndLogEvent("discovery_point", dcsDiscoveryPoint, manageTilesEvent)

      adapter.apply {
        // The items are replaced rather than appended, and the redraw is requested before
        // eventSource is set to the enum name.
        items.clear()
        items.addAll(defaultOnEligibleTiles.map { SelectTileItem.EligibleTileItem(it.id, it.name) })
        notifyDataSetChanged()
        eventSource = source.name
      }
      view?.showEligibleTiles()
    }

  }
}
