package com.garnoto.tile.lir

/**
 * File-level constant holding the fully qualified name of LirLauncher.
 */
private val className = LirLauncher::class.java.name
