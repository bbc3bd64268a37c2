/*
 * Closed set of anti-theft states: a check in progress, enabled or disabled.
 */
package com.garnoto.tile.presenters

sealed class AntiTheftStatus {
    
    object Checking : AntiTheftStatus()

    object Enabled : AntiTheftStatus()

    object Disabled : AntiTheftStatus()
}
