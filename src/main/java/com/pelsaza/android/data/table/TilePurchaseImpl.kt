/*
 * Data-class purchase that starts out not uploaded; its equality also compares hasBeenUploaded.
 */
package com.pelsaza.android.data.table

data class TilePurchaseImpl(
    override val token: String,
    override val sku: String,
    override var hasBeenUploaded: Boolean = false
) : TilePurchase
