package com.bratavia.berbixverify.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Marks a Date field that BrataviaDateAdapter reads from "yyyy-MM-dd" text.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BrataviaDate
