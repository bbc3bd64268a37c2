package com.garnoto.tile.smarthome.model

/**
 * Legal text shown under a smart home entry.
 */
data class Disclosure(
    val disclosure: String
)
