/*
 * Groups the icon, find button, status, address, last-seen, subtitle and action-link states that a
 * node card binds.
 */
package com.garnoto.tile.homescreen.v2

data class TileViewState(
    val iconViewState: IconViewState,
    val findButtonViewState: FindButtonViewState,
    val statusViewState: StatusViewState,
    val addressViewState: AddressViewState,
    val lastSeenViewState: LastSeenViewState,
    val subtitle: String,
    val actionLinkState: ActionLinkState
)
