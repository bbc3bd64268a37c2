/*
 * Common contract for instruction entries, each exposing an integer type.
 */
package com.garnoto.tile.nux.activation.turnkey

interface InstructionItem {
    val type: Int
}
