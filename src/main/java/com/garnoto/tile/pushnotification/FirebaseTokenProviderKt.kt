/*
 * Holds the fully qualified class name of FirebaseTokenProvider in a static field that Java
 * callers can read.
 */
@file:JvmName("FirebaseTokenProviderKt")

package com.garnoto.tile.pushnotification

@JvmField
val firebaseTokenProviderName: String =
    FirebaseTokenProvider::class.java.name
