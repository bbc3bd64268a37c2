/*
 * Screen contract for the post-activation step, which presenters and listeners call to show
 * progress, errors, product details and names, and to finish with the tile uuid.
 */
package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.presenters.BaseMvpView

interface TurnKeyActivatedView: BaseMvpView {
    fun showProgress()
    fun showErrorMessage(errorRes: Int)
    fun showActivatedTile(tileId: String)
    fun showProductDetails(productCode: String, productGroupCode: String)
    fun showTileName(tileName: String)
    fun showProductName(productName: String)
    fun finishActivation(tileUuid: String)
}
