/*
 * Package-level log tag: the fully qualified name of ReverseRingRestartService.
 */
package com.garnoto.tile.reversering

val className = ReverseRingRestartService::class.java.name
