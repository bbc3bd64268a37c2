package com.pelsaza.tile_settings.screens.contact

/**
 * regionCode is also the region used to look up name; code is 0 when that region is not in
 * phoneNumberUtil.f.
 */
data class Country(
	val regionCode: String, // E.g. "US"
	val code: Int,          // E.g. 1 (for US)
	val name: String        // E.g. "United States"
)
