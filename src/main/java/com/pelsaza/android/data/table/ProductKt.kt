/*
 * Helpers that detect tag product group codes in a collection of codes, or strip them out while
 * keeping order. The file also holds the codes that mark ultra-wide-band products.
 */
@file:JvmName("ProductKt")

package com.pelsaza.android.data.table

val TAG_PRODUCT_GROUP_CODES = listOf("QUADRO")

fun Iterable<String>.containsTileTag() = any { TAG_PRODUCT_GROUP_CODES.contains(it) }

fun Array<String>.containsTileTag() = any { TAG_PRODUCT_GROUP_CODES.contains(it) }

fun Iterable<String>.productsWithoutTag() = this.filter { it !in TAG_PRODUCT_GROUP_CODES }.toTypedArray()

internal val ULTRA_WIDE_BAND_PRODUCT_CODES = listOf("ARMANI")
