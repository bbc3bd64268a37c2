/*
 * Material typography for the app. body1 and button are 16sp with Normal and Medium weight, and h5
 * is a centered 24sp W700 heading. Styles not passed keep the Typography defaults.
 */
package com.pelsaza.core.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

private val regularStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Normal
)

private val mediumStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight.Medium
)

private val headingStyle = TextStyle(
    fontSize = 24.sp,
    fontWeight = FontWeight.W700,
    textAlign = TextAlign.Center
)

val typography = Typography(h5 = headingStyle, body1 = regularStyle, button = mediumStyle)
