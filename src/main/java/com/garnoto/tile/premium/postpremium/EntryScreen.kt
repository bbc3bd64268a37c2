package com.garnoto.tile.premium.postpremium

/**
 * The screen a post-premium or shipping address flow was entered from. An enum, so it travels in
 * navigation arguments as a Serializable.
 */
enum class EntryScreen {
    ACTIVATION,
    BANNER,
    SETTING_SCREEN,
    WELCOME_SCREEN;

    val dcsDiscoveryPoint: String
        get() = name.lowercase()
}
