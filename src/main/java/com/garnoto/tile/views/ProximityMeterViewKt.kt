/*
 * Shared timing and the default ring count for ProximityMeterView.
 */
@file:JvmName("ProximityMeterViewKt")

package com.garnoto.tile.views

val ANIMATION_DURATION = 250L
val dotDelay = 250
val defaultDotCount = 3
