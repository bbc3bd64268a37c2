package com.garnoto.tile.location.fence

import com.pelsaza.utils.common.BaseObservableListeners

/**
 * Listeners that react to fence state changes.
 */
class FenceListeners : BaseObservableListeners<FenceListener>()
