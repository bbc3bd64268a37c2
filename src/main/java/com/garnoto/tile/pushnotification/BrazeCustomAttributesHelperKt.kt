/*
 * Holds the fully qualified class name of BrazeCustomAttributesHelper in a static field that Java
 * callers can read.
 */
@file:JvmName("BrazeCustomAttributesHelperKt")

package com.garnoto.tile.pushnotification

@JvmField
val brazeCustomAttributesHelperName: String =
    BrazeCustomAttributesHelper::class.java.name
