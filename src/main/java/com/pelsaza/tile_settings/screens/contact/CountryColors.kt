package com.pelsaza.tile_settings.screens.contact

/**
 * Plain class, not a data class, so two instances with equal colors are not equal.
 */
class CountryColors(
	val backgroundColor: Long,
	val textColor: Long,
)
