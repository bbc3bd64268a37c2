/*
 * Callback with a single action hook, which the adapter passes to the card presenters and views.
 */
package com.garnoto.tile.homescreen.v2.info

interface HomeCardListener {
    fun onCardAction()
}
