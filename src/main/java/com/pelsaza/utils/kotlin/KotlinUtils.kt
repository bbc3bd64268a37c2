/*
 * Small extensions: list diffing for Rx streams, class-name lookup, and masking the middle of a
 * string.
 */
package com.pelsaza.utils.kotlin

import io.reactivex.Observable

/**
 * Pairs each list with the one before it; e.g. [1,2] then [2,3] yields [3], and the first list
 * alone emits nothing.
 */
inline fun <reified T : Any> Observable<List<T>>.changesOnly(): Observable<List<T>> =
    this
        .buffer(2, 1)
        .filter { it.size == 2 }
        .map { (previousList, newList) -> newList - previousList.toSet() }

fun Any.getClassSimpleName(): String = this::class.java.simpleName

/**
 * E.g. "abcdef".maskCharacters(1, 2) gives "a***ef"; a prefix plus suffix longer than the string
 * throws.
 */
fun String.maskCharacters(prefixLength: Int, suffixLength: Int): String {
    val start = prefixLength
    val end = this.length - suffixLength
    val maskLength = this.length - prefixLength - suffixLength
    val maskedSection = "*".repeat(maskLength.coerceAtLeast(0))

    return if (end < start) {
        throw IndexOutOfBoundsException("End index ($end) is less than start index ($start).")
    } else {
        buildString {
            append(this@maskCharacters, 0, start)
            append(maskedSection)
            append(this@maskCharacters, end, this@maskCharacters.length)
        }
    }
}
