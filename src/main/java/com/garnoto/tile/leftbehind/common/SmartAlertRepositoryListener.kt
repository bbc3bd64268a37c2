/*
 * Callback invoked after a changed smart alert configuration has been saved.
 */
package com.garnoto.tile.leftbehind.common

interface SmartAlertRepositoryListener {
    fun onConfigurationChanged()
}
