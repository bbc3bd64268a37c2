/*
 * Three states a tracked job moves through: stopped, scheduled, running.
 */
package com.garnoto.tile.jobmanager

internal enum class TileJobState {
    STOPPED,
    SCHEDULED,
    RUNNING
}
