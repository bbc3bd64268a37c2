/*
 * An event action that adds nothing; logReimburseMe's default extra.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.analytics.dcs.DcsEvent

val NoOpEventAction: (DcsEvent) -> Unit = { }
