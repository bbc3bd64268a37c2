/*
 * Signals a record that was not found, with optional message and cause.
 */
package com.pelsaza.android.data.objectbox

class MissingException(msg: String? = null, cause: Throwable? = null) : Exception(msg, cause)
