/*
 * Two constants, DATE and DESCRIBE, with no data or behavior.
 */
package com.garnoto.tile.lir

enum class ErrorVew {
    DATE, DESCRIBE
}
