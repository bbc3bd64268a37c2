package com.pelsaza.utils.kotlin

import java.io.File
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToInt

/** Both collections hold the same elements, in any order and ignoring repeats. */
fun <T> Collection<T>.containsSameElements(other: Collection<T>): Boolean =
    toSet() == other.toSet()

/** The file is set and exists on disk. */
fun File?.isNotNullAndExists(): Boolean = this != null && exists()

/** The text with its URL escapes (%xx, +) decoded as UTF-8. */
fun urlDecode(text: String): String = URLDecoder.decode(text, "UTF-8")

/** The date as text in [pattern], in the default locale and time zone. */
fun Date.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/** The timestamp (ms) as text in [pattern]. */
fun Long.formatDate(pattern: String): String = Date(this).formatDate(pattern)

/** A short name for logs: the simple class name, or "null". */
fun Any?.toLogString(): String = this?.let { it::class.java.simpleName } ?: "null"

/** Text with exactly [decimals] decimal places. */
fun Float.formatDecimal(decimals: Int): String = formatDecimals(decimals)

/** The nearest multiple of [step], e.g. 1.3f.roundToStep(0.5f) gives 1.5f. */
fun Float.roundToStep(step: Float): Float = if (step == 0f) this else (this / step).roundToInt() * step

/** Rounded to [decimals] decimal places. */
fun Float.roundTo(decimals: Int): Float {
    val factor = 10.0.pow(decimals)
    return (Math.round(this * factor) / factor).toFloat()
}

/** Rounded to [decimals] decimal places. */
fun Double.roundTo(decimals: Int): Double {
    val factor = 10.0.pow(decimals)
    return Math.round(this * factor) / factor
}
