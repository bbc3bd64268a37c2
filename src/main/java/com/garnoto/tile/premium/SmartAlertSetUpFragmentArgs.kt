/*
 * Parses a navigation Bundle into the three arguments of the smart-alert setup screen. Each
 * missing key falls back to a default: source becomes WELCOME_SCREEN, nodeId becomes null and
 * showProgressBar becomes false.
 */
package com.garnoto.tile.premium

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.garnoto.tile.premium.postpremium.EntryScreen
import java.io.Serializable

data class SmartAlertSetUpFragmentArgs(
    val source: EntryScreen = EntryScreen.WELCOME_SCREEN,
    val nodeId: String? = null,
    val showProgressBar: Boolean = false
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SmartAlertSetUpFragmentArgs {
            // The class loader is set so that Parcelable or Serializable values such as the
            // EntryScreen source can be unmarshalled.
            bundle.setClassLoader(SmartAlertSetUpFragmentArgs::class.java.classLoader)
            // If "source" is present but holds null, parsing throws IllegalArgumentException
            // rather than using the default. Because enums are Serializable, the type check on the
            // next line passes for an enum EntryScreen.
            val entryScreen: EntryScreen = if (bundle.containsKey("source")) {
                if (Parcelable::class.java.isAssignableFrom(EntryScreen::class.java) ||
                    Serializable::class.java.isAssignableFrom(EntryScreen::class.java)
                ) {
                    bundle.get("source") as EntryScreen?
                        ?: throw IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        EntryScreen::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                EntryScreen.WELCOME_SCREEN
            }
            // A key that is present but maps to null still yields null.
            val nodeId: String? = if (bundle.containsKey("node_id")) {
                bundle.getString("node_id")
            } else {
                null
            }
            val showProgressBar: Boolean = if (bundle.containsKey("show_progress_bar")) {
                bundle.getBoolean("show_progress_bar")
            } else {
                false
            }

            // Example: a Bundle holding only "show_progress_bar" = true gives (WELCOME_SCREEN,
            // null, true).
            return SmartAlertSetUpFragmentArgs(
                entryScreen, nodeId, showProgressBar
            )
        }
    }
}
