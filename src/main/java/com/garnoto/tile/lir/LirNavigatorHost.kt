/*
 * Combines the LIR host interfaces and adds finishLir for ending the flow.
 */
package com.garnoto.tile.lir

import com.pelsaza.core.navigation.BaseNavigationHost

interface LirNavigatorHost : BaseNavigationHost,
    BasicNavigatorHost,
    ProtectNavigatorHost, LirLaunchIntent {

    fun finishLir()
}
