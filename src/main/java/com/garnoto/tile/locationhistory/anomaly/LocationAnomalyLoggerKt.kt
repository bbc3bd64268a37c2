/*
 * Exposes LocationAnomalyLogger's fully qualified class name as a static Java field.
 */
@file:JvmName("LocationAnomalyLoggerKt")

package com.garnoto.tile.locationhistory.anomaly

@JvmField val locationAnomalyLoggerClassName: String = LocationAnomalyLogger::class.java.getName()
