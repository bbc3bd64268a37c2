package com.garnoto.tile.leftbehind.separationalerts

import com.garnoto.tile.leftbehind.common.SessionRepository
import com.garnoto.tile.leftbehind.common.SmartAlertListeners
import com.garnoto.tile.leftbehind.common.SmartAlertSessionFactory
import com.garnoto.tile.location.dwell.DwellRepository
import com.garnoto.tile.location.dwell.SmartAlertDebugNotifier

/**
 * Holds the collaborators for separation alerts; debugNotifier is the only optional one and may be
 * null.
 */
class SeparationAlertNotifier(
    val debugNotifier: SmartAlertDebugNotifier?,
    val smartAlertListeners: SmartAlertListeners,
    val smartAlertSessionFactory: SmartAlertSessionFactory,
    val sessionRepository: SessionRepository,
    val dwellRepository: DwellRepository
)
