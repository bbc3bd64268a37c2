/*
 * Holds the shared log tag, which is the implementation class's fully qualified name.
 */
@file:JvmName("ProductCatalogImplKt")

package com.garnoto.tile.productcatalog

internal val TAG: String = ProductCatalogImpl::class.java.name
