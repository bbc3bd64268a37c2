package com.garnoto.tile.peltedor

/**
 * What the share option of the details sheet shows: nothing for a node that can't be shared, or
 * the share label, the first shared user's name and the count of shared users.
 */
sealed class ShareOptionViewState {

    object Unsharable : ShareOptionViewState()

    data class Sharable(
        val showUnlimitedSharing: Boolean,
        val isSharedWithUser: Boolean,
        val sharedUserName: String,
        val sharedUserCount: Int,
        val showSharedUser: Boolean
    ) : ShareOptionViewState()
}
