/*
 * Sets the ring screen's title and instruction texts. For actions 1 and 2 it instead posts a fixed
 * sequence of other runnables that switch the whole screen between its pre-find and post-find
 * looks. The product group picks the tile or partner wording and wraps it as a pre-find or
 * post-find instruction.
 */
package com.garnoto.tile.nux.postactivation

import com.garnoto.tile.R
import com.pelsaza.android.data.table.ProductGroup

class NuxPostActivationRingTileLabelRunnable(
    val fragment: NuxPostActivationRingTileFragment,
    val productGroup: ProductGroup,
    val action: Int
) : Runnable {

    /**
     * Defaults action to 4, which falls into the else branch and writes the post-find wake-up
     * instruction.
     */
    constructor(fragment: NuxPostActivationRingTileFragment, productGroup: ProductGroup)
            : this(fragment, productGroup, 4)

    override fun run() {
        when (action) {

            0 -> {
                val readyToUseInstruction = productGroup.getTextAccordingToProduct(
                    fragment.getString(R.string.nux_ring_your_tile),
                    fragment.getString(R.string.nux_ring_your_partner)
                )
                fragment.binding().title.text = readyToUseInstruction
            }

            1 -> {
                // Pre-find look, posted in this order: find button shown, pre-find text, icon
                // pulse on, ring animation stopped, find button enabled, progress bar hidden.
                fragment.runOnUiThread(NuxPostActivationRingTileRunnable(fragment, 3))
                fragment.runOnUiThread(NuxPostActivationRingTileLabelRunnable(fragment, productGroup, 3))
                fragment.runOnUiThread(NuxPostActivationRingTileRunnable(fragment, 2))
                fragment.runOnUiThread(NuxPostActivationRingTileRunnable(fragment, 0))
                fragment.runOnUiThread(NuxPostActivationRingTileButtonRunnable(fragment, true, 2))
                fragment.runOnUiThread(NuxPostActivationRingTileButtonRunnable(false, fragment, 3))
            }

            2 -> {
                // Post-find look, posted in this order: find button hidden, wake-up text, done
                // button enabled, icon pulse on, ring animation restarted, progress bar hidden.
                fragment.runOnUiThread(NuxPostActivationRingTileRunnable(fragment, 4))
                fragment.runOnUiThread(NuxPostActivationRingTileLabelRunnable(fragment, productGroup))
                fragment.runOnUiThread(NuxPostActivationRingTileButtonRunnable(fragment, true, 1))
                fragment.runOnUiThread(NuxPostActivationRingTileRunnable(fragment, 2))
                fragment.runOnUiThread(NuxPostActivationRingTileRunnable(fragment, 1))
                fragment.runOnUiThread(NuxPostActivationRingTileButtonRunnable(false, fragment, 3))
            }

            3 -> {
                val preFindInstruction =
                    fragment.context?.getString(R.string.tap_find_to_ring, productGroup.displayName) ?: ""
                fragment.binding().instruction.text = productGroup.getPreFindInstruction(preFindInstruction)
            }

            else -> {
                val wakeUpInstruction = productGroup.getTextAccordingToProduct(
                    fragment.getString(R.string.your_tile_is_awake),
                    fragment.getString(R.string.your_partner_is_awake)
                )
                fragment.binding().instruction.text = productGroup.getPostFindInstruction(wakeUpInstruction)
            }
        }
    }
}
