package com.garnoto.tile.replacements.net

import com.garnoto.tile.replacements.ReplacementsFeatureManager
import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import com.pelsaza.utils.android.TileSchedulers

/**
 * The authentication, network and clock dependencies go only to ApiBase. Schedulers and the
 * feature manager stay exposed as public properties.
 */
class BatteryShipmentApi(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock,
    val schedulers: TileSchedulers,
    val replacementsFeatureManager: ReplacementsFeatureManager,
) : ApiBase(authenticationDelegate, networkDelegate, tileClock)

/**
 * One shared default request body. Its only field is a val, so callers cannot change it.
 */
val defaultReplaceAtData = PutBatteryReplaceAtData("-1")
