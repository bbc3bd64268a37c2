package com.bratavia.berbixverify.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Marks an Action field to be read and written by BrataviaActionAdapter.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BrataviaAction
