/*
 * Exposes GeoClusterProvider's fully qualified class name as a static Java field.
 */
@file:JvmName("GeoClusterProviderKt")

package com.garnoto.tile.locationhistory.v2.cluster

@JvmField val geoClusterProviderClassName: String = GeoClusterProvider::class.java.getName()
