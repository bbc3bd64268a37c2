/*
 * Sets the action edit_photo on an analytics event, used when retaking photos.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

val EditPhotoEventAction: (DcsEvent) -> Unit = {
    it.bundle.put("action", "edit_photo")
}
