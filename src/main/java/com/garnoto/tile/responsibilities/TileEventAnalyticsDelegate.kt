package com.garnoto.tile.responsibilities

import com.garnoto.tile.activation.ActivatingTileData
import com.garnoto.tile.analytics.AnalyticConstants.SharingMethod
import com.garnoto.tile.analytics.AnalyticConstants.ToaDirection
import com.pelsaza.android.data.table.Tile
import com.pelsaza.utils.TileBundle

/**
 * Interface for sending analytics events.
 */
interface TileEventAnalyticsDelegate {
    fun sendBaseEvent(eventName: String)

    fun sendLocationPermissionRequestedEvent()

    fun sendLocationEnabledEvent(isManual: Boolean)

    fun sendHomeFragmentViewedEvent()

    fun sendClickEvent(action: String, type: String, source: String, target: String)

    fun sendLogoutEvent()

    fun sendAnalyticsCount()

    fun sendActivationEvent(activatingTileData: ActivatingTileData, eventName: String, source: String)

    /**
     * trackAction, logAction, reportAction, recordAction, sendActionEvent and sendCustomAction
     * share the parameters (eventName, action, source, tileId); only the method name tells them
     * apart.
     */
    fun trackAction(eventName: String, action: String, source: String, tileId: String)

    fun sendAppOpenedEvent()

    fun sendFailureEvent(eventName: String, message: String)

    fun sendConditionalEvent(eventName: String, category: String, action: String, conditional: Boolean)

    fun sendTileBundleEvent(eventName: String, category: String, action: String, tileBundle: TileBundle)

    fun sendDialogEvent(eventName: String, source: String)

    fun sendFragmentViewedEvent(tag: String)

    fun sendBasicEvent(eventName: String, label: String)

    /**
     * Five String parameters in a row: the compiler cannot catch a swapped category and action, so
     * named arguments are the reliable way to call this.
     */
    fun sendEvent(eventName: String, category: String, action: String, label: String, value: String)

    fun sendCountToAnalytics(newNumContacts: Int)

    fun sendBluetoothEnabledEvent(bleMode: Boolean)

    fun sendAppBackgroundedEvent()

    fun sendNotificationsEnabled(enabled: Boolean)

    /**
     * sendToaResultEvent takes these same fields plus result and reason.
     */
    fun sendToaEvent(eventName: String, correlationId: String, status: String, mode: ToaDirection, tileId:
    String, module: String)

    fun sendDetailedEvent(category: String, action: String, label: String, value: String, event: String)

    fun sendToaResultEvent(
        eventName: String,
        correlationId: String,
        status: String,
        mode: ToaDirection,
        tileId: String,
        module: String,
        result: String,
        reason: String
    )

    /**
     * Takes startTime and endTime rather than a length; sendEventWithDuration takes the duration
     * itself.
     */
    fun sendEventWithDurationLabel(
        eventName: String,
        category: String,
        action: String,
        startTime: Long,
        endTime: Long,
        label: String,
        source: String,
        tileId: String
    )

    fun logAction(eventName: String, action: String, source: String, tileId: String)

    fun sendBaseClick(eventName: String)

    fun sendAppForegroundedEvent()

    fun setUserProperty(propertyName: String, propertyValue: String)

    fun sendUpdateTileEvent(tile: Tile, previousUpdateHappenedAt: Long)

    fun sendSessionStartedEvent()

    fun sendSendViewDeviceEvent(tileId: String, method: SharingMethod)

    fun sendLabeledEvent(eventName: String, action: String, label: String)

    fun reportAction(eventName: String, action: String, source: String, tileId: String)

    fun trackEvent(eventName: String, category: String, action: String, label: String, value: String)

    fun logEvent(eventName: String, category: String, action: String, label: String, value: String)

    fun sendEventPairBundle(eventName: String, detail: String)

    fun sendEventWithDuration(eventName: String, category: String, action: String, label: String, duration: Long)

    /**
     * tileUuid is nullable, so implementations must accept null.
     */
    fun sendSelectTileEvent(tileUuid: String?)

    fun recordAction(eventName: String, action: String, source: String, tileId: String)

    fun sendOnboardingCompletedEvent()

    fun reportEvent(eventName: String, category: String, action: String, label: String, value: String)

    fun recordEvent(eventName: String, category: String, action: String, label: String, value: String)

    fun sendActionEvent(eventName: String, action: String, source: String, tileId: String)

    fun sendCustomEvent(eventName: String, category: String, action: String, label: String, value: String)

    /**
     * enabled is nullable, so implementations must handle null as well as true and false.
     */
    fun sendToggleEvent(eventName: String, source: String, enabled: Boolean?)

    fun sendExtendedEvent(eventName: String, category: String, action: String, label: String, value: String)

    fun sendPrivacyChoiceChoice(isAdsLocationOn: Boolean)

    /**
     * Sets are passed, so routeCoords and selectedTiles never hold duplicates.
     */
    fun sendPreferencesChanged(
        autoShowFoundTiles: Boolean,
        autoUpdateNearbyTiles: Boolean,
        routeCoords: Set<String>,
        selectedTiles: Set<Int>
    )

    fun sendTileDetailEvent(
        eventName: String,
        category: String,
        action: String,
        label: String,
        tileId: String,
        source: String
    )

    fun sendMultiFieldEvent(
        eventName: String,
        category: String,
        action: String,
        label: String,
        value: String,
        source: String,
        tileId: String
    )

    fun sendEventWithFlag(eventName: String, flag: Boolean)

    fun sendAppClosedEvent()

    fun sendCustomAction(eventName: String, action: String, source: String, tileId: String)
}
