/*
 * Sets the action upgrade on a given analytics event's bundle.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

val UpgradeEventAction: (DcsEvent) -> Unit = { it.bundle.put("action", "upgrade") }
