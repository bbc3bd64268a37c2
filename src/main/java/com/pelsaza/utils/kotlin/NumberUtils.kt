package com.pelsaza.utils.kotlin

/** `null` if `this` is infinite or NaN, or `this` otherwise */
fun Float?.finiteOrNull(): Float? {
    // For a null receiver the check is null, which is not false, so null is returned.
    return if (this?.isFinite() != false) this else null
}

/** `this` if finite or [fallback] if `this` is null, infinite or NaN */
fun Float?.finiteOrDefault(fallback: Float): Float {
    return if (this != null && this.isFinite()) this else fallback
}

fun Float.formatOneDecimal(): String {
    return "%.1f".format(this)
}

/** Text of `this` with exactly [decimals] decimal places, e.g. 1.256f.formatDecimals(2) gives "1.26". */
fun Float.formatDecimals(decimals: Int): String {
    return "%.${decimals}f".format(this)
}

fun Double.formatDecimals(decimals: Int): String {
    return "%.${decimals}f".format(this)
}

/** Text of `this` rounded to [numberOfDecimalPlaces] decimal places. */
fun Float.roundToDecimals(numberOfDecimalPlaces: Int): String {
    return formatDecimals(numberOfDecimalPlaces)
}

fun Double.roundToDecimals(numberOfDecimalPlaces: Int): String {
    return formatDecimals(numberOfDecimalPlaces)
}
