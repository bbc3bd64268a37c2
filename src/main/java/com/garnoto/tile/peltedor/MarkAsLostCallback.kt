package com.garnoto.tile.peltedor

/**
 * The mark-as-lost request listener under the name app.tasks.callbacks.DeferredActionWrapper
 * uses; it is MarkAsLostListener.
 */
typealias MarkAsLostCallback = MarkAsLostListener
