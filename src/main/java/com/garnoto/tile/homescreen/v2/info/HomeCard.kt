/*
 * Identifies one home-screen card by an id, with a type code that picks its view.
 */
package com.garnoto.tile.homescreen.v2.info

data class HomeCard(val id: String, val type: Int)
