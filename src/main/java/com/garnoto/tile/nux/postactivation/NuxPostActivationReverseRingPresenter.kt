package com.garnoto.tile.nux.postactivation

/**
 * Fully qualified name of the presenter class, taken from its Java class.
 */
val reverseRingPresenterClassName: String = NuxPostActivationReverseRingPresenter::class.java.name
