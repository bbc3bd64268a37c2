/*
 * A BaseObservableListeners specialised to ReverseRingListener, adding no members of its own.
 */
package com.garnoto.tile.reversering

import com.pelsaza.utils.common.BaseObservableListeners

class ReverseRingListeners : BaseObservableListeners<ReverseRingListener>()
