/*
 * Holds a remote logging handle and declares no other members.
 */
package com.garnoto.tile.leftbehind.separationalerts

import com.garnoto.tile.analytics.RemoteLogging

class SeparationAlertsLogger(
    private val remoteLogging: RemoteLogging,
)
