/*
 * Adds nothing to BaseObservableListeners; it only fixes the listener type to Any.
 */
package com.garnoto.tile.managers

import com.pelsaza.utils.common.BaseObservableListeners

class TilesRenewalObserver : BaseObservableListeners<Any>()
