/*
 * Declares an empty interface that TileJobWorker receives by injection.
 */
package com.garnoto.tile.jobmanager

interface TileJobFactory {
}
