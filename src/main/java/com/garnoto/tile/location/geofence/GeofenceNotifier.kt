/*
 * Injectable BaseNotifier for GeofenceListener on the given Executor. The Notify* classes are the
 * actions passed to it.
 */
package com.garnoto.tile.location.geofence

import com.pelsaza.utils.common.BaseNotifier
import java.util.concurrent.Executor
import javax.inject.Inject

class GeofenceNotifier @Inject constructor(executor: Executor) :
    BaseNotifier<GeofenceListener>(executor)
