/*
 * Receives the handler tag of each job as it starts running.
 */
package com.garnoto.tile.jobmanager

interface TileJobListener {
    fun onJobStarted(jobTag: String)
}
