/*
 * Lists the entry points of a LIR flow; the what-happened presenter accepts only Basic and
 * PremiumProtect.
 */
package com.garnoto.tile.lir

import androidx.annotation.Keep

@Keep
enum class StartFlow {
    Basic,
    PremiumProtect,
    Troubleshoot,
    PostActivationPremiumProtect,
    PostPurchasePremiumProtect,
    TileSelectionMode
}
