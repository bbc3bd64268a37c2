/*
 * Runs one step of the post-activation choice for a turn-key Tile. Mode 0 groups the catalog's
 * archetypes for the product code. If there is exactly one group with exactly one archetype, it
 * uploads that archetype's code as the Tile image and hands control to a
 * ContinueToPostActivationListener. Otherwise it posts a mode-1 copy of itself to the presenter's
 * UI handler. Mode 1 asks the view, if any, to show product details.
 */
package app.nux.callbacks

import com.pelsaza.productcatalog.groupArchetypesByGroup
import com.garnoto.tile.nux.activation.turnkey.ContinueToPostActivationListener
import com.garnoto.tile.nux.activation.turnkey.TurnKeyActivatedPresenter

class ActivatedPresenterRunnable(
    val presenter: TurnKeyActivatedPresenter,
    val productCode: String,
    val tileUuid: String,
    val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val groupedArchetypes = presenter.productCatalog.groupArchetypesByGroup(productCode)
                // Example: one group with one archetype takes the upload path and returns. One
                // group with two archetypes, or two groups, falls through to the product-details
                // post.
                if (groupedArchetypes.size == 1) {
                    val groupedArchetypesList = groupedArchetypes.entries.iterator().next().value
                    val hasSingleArchetype = groupedArchetypesList.size == 1

                    if (hasSingleArchetype) {
                        presenter.tilesDelegate.uploadTileImage(
                            ContinueToPostActivationListener(presenter, tileUuid),
                            null,
                            tileUuid,
                            null,
                            groupedArchetypesList[0].code
                        )
                        return
                    }
                }
                // The view is touched only in mode 1, which runs when the UI handler processes
                // this post, not inside this call.
                presenter.uiHandler.post(ActivatedPresenterRunnable(presenter, productCode, tileUuid, 1))
            }
            else -> {
                presenter.view?.showProductDetails(productCode, tileUuid)
            }
        }
    }
}
