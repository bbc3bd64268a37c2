/*
 * Four troubleshoot source values, marked @Keep against shrinking.
 */
package com.garnoto.tile.replacements

import androidx.annotation.Keep

@Keep
enum class TroubleshootSource {
    PUSH_NOTIFICATION,
    COVERAGE_SUSPENDED,
    BANNER,
    HOMECARD
}
