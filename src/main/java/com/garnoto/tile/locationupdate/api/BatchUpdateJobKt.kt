/*
 * Exposes the fully qualified names of BatchUpdateJob and its Scheduler as static Java fields.
 */
@file:JvmName("BatchUpdateJobKt")

package com.garnoto.tile.locationupdate.api

@JvmField val batchUpdateJobClassName: String = BatchUpdateJob::class.java.getName()
@JvmField val batchUpdateJobSchedulerClassName: String = BatchUpdateJob.Scheduler::class.java.getName()
