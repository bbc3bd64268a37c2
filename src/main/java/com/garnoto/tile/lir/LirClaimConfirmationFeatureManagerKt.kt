/*
 * Holds the country codes accepted for claim confirmation, currently only the US code.
 */
@file:JvmName("LirClaimConfirmationFeatureManagerKt")

package com.garnoto.tile.lir

import java.util.Locale

val supportedCountries = setOf(Locale.US.country)
