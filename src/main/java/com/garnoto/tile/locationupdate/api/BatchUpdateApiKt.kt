/*
 * Exposes BatchUpdateApi's fully qualified class name as a static Java field.
 */
@file:JvmName("BatchUpdateApiKt")

package com.garnoto.tile.locationupdate.api

@JvmField val batchUpdateApiClassName: String = BatchUpdateApi::class.java.name
