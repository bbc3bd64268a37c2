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
