package com.garnoto.tile.premium.postpremium

/**
 * The post-premium step a hand-over begins at (LirActivity hands over at the smart-alert set-up).
 */
enum class PostPremiumFlow {
    SmartAlertSetUp
}
