/*
 * Holds the fully qualified class name of FirebaseTokenManager in a static field that Java callers
 * can read.
 */
@file:JvmName("FirebaseTokenManagerKt")

package com.garnoto.tile.pushnotification

@JvmField
val firebaseTokenManagerName: String =
    FirebaseTokenManager::class.java.name
