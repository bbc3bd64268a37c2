package com.pelsaza.core.ui

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.TextUnit

/**
 * Reads a dimension resource as a text size in sp, for the current density.
 */
@Composable
@ReadOnlyComposable
fun textUnitResource(@DimenRes id: Int): TextUnit = with(LocalDensity.current) { dimensionResource(id).toSp() }

@Composable
@ReadOnlyComposable
fun fontSizeResource(@DimenRes id: Int): TextUnit = textUnitResource(id)

@Composable
@ReadOnlyComposable
fun dimaToSp(@DimenRes id: Int): TextUnit = textUnitResource(id)
