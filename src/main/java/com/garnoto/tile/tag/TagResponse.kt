/*
 * Immutable holder pairing a response's status code, success flag, message, typed body and
 * optional raw error text.
 */
package com.garnoto.tile.tag

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
data class TagResponse<T>(
    val responseCode: Int,
    val isSuccessful: Boolean,
    val message: String,
    val body: T,
    val errorBody: String?
)
