package com.garnoto.tile.jobmanager

/**
 * The TileJobFactory the component injects into each TileJobWorker; the worker picks the job for
 * a tag itself.
 */
class JobFactory : TileJobFactory
