/*
 * Extends LirErrorView with one more call, showLirStatus.
 */
package com.garnoto.tile.lir

interface LirView : LirErrorView {
    fun showLirStatus()
}
