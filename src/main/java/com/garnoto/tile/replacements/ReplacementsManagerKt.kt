/*
 * Package-level log tag: the fully qualified name of ReplacementsManagerImpl.
 */
package com.garnoto.tile.replacements

val className = ReplacementsManagerImpl::class.java.name
