/*
 * Checks whether the text fits a maximum height at a candidate font size. The step is merged into
 * the stored style as sp, and a Paragraph is laid out wrapped to the given width.
 */
package com.pelsaza.android.ar.ui

import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.sp

internal class FontChecker(
    private val density: Density,
    private val resourceLoader: Font.ResourceLoader,
    private val width: Float,
    private val maxHeight: Float,
    private val currentStyle: TextStyle,
    private val text: String
) {
    fun fitsWithinHeight(step: Float): Boolean {
        val style = currentStyle.merge(TextStyle(fontSize = step.sp))
        val localIntrinsics = Paragraph(text = text, style = style, width = width, density = density, resourceLoader = resourceLoader)
        // An equal height still counts as fitting.
        return localIntrinsics.height <= maxHeight
    }
}
