/*
 * Records subscription and purchase events to remote logging, building one fresh bundle per call.
 * Most events go through logSubscription, but the purchase database dump goes to the
 * VERBOSE_SUBSCRIPTION channel through logEvent. Purchase fields are written by the shared
 * putPurchaseDetails, so purchase events use the same keys.
 */
package com.garnoto.tile.subscription

import com.google.gson.Gson
import com.garnoto.tile.analytics.RemoteLogging
import com.pelsaza.android.analytics.Channel
import com.pelsaza.android.data.table.Subscription
import com.pelsaza.android.data.table.TilePurchase
import com.pelsaza.utils.TileBundle

class SubscriptionLogger(
    val remoteLogging: RemoteLogging,
    gson: Gson
) {

    companion object {
        /**
         * Writes sku, token and upload flag under these keys into the caller's bundle; logPurchase
         * uses it to fill its own bundle.
         */
        fun putPurchaseDetails(bundle: TileBundle, purchase: TilePurchase) {
            bundle.put("purchase_sku", purchase.sku)
            bundle.put("purchase_token", purchase.token)
            bundle.put("purchase_uploaded", purchase.hasBeenUploaded)
        }
    }

    fun logPurchaseClick(sku: String, purchaseScreen: String?) {
        val bundle = TileBundle()
        // The nullable screen goes in through a MutableMap<String, Any?> view of the bundle, not
        // through put directly.
        bundle.put("purchase_sku", sku)
        (bundle as MutableMap<String, Any?>).put("purchase_screen", purchaseScreen)
        remoteLogging.logSubscription("purchase_click", bundle)
    }

    fun logPurchaseDbContents(reason: String?, purchases: List<TilePurchase?>) {
        val bundle = TileBundle()
        // The whole list, nulls included, is logged as one string from List.toString, so a list
        // holding one null logs "[null]"; the reason may be null.
        bundle.put("purchases", purchases.toString())
        (bundle as MutableMap<String, Any?>).put("reason", reason)
        remoteLogging.logEvent(Channel.VERBOSE_SUBSCRIPTION,"purchase_db_contents", bundle)
    }

    fun logAcknowledge(responseCode: Int, token: String) {
        val bundle = TileBundle()
        bundle.put("purchase_token", token)
        bundle.put("response_code", responseCode)
        remoteLogging.logSubscription("acknowledge", bundle)
    }

    fun logPurchase(purchase: TilePurchase) {
        val bundle = TileBundle()
        putPurchaseDetails(bundle, purchase)
        remoteLogging.logSubscription("purchase", bundle)
    }

    fun logSubscriptionChanged(subscription: Subscription?) {
        val bundle = TileBundle()
        (bundle as MutableMap<String, Any?>).put("tier", subscription?.tier?.dcsName)
        // With no subscription, tier is stored as null and is_premium as false.
        bundle.put("is_premium", subscription?.isPremium ?: false)
        remoteLogging.logSubscription("subscription_changed", bundle)
    }
}
