/*
 * Lets a dependency graph fill the injected fields of a TileJobWorker.
 */
package com.garnoto.tile.jobmanager

interface TileJobDIComponent {
    fun inject(tileJobWorker: TileJobWorker)
}
