/*
 * Gives TrustedPlace a getName extension that resolves its display name through TrustedPlaceHelper
 * with the application context.
 */
package com.garnoto.tile.trustedplace

import com.garnoto.tile.TileApplication
import com.pelsaza.android.data.table.TrustedPlace

fun TrustedPlace.getName(): String? {

    val context = TileApplication.instance.applicationContext

    return TrustedPlaceHelper.getTrustedPlaceName(context, this)
}
