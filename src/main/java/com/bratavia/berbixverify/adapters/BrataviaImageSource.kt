package com.bratavia.berbixverify.adapters

import com.squareup.moshi.JsonQualifier

/**
 * Marks an ImageSource field read and written by BrataviaImageSourceAdapter.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class BrataviaImageSource
