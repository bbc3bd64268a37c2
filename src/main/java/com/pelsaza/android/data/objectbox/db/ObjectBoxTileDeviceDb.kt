package com.pelsaza.android.data.objectbox.db

/**
 * Evaluated as Int, 3,600,000, which fits before widening to Long.
 */
private const val ONE_HOUR_MILLIS: Long = 1000 * 60 * 60
