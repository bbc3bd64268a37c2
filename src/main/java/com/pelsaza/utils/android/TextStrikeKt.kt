package com.pelsaza.utils.android

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.widget.TextView

/**
 * Marks the part of [spannable] that reads [text] in this view's text color, struck through,
 * underlined, italic and bold as asked, and shows the result. When [text] does not occur, the
 * whole string is marked.
 */
fun TextView.strikeWithTextColor(
    spannable: SpannableString,
    text: String,
    strikeThrough: Boolean,
    underline: Boolean,
    italic: Boolean,
    isBold: Boolean
) {
    var start = spannable.indexOf(text)
    var end = start + text.length
    if (start < 0) {
        start = 0
        end = spannable.length
    }
    val flags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    spannable.setSpan(ForegroundColorSpan(currentTextColor), start, end, flags)
    if (strikeThrough) spannable.setSpan(StrikethroughSpan(), start, end, flags)
    if (underline) spannable.setSpan(UnderlineSpan(), start, end, flags)
    if (italic) spannable.setSpan(StyleSpan(Typeface.ITALIC), start, end, flags)
    if (isBold) spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, flags)
    setText(spannable, TextView.BufferType.SPANNABLE)
}
