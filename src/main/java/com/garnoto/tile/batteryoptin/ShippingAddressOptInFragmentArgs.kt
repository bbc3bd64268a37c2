/*
 * Holds the three arguments of the shipping address opt-in screen and rebuilds them from a
 * navigation Bundle. fromBundle reads each snake_case key if it is present and otherwise uses the
 * same default as the constructor, so a missing key and a default argument give equal results.
 */
package com.garnoto.tile.batteryoptin

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garnoto.tile.premium.postpremium.EntryScreen
import java.io.Serializable

/**
 * Args passed to address opt in screen
 */
data class ShippingAddressOptInFragmentArgs(
    val source: EntryScreen = EntryScreen.BANNER,
    val nodeId: String? = null,
    val showProgressBar: Boolean = false
) : NavArgs {

    /**
     * Mixes the three fields with the multiplier 31, starting from showProgressBar as 1 or 0;
     * these are the same fields the generated equals compares, so equal args hash alike.
     */
    override fun hashCode(): Int {
        var result = if (showProgressBar) 1 else 0
        result = 31 * result + source.hashCode()
        result = 31 * result + (nodeId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ShippingAddressOptInFragmentArgs(showProgressBar=$showProgressBar, source=$source, nodeId=$nodeId)"

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): ShippingAddressOptInFragmentArgs {
            // Set before any read so that the source value can be unmarshalled with this app's
            // class loader.
            bundle.setClassLoader(ShippingAddressOptInFragmentArgs::class.java.classLoader)
            val __showProgressBar : Boolean
            if (bundle.containsKey("show_progress_bar")) {
                __showProgressBar = bundle.getBoolean("show_progress_bar")
            } else {
                __showProgressBar = false
            }
            val __source : EntryScreen?
            if (bundle.containsKey("source")) {
                // A source of a type that is neither Parcelable nor Serializable throws, and a
                // present but null value is rejected, while an absent key gives BANNER.
                if (Parcelable::class.java.isAssignableFrom(EntryScreen::class.java) ||
                        Serializable::class.java.isAssignableFrom(EntryScreen::class.java)) {
                    __source = bundle.get("source") as EntryScreen?
                } else {
                    throw UnsupportedOperationException(EntryScreen::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__source == null) {
                    throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            } else {
                __source = EntryScreen.BANNER
            }
            val __nodeId : String?
            if (bundle.containsKey("node_id")) {
                // A present key holding null yields null, the same as an absent key.
                __nodeId = bundle.getString("node_id")
            } else {
                __nodeId = null
            }
            return ShippingAddressOptInFragmentArgs(__source, __nodeId, __showProgressBar)
        }
    }
}
