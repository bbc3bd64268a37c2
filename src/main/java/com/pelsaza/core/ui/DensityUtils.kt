package com.pelsaza.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp

/** [dp] in pixels at the current density. */
@Composable
fun dpToPx(dp: Dp): Float = dp.value * LocalDensity.current.density

/** This size in pixels at the current density. */
@Composable
fun Dp.toPx(): Float = dpToPx(this)

/** True while the composition runs in a preview or another inspection tool. */
val isInspectionMode: Boolean
    @Composable get() = LocalInspectionMode.current
