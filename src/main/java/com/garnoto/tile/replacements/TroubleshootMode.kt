/*
 * ReplacementsUiRunnable picks its view-state update from this mode.
 */
package com.garnoto.tile.replacements

import androidx.annotation.Keep

@Keep
enum class TroubleshootMode {
    LEGACY,
    RECOVERY
}
