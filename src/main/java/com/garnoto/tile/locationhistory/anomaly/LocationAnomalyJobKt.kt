/*
 * Exposes the job and Scheduler class names as static Java fields, used as log tags.
 */
@file:JvmName("LocationAnomalyJobKt")

package com.garnoto.tile.locationhistory.anomaly

@JvmField val locationAnomalyJobClassName: String = LocationAnomalyJob::class.java.getName()
@JvmField val locationAnomalyJobSchedulerClassName: String = LocationAnomalyJob.Scheduler::class.java.getName()
