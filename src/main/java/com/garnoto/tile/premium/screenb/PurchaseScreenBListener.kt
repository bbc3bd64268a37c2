package com.garnoto.tile.premium.screenb

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.premium.PurchaseAnalyticsLogger

/**
 * Scroll listener of purchase screen B. It lifts the purchase button container (a shadow) once
 * the list has scrolled, and remembers how far the user scrolled, which [send] reports when the
 * screen closes.
 */
class PurchaseScreenBListener(
    private val purchaseAnalyticsLogger: PurchaseAnalyticsLogger
) : RecyclerView.OnScrollListener() {

    var buttonContainer: View? = null

    private var scrolledToBottom = false

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        buttonContainer?.elevation = if (recyclerView.canScrollVertically(-1)) ELEVATION else 0f
        if (!recyclerView.canScrollVertically(1)) {
            scrolledToBottom = true
        }
    }

    fun send(
        premiumTier: String?,
        paymentType: String?,
        originScreen: String?,
        discoveryPoint: String?,
        purchaseScreenType: String?
    ) {
        purchaseAnalyticsLogger.createPurchaseEvent(
            "DID_SCROLL_PREMIUM_PURCHASE_SCREEN",
            originScreen,
            discoveryPoint,
            purchaseScreenType,
            null
        ).apply {
            put("premium_tier", premiumTier)
            put("payment_type", paymentType)
            putBoolean("scrolled_to_bottom", scrolledToBottom)
            send()
        }
    }

    companion object {
        private const val ELEVATION = 8f
    }
}
