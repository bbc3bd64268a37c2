/*
 * A log message with the error that caused it, or null.
 */
package com.pelsaza.android.ar

data class LogEvent(val message: String, val error: Throwable?)
