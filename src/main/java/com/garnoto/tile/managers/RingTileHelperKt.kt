/*
 * Exposes RingTileHelper's fully qualified class name as a static Java field.
 */
@file:JvmName("RingTileHelperKt")

package com.garnoto.tile.managers

@JvmField val ringTileHelperClassName: String = RingTileHelper::class.java.getName()
