package com.pelsaza.utils.kotlin

import com.google.gson.Gson

/**
 * Convert an object into a json string
 */
fun Any.toJson2(): String {
    // Builds a new Gson with default settings on every call.
    return Gson().toJson(this)
}

/**
 * Convert an object into a json string, the same as toJson2.
 */
fun Any.toJson(): String = toJson2()

/**
 * Flattens an object into a json string for an intent extra; Gson parses it back.
 */
fun Any.jsonDeflate(): String = toJson2()
