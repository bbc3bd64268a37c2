/*
 * Holds the fully qualified class name of ShippingAddressPresenterImpl, the implementation rather
 * than an interface, in a static field for Java callers.
 */
@file:JvmName("ShippingAddressPresenterKt")

package com.garnoto.tile.replacements

@JvmField
val shippingAddressPresenterName: String =
    ShippingAddressPresenterImpl::class.java.name
