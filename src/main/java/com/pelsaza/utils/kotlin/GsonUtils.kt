package com.pelsaza.utils.kotlin

import com.google.gson.Gson

/**
 * Convert an object into a json string
 */
fun Any.toJson2(): String {
    // Builds a new Gson with default settings on every call.
    return Gson().toJson(this)
}
