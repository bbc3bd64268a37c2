/*
 * Holds a background color and a text color together as one value.
 */
package com.pelsaza.tile_settings.screens.contact

import androidx.compose.ui.graphics.Color

class CountryColors(
	val backgroundColor: Color,
	val textColor: Color,
)
