/*
 * Wraps the text of a last-seen line as a single String.
 */
package com.garnoto.tile.homescreen.v2

data class LastSeenViewState(val text: String)
