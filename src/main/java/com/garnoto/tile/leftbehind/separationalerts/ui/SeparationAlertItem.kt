/*
 * Row data for the separation alert list: an icon resource, a title and an enabled flag.
 */
package com.garnoto.tile.leftbehind.separationalerts.ui

abstract class SeparationAlertItem {
    abstract val iconRes: Int
    abstract val title: String
    abstract val isEnabled: Boolean
}
