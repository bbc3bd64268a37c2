package com.pelsaza.tile_settings.viewmodels.accounts

import com.garnoto.tile.R

/**
 * A drawable or string resource and the semantics tag of the view that shows it.
 */
data class TaggedRes(
    val resId: Int,
    val tag: String
)

/**
 * One row of a bottom sheet: its icon and its text.
 */
data class BottomSheetRow(
    val icon: TaggedRes,
    val text: TaggedRes
)

/**
 * What the manage account bottom sheet shows.
 */
sealed class AccountBottomSheetItem {

    object None : AccountBottomSheetItem()

    /**
     * Asks to disconnect Facebook from the account.
     */
    object FacebookBottomSheet : AccountBottomSheetItem() {
        val items: List<BottomSheetRow> = listOf(
            BottomSheetRow(
                icon = TaggedRes(R.drawable.com_facebook_button_icon, "facebook_icon"),
                text = TaggedRes(R.string.disconnect_facebook, "disconnect_facebook")
            )
        )
    }
}
