/*
 * A single shared yyyy-MM-dd formatter in the US locale, which BrataviaDateAdapter uses for both
 * reading and writing.
 */
@file:JvmName("BrataviaDateAdapterKt")

package com.bratavia.berbixverify.adapters

import java.text.SimpleDateFormat
import java.util.Locale

val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
