/*
 * Exposes TileCookieManager's fully qualified class name as a top-level log tag.
 */
@file:JvmName("TileCookieManagerKt")

package com.pelsaza.android.network

val tileCookieManagerTag = TileCookieManager::class.java.name
