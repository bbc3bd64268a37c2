/*
 * Builds the navigation action from the notify-when-found-on screen to the universal contact
 * screen, carrying its arguments. The public constructor fixes canShowSkip to true. getArguments
 * packs every field into a new Bundle under fixed string keys on each call.
 */
package com.garnoto.tile.contacttheowner

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.garnoto.tile.R
import com.pelsaza.tile_settings.fragments.contact.UniversalContactScreenDcsContext
import java.io.Serializable

internal class ContactTheOwnerNwfOnFragmentDirections {

    /**
     * Data class equality compares all six fields, including canShowSkip, which callers cannot
     * choose because this constructor is private.
     */
    data class ActionContactTheOwnerNwfOnFragmentToUniversalContactFragment2 private constructor(
        val tileUuid: String?,
        val titleOverride: String?,
        val instructionOverride: String?,
        val actionButtonLabel: String?,
        val canShowSkip: Boolean,
        val dcsContext: UniversalContactScreenDcsContext?
    ) :

        NavDirections {

        // The skip option is always shown for this action.
        constructor(
            tileUuid: String?,
            titleOverride: String?,
            instructionOverride: String?,
            actionButtonLabel: String?,
            dcsContext: UniversalContactScreenDcsContext?
        ) : this(tileUuid, titleOverride, instructionOverride, actionButtonLabel, true, dcsContext)

        override fun getActionId(): Int =
            R.id.action_contactTheOwnerNwfOnFragment_to_universalContactFragment2

        override fun getArguments(): Bundle =
            Bundle().apply {
                putString("tile_uuid", tileUuid)
                putString("title_override", titleOverride)
                putString("instruction_override", instructionOverride)
                putString("action_button_label", actionButtonLabel)
                putBoolean("can_show_skip", canShowSkip)
                // The put call is picked by checking at runtime which interface the context class
                // implements; if it is neither Parcelable nor Serializable, no dcs_context entry
                // is written. A null dcsContext is stored as a null value under the key.
                if (Parcelable::class.java.isAssignableFrom(UniversalContactScreenDcsContext::class.java)) {
                    putParcelable("dcs_context", dcsContext as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(UniversalContactScreenDcsContext::class.java)) {
                    putSerializable("dcs_context", dcsContext as Serializable?)
                }
            }
    }
}
