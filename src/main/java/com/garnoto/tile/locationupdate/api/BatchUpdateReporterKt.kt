/*
 * Exposes BatchUpdateReporterImpl's fully qualified class name as a static Java field.
 */
@file:JvmName("BatchUpdateReporterKt")

package com.garnoto.tile.locationupdate.api

@JvmField val batchUpdateReporterClassName: String = BatchUpdateReporterImpl::class.java.name
