package com.garnoto.tile.connect

/**
 * Why a Tile is kept connected, highest first: the order is the rank ConnectionPriorities sorts
 * by (FOCUS before DISASSOCIATION, and so on), and ties are broken by the Tile's UI index.
 */
enum class ConnectPriority {
    FOCUS,
    DISASSOCIATION,
    PRE_CONNECT,
    REVERSE_RING,
    TOFU,
    DIAGNOSTICS
}
