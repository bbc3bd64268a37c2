package com.garnoto.tile.lir

/**
 * The screens outside the lir navigation graph that a lir host opens.
 */
interface LirLaunchIntent {
    fun openLirLaunch()

    fun openLirHelp()

    fun openUrl(url: String)
}
