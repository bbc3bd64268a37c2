/*
 * The badge flags of a home node row: showMurninButton and sharingActive.
 */
package com.garnoto.tile.homescreen.v2

data class BadgeViewState(
    val showMurninButton: Boolean,
    val sharingActive: Boolean,
)
