/*
 * A concrete set of TileLocationListener registrations whose behaviour is all inherited.
 */
package com.garnoto.tile.location

import com.pelsaza.utils.common.BaseObservableListeners

class TileLocationListeners : BaseObservableListeners<TileLocationListener>()
