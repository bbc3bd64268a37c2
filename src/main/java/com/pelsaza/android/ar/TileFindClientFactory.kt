/*
 * Builds a TileFindClientImpl for one tile id. The BLE UWB setup client is real or fake, chosen
 * from the profile ordinal. The other dependencies come from dagger Lazy holders resolved inside
 * create.
 */
package com.pelsaza.android.ar

import com.pelsaza.android.ble.BleUwbSetupClient
import com.pelsaza.android.uwb.NearbyTileUwbClient
import com.pelsaza.core.tiles.TileInfoProvider
import com.pelsaza.utils.android.TileSchedulers
import javax.inject.Provider

internal class TileFindClientFactory constructor(
    private val tileArFeatures: TileArFeatures,
    private val realBleUwbSetupClient: Provider<BleUwbSetupClient>,
    private val fakeBleUwbSetupClient: dagger.Lazy<FakeBleUwbSetupClient>,
    private val schedulers: dagger.Lazy<TileSchedulers>,
    private val tileInfoProvider: dagger.Lazy<TileInfoProvider>,
    private val nearbyTileUwbClient: dagger.Lazy<NearbyTileUwbClient>
) {

    fun create(tileId: String): TileFindClient {
        // Profile ordinal 1 selects the fake setup client, the others the real one
        val bleUwbSetupClient: BleUwbSetupClient = when (tileArFeatures.profile.ordinal) {
            0 -> realBleUwbSetupClient.get()
            // dagger.Lazy builds the fake client only on its first get, so this method creates it
            // only when ordinal 1 is chosen.
            1 -> fakeBleUwbSetupClient.get()
            // Ordinal 2 also uses the real client; ordinal 3 or higher falls to the else branch
            // and throws NoWhenBranchMatchedException.
            2 -> realBleUwbSetupClient.get()
            else -> throw NoWhenBranchMatchedException()
        }
        val uwbClient = nearbyTileUwbClient.get()
        // Each call returns a new TileFindClientImpl, but the Lazy-held UWB client, schedulers and
        // tile info provider are reused across calls.
        return TileFindClientImpl(tileId, uwbClient, bleUwbSetupClient, tileArFeatures, schedulers.get(), tileInfoProvider.get())
    }
}
