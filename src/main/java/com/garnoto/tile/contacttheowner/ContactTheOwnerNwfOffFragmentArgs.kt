package com.garnoto.tile.contacttheowner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * The one required argument of the contact-owner screens: where the flow was started from.
 */
data class ContactTheOwnerNwfOffFragmentArgs(
    val ctoSource: CtoSource,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // An enum is Serializable, so this branch always runs; the Parcelable one is Safe Args'
        // form for Parcelable types.
        if (Parcelable::class.java.isAssignableFrom(CtoSource::class.java)) {
            result.putParcelable("ctoSource", this.ctoSource as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CtoSource::class.java)) {
            result.putSerializable("ctoSource", this.ctoSource as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContactTheOwnerNwfOffFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(ContactTheOwnerNwfOffFragmentArgs::class.java.classLoader)
            val __ctoSource: CtoSource?
            if (bundle.containsKey("ctoSource")) {
                __ctoSource = bundle.get("ctoSource") as CtoSource?
                if (__ctoSource == null) {
                    throw IllegalArgumentException("Argument \"ctoSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"ctoSource\" is missing and does not have an android:defaultValue")
            }
            return ContactTheOwnerNwfOffFragmentArgs(__ctoSource)
        }
    }
}
