/*
 * Builds navigation actions from the smart alert setup screen to the shipping address and all-set
 * destinations. Callers use the two companion factories, which return private data classes
 * implementing NavDirections; the navigation component then reads each action id and argument
 * Bundle from them. Both bundles share the keys "source" and "node_id" and differ only in their
 * boolean flag.
 */
package com.garnoto.tile.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import com.garnoto.tile.premium.postpremium.EntryScreen
import java.io.Serializable

class SmartAlertSetUpFragmentDirections private constructor() {
  private data class NavToShippingAddress(
    val showProgressBar: Boolean = false,
    val source: EntryScreen = EntryScreen.WELCOME_SCREEN,
    val nodeId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.nav_to_shipping_address

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("show_progress_bar", this.showProgressBar)
        // The bundle method is chosen by EntryScreen's class: Parcelable is checked before
        // Serializable, and if it is neither, no "source" key is written at all.
        if (Parcelable::class.java.isAssignableFrom(EntryScreen::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EntryScreen::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        // A null nodeId still writes the "node_id" key, holding null.
        result.putString("node_id", this.nodeId)
        return result
      }
  }

  private data class NavToAllSet(
    val addressAdded: Boolean = false,
    val source: EntryScreen = EntryScreen.WELCOME_SCREEN,
    val nodeId: String? = null
  ) : NavDirections {
    override fun getActionId(): Int = R.id.nav_to_all_set

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("address_added", this.addressAdded)
        if (Parcelable::class.java.isAssignableFrom(EntryScreen::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EntryScreen::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        }
        result.putString("node_id", this.nodeId)
        return result
      }
  }

  companion object {
    /**
     * The parameter order differs from the constructor, so the factory reorders them; for example,
     * navToShippingAddress(source, null, true) yields showProgressBar = true.
     */
    fun navToShippingAddress(
      source: EntryScreen = EntryScreen.WELCOME_SCREEN,
      nodeId: String? = null,
      showProgressBar: Boolean = false
    ): NavDirections = NavToShippingAddress(showProgressBar, source, nodeId)

    /**
     * Same reordering as above, with addressAdded in place of showProgressBar.
     */
    fun navToAllSet(
      source: EntryScreen = EntryScreen.WELCOME_SCREEN,
      nodeId: String? = null,
      addressAdded: Boolean = false
    ): NavDirections = NavToAllSet(addressAdded, source, nodeId)
  }
}
