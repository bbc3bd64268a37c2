/*
 * Subclasses ApiBase with the authentication, network and clock delegates so GroupsApiHelper can
 * read them when it builds group requests.
 */
package com.garnoto.tile.tiles.truewireless.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock

class GroupsApi(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock,
) : ApiBase(authenticationDelegate, networkDelegate, tileClock)
