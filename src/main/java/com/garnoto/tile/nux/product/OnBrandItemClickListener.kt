package com.garnoto.tile.nux.product

import com.pelsaza.android.data.table.Brand

/**
 * Callback interface for receiving user interaction with the item view
 */
interface OnBrandItemClickListener {

    fun onBrandClicked(brand: Brand)

    fun onLinkHaveATilePlusClicked()

    fun onActivateLabelClicked()

    fun onShopNowClicked()

    /**
     * The adapter checks this on every bind of the Tile row to enable or disable the
     * activate-label button.
     */
    fun isActivationInProgress(): Boolean
}
