/*
 * Formats a string of digits as a phone number for display in Compose text fields, so 5551234567
 * shows as (555) 123-4567 while the field keeps only the raw digits. filter builds the formatted
 * text and an OffsetMapping that moves the cursor between raw and displayed positions.
 */
package com.pelsaza.core.ui.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class PhoneVisualTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {

        val builder = AnnotatedString.Builder()
        val digits = text
        digits.forEachIndexed { index, char ->
            when (index) {
                0 -> builder.append("(${char}")
                else -> builder.append(char)
            }
            when (index) {
                2 -> builder.append(") ")
                5 -> builder.append("-")
            }
        }
        builder.pushStyle(SpanStyle(color = Color.LightGray))


        // Maps cursor offsets between the raw digits and the formatted number
        val translator = object : OffsetMapping {
            // Raw offset 3 sits after ") ", so 3 + 3 gives 6; offset 7 has also passed the "-", so
            // 7 + 4 gives 11.
            override fun originalToTransformed(offset: Int): Int {
                return when {
                    offset <= 0 -> offset
                    offset <= 2 -> offset + 1
                    offset <= 5 -> offset + 3
                    else -> offset + 4
                }
            }

            // Displayed positions inside the punctuation snap to a digit boundary: offsets 0 to 1
            // map to 0, offsets 4 to 6 map to 3, and 8 maps back to 5.
            override fun transformedToOriginal(offset: Int): Int {
                return when {
                    offset <= 1 -> 0
                    offset <= 4 -> offset - 1
                    offset <= 6 -> 3
                    offset <= 9 -> offset - 3
                    else -> offset - 4
                }
            }
        }

        return TransformedText(
            text = builder.toAnnotatedString(),
            offsetMapping = translator
        )
    }
}
