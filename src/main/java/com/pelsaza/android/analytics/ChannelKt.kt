/*
 * Exposes every Channel constant as a read-only list, in declaration order.
 */
@file:JvmName("ChannelKt")

package com.pelsaza.android.analytics

val channels = Channel.values().toList()
