/*
 * Removes leading and trailing characters whose code is at or below a space, which covers ASCII
 * control characters as well as spaces.
 */
package com.garnoto.tile.utils

fun String.trimWhitespace(): String {
    var startIndex = 0
    var endIndex = lastIndex
    var startFound = false

    // The loop first moves startIndex forward to the first kept character, then moves endIndex
    // back. For example, " ab\n" gives 1 and 2, which yields "ab". An empty or all-whitespace
    // string yields "".
    while (startIndex <= endIndex) {
        val index = if (!startFound) startIndex else endIndex
        val match = get(index) <= ' '

        if (!startFound) {
            if (!match) startFound = true else startIndex += 1
        } else {
            if (!match) break else endIndex -= 1
        }
    }

    return subSequence(startIndex, endIndex + 1).toString()
}
