/*
 * Builds the navigation action from the shipping address opt-in screen to the all set screen.
 * navToAllSet wraps its four values in NavToAllSet, whose getArguments packs them into a Bundle
 * for the action id R.id.nav_to_all_set.
 */
package com.garnoto.tile.batteryoptin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import com.garnoto.tile.premium.postpremium.EntryScreen
import java.io.Serializable

object ShippingAddressOptInFragmentDirections {
    private data class NavToAllSet(
        val showProgressBar: Boolean = false,
        val source: EntryScreen = EntryScreen.SETTING_SCREEN,
        val nodeId: String? = null,
        val addressAdded: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.nav_to_all_set
                /**
                 * The keys match those read by ShippingAddressOptInFragmentArgs.fromBundle, plus
                 * address_added, which that reader ignores; if EntryScreen is neither Parcelable
                 * nor Serializable, source is left out and the reader falls back to BANNER.
                 */
                @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("show_progress_bar", this.showProgressBar)
            if (Parcelable::class.java.isAssignableFrom(EntryScreen::class.java)) {
                result.putParcelable("source", this.source as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(EntryScreen::class.java)) {
                result.putSerializable("source", this.source as Serializable)
            }
            result.putString("node_id", this.nodeId)
            result.putBoolean("address_added", this.addressAdded)
            return result
        }
    }

    /**
     * The default source here is SETTING_SCREEN, while the args class uses BANNER when no source
     * is given.
     */
    @JvmStatic
    fun navToAllSet(
        showProgressBar: Boolean = false,
        source: EntryScreen = EntryScreen.SETTING_SCREEN,
        nodeId: String? = null,
        addressAdded: Boolean = false
    ): NavDirections = NavToAllSet(showProgressBar, source, nodeId, addressAdded)
}
