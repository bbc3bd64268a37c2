/*
 * Exposes DcsLogManagerImpl's fully qualified class name as a static field for Java callers.
 */
@file:JvmName("DcsLogManagerImplKt")

package com.garnoto.tile.analytics.dcs

@JvmField
val className: String = DcsLogManagerImpl::class.java.name
