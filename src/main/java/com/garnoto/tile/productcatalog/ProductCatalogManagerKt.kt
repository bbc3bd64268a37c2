@file:JvmName("ProductCatalogManagerKt")

package com.garnoto.tile.productcatalog

/**
 * Class-name log prefix, visible only within this file.
 */
private val TAG = ProductCatalogManager::class.java.name
