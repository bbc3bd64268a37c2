package com.garnoto.tile.nux.postactivation

/**
 * The post-activation task runnable under the name its callers use: the same kinds, targets and
 * payloads as ActionRunnable (3 loads a tile's songs for CustomTileSongFragment, 6 stores a pushed
 * user status).
 */
typealias PostActivationRunnable = ActionRunnable
