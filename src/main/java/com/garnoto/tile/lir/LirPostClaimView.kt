/*
 * Lists the callbacks the presenter uses to fill the claim screen.
 */
package com.garnoto.tile.lir

interface LirPostClaimView {
    fun showClaimImage(source: LirScreenId)
    fun linkHelpCenter()
}
