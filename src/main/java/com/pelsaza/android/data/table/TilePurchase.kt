/*
 * A purchase record whose token and sku are fixed; only the upload flag can change.
 */
package com.pelsaza.android.data.table

interface TilePurchase {
    val token: String
    val sku: String
    var hasBeenUploaded: Boolean
}
