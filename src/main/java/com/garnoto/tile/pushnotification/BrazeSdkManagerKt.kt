/*
 * Holds the fully qualified class name of BrazeSdkManager in a static field that Java callers can
 * read.
 */
@file:JvmName("BrazeSdkManagerKt")

package com.garnoto.tile.pushnotification

@JvmField
val brazeSdkManagerName: String =
    BrazeSdkManager::class.java.name
