/*
 * An insertion-ordered String-to-Any map, plus a builder that fills it from pairs in argument
 * order.
 */
package com.pelsaza.utils

import kotlin.Pair

class TileBundle(initialCapacity: Int = 0) : LinkedHashMap<String, Any>(initialCapacity)

fun bundleOf(vararg params: Pair<String, Any>): TileBundle {
    val bundle = TileBundle(params.size)
    params.forEach {
        // A repeated key keeps its first position but takes the last value given for it.
        bundle[it.first] = it.second
    }
    return bundle
}
