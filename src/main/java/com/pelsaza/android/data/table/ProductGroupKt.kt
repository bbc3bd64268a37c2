/*
 * Top-level product group code constants, exposed to Java as ProductGroupKt.
 */
@file:JvmName("ProductGroupKt")

package com.pelsaza.android.data.table

val CODE_TILEPLUS = "TILEPLUS"

val CODE_FBIT_INSPIRE2 = "FBIT_INSPIRE2"
