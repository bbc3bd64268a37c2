/*
 * Holds the file-level byte array that ArFeatureManager hex-encodes for its sts_iv default.
 */
@file:JvmName("ArFeatureManagerKt")

package com.garnoto.tile.ar

internal val STS_IV = byteArrayOf()
