package capabilities

import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.android.uwb.UwbCapabilities
import java.util.concurrent.Callable

/**
 * Queries the UWB client once and gathers what it supports. Each client getter blocks on a Play
 * services task, so this runs off the main thread.
 */
class UwbCapabilitiesCallable(private val client: NearbyTileUwbClient) : Callable<UwbCapabilities> {
    override fun call(): UwbCapabilities {
        val available = client.isUwbAvailable
        // Capabilities are only queried once UWB is available.
        if (!available) {
            return UwbCapabilities()
        }
        return UwbCapabilities(
            isUwbDeviceAvailable = client.isUwbSupported,
            isAvailable = available,
            isRangingAvailable = client.supportsDistance,
            isAzimuthSupported = client.supportsAzimuth,
            isElevationSupported = client.supportsElevation
        )
    }
}
