/*
 * Exposes the fully qualified JVM class name of PermissionLoggingJob as a top-level value.
 */
package com.garnoto.tile.permissions

val className: String = PermissionLoggingJob::class.java.name
