/*
 * Exposes TileLocationUpdateClientImpl's fully qualified class name as a top-level log tag.
 */
@file:JvmName("TileLocationUpdateClientImplKt")

package com.pelsaza.android.location.update

val tileLocationUpdateClientImplTag = TileLocationUpdateClientImpl::class.java.name
