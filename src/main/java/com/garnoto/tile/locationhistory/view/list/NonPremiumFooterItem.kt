/*
 * Builds the location-history list footer that offers the premium purchase. Its ViewHolder carries
 * the purchase launcher, the fragment manager and the origin screen needed when the button is
 * tapped. A tap opens the purchase screen directly when the "should_skip_premium_modal" feature is
 * enabled; otherwise it shows a PremiumModal. Binding sets no data, and isSameContent matches any
 * other footer of this type.
 */
package com.garnoto.tile.locationhistory.view.list

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import butterknife.OnClick
import com.garnoto.tile.R
import com.garnoto.tile.premium.PremiumModal
import com.garnoto.tile.premium.PurchaseLauncher
import com.garnoto.tile.views.recyclerview.RvItem
import com.garnoto.tile.views.recyclerview.RvViewHolder
import com.pelsaza.utils.android.findActivity

class NonPremiumFooterItem : BaseFooterType<NonPremiumFooterItem.ViewHolder>() {
    class ViewHolder(v: View?, val purchaseLauncher: PurchaseLauncher, val fragmentManager: FragmentManager, val screen: String) : RvViewHolder(v) {
        init {
            ButterKnife.bind(this, itemView)
        }

        @OnClick(R.id.btn_view_history) fun onViewHistoryClick() {
            // The activity is found from the item view and cast to FragmentActivity for the
            // purchase launcher.
            val activity = findActivity(itemView) as FragmentActivity
            if (purchaseLauncher.lirFeatureManager.isFeatureEnabled("should_skip_premium_modal")) {
                purchaseLauncher.launchPurchaseScreenWithProtect(activity, screen, "location_history")
            } else {
                // The modal receives the holder's screen as its origin and is shown with its class
                // name as the fragment tag.
                PremiumModal.newInstance(
                        R.string.location_history,
                        R.string.premium_modal_description_location_history,
                        "location_history",
                        screen,
                        "location_history",
                        false)
                        .show(fragmentManager, "com.garnoto.tile.premium.PremiumModal")
            }
        }
    }

    override fun getViewType(): Int {
        return 4
    }

    override fun bindViewHolder(viewHolder: ViewHolder) {
        val holder: ViewHolder = viewHolder
    }

    /**
     * Equality is by type only, since the footer holds no fields, so any two NonPremiumFooterItems
     * count as the same content.
     */
    override fun isSameContent(item: RvItem<*>?): Boolean {
        return item  is NonPremiumFooterItem
    }
}
