/*
 * Specialises BaseObservableListeners for TileConnectionChangedListener and adds no members of its
 * own.
 */
package com.garnoto.tile.connectionHistory

import com.pelsaza.utils.common.BaseObservableListeners

class TileConnectionChangedListeners : BaseObservableListeners<TileConnectionChangedListener>()
