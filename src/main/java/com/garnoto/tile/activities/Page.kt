package com.garnoto.tile.activities

/**
 * The screens CoreActivity can host, each one fragment: AddContactInfo is the universal contact
 * screen (arguments tile_uuid, can_go_back, dcs_context…), DebugOptions the developer debug
 * options.
 */
enum class Page {
    AddContactInfo,
    DebugOptions
}
