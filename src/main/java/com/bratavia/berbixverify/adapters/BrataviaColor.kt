package com.bratavia.berbixverify.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Marks a color field held as a color Int, read and written by BrataviaColorAdapter.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BrataviaColor
