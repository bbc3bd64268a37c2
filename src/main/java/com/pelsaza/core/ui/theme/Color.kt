/*
 * Shared ARGB color constants that the theme builds its palettes from. primaryBlue and accentBlue
 * hold the same value.
 */
package com.pelsaza.core.ui.theme

import androidx.compose.ui.graphics.Color

val primaryBlue = Color(0xFF03B0B6)

val lightBlueGray = Color(0xFFE5E5E5)

val palePeach = Color(0xFFF8F8F7)

val darkNavy = Color(0xFF2FACA4)

val mediumGray = Color(0xFF65E0A4)

val paleBlue = Color(0xFFD8D8D8)

val accentBlue = Color(0xFF03B0B6)

val slateGray = Color(0xFF7FF1A4)

val deepGreen = Color(0xFF2FBCA4)

val darkGreen = Color(0xFF2F7DA4)
