/*
 * Screen operations the intro click listener calls through the presenter's view for scan, buy and
 * help.
 */
package com.garnoto.tile.nux.intro

interface NuxIntroView {
    fun showScanScreen()
    fun showBuyTileScreen()
    fun showHelpScreen()
}
