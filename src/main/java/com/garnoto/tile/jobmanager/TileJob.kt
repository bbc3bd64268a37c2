/*
 * Defines one unit of background work that turns parameters into a result.
 */
package com.garnoto.tile.jobmanager

interface TileJob {
    fun run(params: TileJobParams): TileJobResult
}
