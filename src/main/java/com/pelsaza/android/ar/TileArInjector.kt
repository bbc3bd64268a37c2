/*
 * Holds one shared TileArComponent, which is null until assigned.
 */
package com.pelsaza.android.ar

object TileArInjector {
    var arComponent: TileArComponent? = null
}
