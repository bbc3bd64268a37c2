package com.garnoto.tile.lir

/**
 * Keeps digits and every '.', so "$1,299.50" becomes "1299.50". Repeated dots survive, and an
 * empty result is possible.
 */
fun filterNumeric(input: String): String {
    val sb = StringBuilder()
    for (index in 0 until input.length) {
        val numberOrDot = input[index]
        if (numberOrDot.isDigit() || numberOrDot == '.') {
            sb.append(numberOrDot)
        }
    }
    return sb.toString()
}
