/*
 * Holds an action link's shown text together with its ActionLinkType.
 */
package com.garnoto.tile.homescreen.v2

data class ActionLinkState(
    val text: String,
    val type: ActionLinkType
)
