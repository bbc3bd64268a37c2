/*
 * Implements TileUwbClient on the Google Play services Nearby UWB controlee client, which is
 * created only when first needed. Capabilities come either as a cached RxJava Single or through
 * Boolean getters. Each getter blocks its thread in Tasks.await until the Play services task
 * finishes, and Tasks.await throws if called on the main thread, so these getters belong on a
 * background thread.
 */
package com.pelsaza.android.uwb

import android.content.Context
import capabilities.UwbCapabilitiesCallable
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.uwb.RangingSessionCallback
import com.google.android.gms.nearby.uwb.UwbClient
import com.google.android.gms.tasks.Tasks
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleCache
import io.reactivex.internal.operators.single.SingleFromCallable

class NearbyTileUwbClient(
    private val context: Context,
    private val tileUwbFeatures: TileUwbFeatures
) : TileUwbClient {
    /**
     * Kept lazy so that Nearby.getUwbControleeClient runs only when a property or call first needs
     * the client, not when this object is constructed.
     */
    private val nearbyUwbClientLazy = lazy { Nearby.getUwbControleeClient(context) }
    private val rangingSessions = mutableMapOf<String, RangingSessionCallback>()

    // Capabilities are queried once and the result is cached for later subscribers
    private val uwbCapabilitiesSingle = lazy {
        SingleCache<UwbCapabilities>(SingleFromCallable(UwbCapabilitiesCallable(this)))
    }

    private val nearbyUwbClient: UwbClient get() = nearbyUwbClientLazy.value
    override fun getCapabilities(): Single<UwbCapabilities> = uwbCapabilitiesSingle.value

    val isUwbAvailable: Boolean get() = Tasks.await(nearbyUwbClient.isAvailable)

    /**
     * Needs both availability and distance support; because && short-circuits, the capabilities
     * task is not awaited at all when UWB is unavailable.
     */
    val isUwbSupported: Boolean
        get() = isUwbAvailable
                && Tasks.await(nearbyUwbClient.rangingCapabilities).supportsDistance()
    /**
     * This getter and the next two do not check availability first. Each read awaits
     * rangingCapabilities again, since nothing here stores the result.
     */
    val supportsAzimuth: Boolean
        get() = Tasks.await(nearbyUwbClient.rangingCapabilities).supportsAzimuthalAngle()

    val supportsElevation: Boolean
        get() = Tasks.await(nearbyUwbClient.rangingCapabilities).supportsElevationAngle()

    val supportsDistance: Boolean
        get() = Tasks.await(nearbyUwbClient.rangingCapabilities).supportsDistance()
}
