package com.pelsaza.android.network.responses

/**
 * The outcome of one API call: the HTTP status, the converted body when the call succeeded and the
 * error body text when it did not.
 */
data class ApiResponse<T>(
    val statusCode: Int,
    val isSuccessful: Boolean,
    val message: String,
    val responseData: T?,
    val errorBody: String?
)
