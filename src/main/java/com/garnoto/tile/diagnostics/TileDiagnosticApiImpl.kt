/*
 * Holds the network, authentication and clock dependencies that the upload job's extension
 * function uses to build and sign the diagnostics request.
 */
package com.garnoto.tile.diagnostics

import com.pelsaza.android.network.NetworkDelegate
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock

class TileDiagnosticApiImpl(
    val networkDelegate: NetworkDelegate,
    val authenticationDelegate: AuthenticationDelegate,
    val tileClock: TileClock,
) : TileDiagnosticApi
