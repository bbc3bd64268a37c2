package com.garnoto.tile.lir

/**
 * File-level constant holding the fully qualified name of LirManagerImpl.
 */
private val className = LirManagerImpl::class.java.name
