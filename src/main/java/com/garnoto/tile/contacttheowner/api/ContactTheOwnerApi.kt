/*
 * Pairs the authentication, network and clock delegates handed to ApiBase with the Retrofit
 * service that sends owner-contact updates, exposing that service publicly.
 */
package com.garnoto.tile.contacttheowner.api

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.network.api.ApiBase
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock

class ContactTheOwnerApi(
    authenticationDelegate: AuthenticationDelegate,
    networkDelegate: NetworkDelegate,
    tileClock: TileClock,
    val apiService: ContactTheOwnerApiService
) : ApiBase(authenticationDelegate, networkDelegate, tileClock)
