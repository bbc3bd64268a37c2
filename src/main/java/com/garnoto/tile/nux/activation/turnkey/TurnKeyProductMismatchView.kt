package com.garnoto.tile.nux.activation.turnkey

import com.garnoto.tile.presenters.BaseMvpView

/**
 * Shown when the scanned product is not one of the product groups the user picked.
 */
interface TurnKeyProductMismatchView : BaseMvpView {
    fun showUnknownProduct()
    fun setTitle(title: String)
    fun showTileBrand()
    fun showPartnerBrand(title: String)
    fun showProductImage(url: String?)
    /** Closes the mismatch dialog (ProductMismatchClickListener, both answers). */
    fun dismissDialog()
    /** The user says the detected device is not theirs. */
    fun onNotMyDevice()
}
