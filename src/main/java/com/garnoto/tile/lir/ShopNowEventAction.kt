/*
 * Sets the action shop_now on an analytics event's bundle.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

val ShopNowEventAction: (DcsEvent) -> Unit = { it.bundle.put("action", "shop_now") }
