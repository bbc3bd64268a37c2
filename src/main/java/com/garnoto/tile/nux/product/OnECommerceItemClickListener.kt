/*
 * Callback run when the e-commerce item's button is tapped.
 */
package com.garnoto.tile.nux.product

interface OnECommerceItemClickListener {
    fun onItemClick()
}
