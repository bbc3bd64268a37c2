/*
 * Wraps the status text shown on a node card.
 */
package com.garnoto.tile.homescreen.v2

data class StatusViewState(val text: String)
