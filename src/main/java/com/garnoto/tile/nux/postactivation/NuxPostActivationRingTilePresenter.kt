package com.garnoto.tile.nux.postactivation

/**
 * Fully qualified name of the presenter class, as Class.getName returns it.
 */
val ringTilePresenterClassName: String = NuxPostActivationRingTilePresenter::class.java.name
