package com.pelsaza.android.ar.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontLoader
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * A Text Composable that dynamically resizes to fill the given space.
 *
 * The text size is searched between initialSize and maxSize for the largest
 * size that still fits the available space. The result is recomputed only when the text changes.
 *
 * @param initialSize the smallest text size tried
 * @param color Color of the text
 * @param maxSize the maximum text size allowed
 * @param letterSpacing The amount of space to add between each letter
 * @param alignment The alignment of the text within the available space
 * @param fontStyle The typeface variant to use when drawing the letters (e.g., italic)
 * @param fontWeight The typeface thickness to use when drawing the letters (e.g., FontWeight.Bold)
 * @param fontFamily The font family to be used when rendering the text
 */

@Composable
fun AutoResizeText(
    modifier: Modifier = Modifier,
    text: String,
    initialSize: TextUnit = 10.sp,
    maxSize: TextUnit,
    color: Color = Color.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    textStyle: TextStyle = LocalTextStyle.current,
    alignment: Alignment = Alignment.Center,
    letterSpacing: TextUnit = TextUnit.Unspecified,
) {

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = alignment,
    ) {

        // Explicit arguments override the values of the given text style
        val style = textStyle.copy(
            color = color,
            fontSize = maxSize,
            fontWeight = fontWeight ?: textStyle.fontWeight,
            fontStyle = fontStyle ?: textStyle.fontStyle,
            fontFamily = fontFamily ?: textStyle.fontFamily,
            textAlign = textAlign ?: textStyle.textAlign
        )

        val density = LocalDensity.current
        val fontFamilyResolver = LocalFontLoader.current
        val widthPx = with(density) { maxWidth.toPx() }
        val heightPx = with(density) { maxHeight.toPx() }

        val fontChecker = FontChecker(
            density = density,
            resourceLoader = fontFamilyResolver,
            width = widthPx,
            maxHeight = heightPx,
            currentStyle = style,
            text = text
        )

        // The size is remembered per text only, so later changes to the constraints, style or size
        // limits keep the old size until the text changes.
        val calculatedFontSize = remember(text) {

            // Only the raw numbers of the units are compared, and the result is read back as sp,
            // so both limits are taken as sp.
            var minTextSize = initialSize.value
            var maxTextSize = maxSize.value

            // If even the smallest size does not fit, the smallest size is used anyway.
            (if (!fontChecker.fitsWithinHeight(minTextSize)) {
                minTextSize
            } else if (fontChecker.fitsWithinHeight(maxTextSize)) {
                maxTextSize
            } else {
                // Binary search down to a precision of one sp
                while ((maxTextSize - minTextSize) > 1.0f) {
                    // Invariant: minTextSize fits and maxTextSize does not. With 10 and 42 the
                    // range halves from 32 to 1 in five checks, the first at 26.
                    val midTextSize = minTextSize + (maxTextSize - minTextSize) / 2
                    if (fontChecker.fitsWithinHeight(midTextSize)) {
                        minTextSize = midTextSize
                    } else {
                        maxTextSize = midTextSize
                    }
                }

                // This is the largest size known to fit, within 1 sp of the limit.
                minTextSize
            }).sp
        }

        // The merge replaces the maxSize font size that the style was built with.
        Text(
            text = text,
            modifier = modifier,
            color = color,
            letterSpacing = letterSpacing,
            textAlign = textAlign,
            style = style.merge(TextStyle(fontSize = calculatedFontSize))
        )
    }
}
