/*
 * Declares the analytics calls the app makes, grouped by area: lifecycle, activation, removal,
 * BLE, ringing, sharing, billing, promo cards, notifications, smart alerts and car wallet. It
 * holds no state, and every method returns Unit, so a caller gets no sign of whether an event was
 * sent. Most arguments are nullable, so each implementation must accept null ids, versions and
 * names. Several methods share runs of String? parameters, and some names are overloaded by
 * argument count alone, so argument order is checked only by parameter names.
 */
package com.garnoto.tile.responsibilities

import android.os.Bundle
import com.garnoto.tile.activation.ActivatingTileData
import com.garnoto.tile.analytics.AnalyticConstants.SharingMethod
import com.garnoto.tile.analytics.AnalyticConstants.ToaDirection
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileFirmware

/**
 * Interface for sending analytics events. The methods carry the names their callers use; one
 * event each.
 */
interface TileEventAnalyticsDelegate {

    /**
     * Connection state of a car or wallet Tile, as reported with the car wallet events.
     */
    enum class AnalyticsConnectionStatus {
        /**
         * Constants keep their declaration order, so ordinal() gives 0, 1 and 2 here, and
         * inserting a constant shifts the ordinals that follow it.
         */
        CONNECTED,
        NEARBY,
        DISCONNECTED
    }

    /**
     * What a car wallet trigger led to.
     */
    enum class AnalyticsTriggerResult {
        /**
         * values(), ordinal() and name() follow this order and spelling, so renaming a constant
         * changes any string built from name().
         */
        NOTIFIED,
        MOVED_FENCE,
        NO_ACTION,
        DELAYED_NOTIF
    }

    // App lifecycle and screens

    fun onAppOpened(notificationCount: Int)

    fun onAppClosed()

    fun flushEvents()

    fun onAddTileClicked()

    fun onCommunityInfoToastShown()

    fun onCommunityInfoToastClicked()

    fun onRenewalsLaunched()

    fun trackRenewalsOpened()

    fun trackReplaceTileBanner()

    fun trackReeducationCompleted()

    fun trackTilesMapShown(fragId: Int)

    fun trackTileInfoWindowClicked()

    /**
     * This is a separate declaration from trackTileInfoWindowClicked, and nothing here makes one
     * call the other. A caller that wants both must call both.
     */
    fun logInfoWindowClick(cardIndex: Int)

    fun logSignUpClicked()

    fun logGetDirections(tileId: String?)

    /**
     * This is an overload, not a default parameter, so every implementation must define both
     * logEvent forms.
     */
    fun logEvent(eventName: String?)

    /**
     * The properties go in an Android Bundle, which may be null. The Bundle type does not limit
     * which keys or value types are passed.
     */
    fun logEvent(eventName: String?, properties: Bundle?)

    fun trackEvent(eventName: String?, reason: String?)

    fun setListOrder(clientId: String?)

    // Activation

    fun logScanConditions(isBluetoothEnabled: Boolean, hasLocationPermission: Boolean)

    fun logBrandSelected(step: String?, brandCode: String?)

    fun logTileTypeSelected(step: String?, productGroupCode: String?)

    fun logBuyTileClicked(source: String?)

    /**
     * success is a non-null Boolean while the ids and reason may be null, so a failed request can
     * be logged without any ids.
     */
    fun logActivationRequested(success: Boolean, tileId: String?, deviceId: String?, reason: String?)

    /**
     * Takes the whole ActivatingTileData rather than its fields. The implementation decides which
     * fields to read, and it must accept a null object.
     */
    fun logActivationResult(activatingTileData: ActivatingTileData?, productCode: String?, failureReason: String?)

    /**
     * Has the same shape as logTileActivated, except that the second argument is firmwareVersion
     * rather than productType. Both are String?, so the compiler will not catch a caller that
     * mixes them up.
     */
    fun logActivationSuccess(tileUuid: String?, firmwareVersion: String?, productCode: String?)

    fun logTileActivated(tileUuid: String?, productType: String?, productCode: String?)

    fun logAuthPending(
        productCode: String?,
        macAddress: String?,
        tileUuid: String?,
        clientUuid: String?,
        firmwareVersion: String?
    )

    fun logTileInfoSent(macAddress: String?, clientUuid: String?, reason: String?, success: Boolean)

    /**
     * Has exactly the same parameter list as logPressButtonPromptCompleted. The two events differ
     * only in which method is called.
     */
    fun logPressButtonPromptShown(
        productCode: String?,
        macAddress: String?,
        tileUuid: String?,
        deviceId: String?,
        productType: String?
    )

    fun logPressButtonPromptCompleted(
        productCode: String?,
        macAddress: String?,
        tileUuid: String?,
        deviceId: String?,
        productType: String?
    )

    fun logProductCheck(
        productCode: String?,
        clientId: String?,
        tileUuid: String?,
        deviceType: String?,
        firmwareVersion: String?,
        errorMessage: String?
    )

    /**
     * Shares its first five parameters, in the same order, with logAuthPending and adds
     * errorMessage at the end.
     */
    fun logProductCodeError(
        productCode: String?,
        macAddress: String?,
        tileUuid: String?,
        clientUuid: String?,
        firmwareVersion: String?,
        errorMessage: String?
    )

    // Device removal and reset

    fun logDeviceResetResult(
        name: String?,
        firmwareVersion: String?,
        tileUuid: String?,
        productCode: String?,
        archetypeCode: String?,
        result: String?,
        errorType: String?
    )

    /**
     * Takes the same seven String? parameters as logDeviceResetResult, except that the last two
     * are outcome and reason instead of result and errorType.
     */
    fun logDisassociationEvent(
        name: String?,
        firmwareVersion: String?,
        tileUuid: String?,
        productCode: String?,
        archetypeCode: String?,
        outcome: String?,
        reason: String?
    )

    // Scanning and BLE

    fun logServiceCreated()

    fun logFirstLeScan()

    /**
     * vendorIdMapSupported is a nullable Boolean, so it has three states: true, false and null.
     * logDeviceScanned treats connectionAllowed the same way.
     */
    fun logDeviceDiscovered(macAddress: String?, deviceName: String?, vendorIdMapSupported: Boolean?)

    fun logDeviceScanned(macAddress: String?, deviceName: String?, connectionAllowed: Boolean?)

    fun logReverseRingEvent(lastSeenMillis: Long, tileId: String?, isRinging: Boolean)

    /**
     * Takes two tile id strings, tileIdForAddress and tileIdLocal, of the same type. A call that
     * passes them in the wrong order still compiles.
     */
    fun logFirmwareInfo(
        tileIdForAddress: String?,
        firmwareVersion: String?,
        modelId: String?,
        tileIdLocal: String?,
        address: String?
    )

    /**
     * logRandAWritten, logRandTRead, logSresAWritten and logSresTRead share one shape of four
     * String? parameters, with the last value named after the event.
     */
    fun logRandAWritten(tileId: String?, firmwareVersion: String?, hardwareVersion: String?, randA: String?)

    fun logRandTRead(tileId: String?, firmwareVersion: String?, hardwareVersion: String?, randT: String?)

    fun logSresAWritten(tileId: String?, firmwareVersion: String?, hardwareVersion: String?, sresA: String?)

    fun logSresTRead(tileId: String?, firmwareVersion: String?, hardwareVersion: String?, sresT: String?)

    fun trackConnectAttempt(tileId: String?, firmwareVersion: String?, modelId: String?, address: String?)

    /**
     * Here address comes after errorDescription, not fourth as in trackConnectAttempt. Copying a
     * trackConnectAttempt call and adding one argument puts the address in the wrong slot.
     */
    fun trackDisconnect(
        tileId: String?,
        firmwareVersion: String?,
        modelId: String?,
        errorDescription: String?,
        address: String?
    )

    /**
     * trackDiagnostics, trackExtraBytes and trackRandomA, B and C all take tileId, firmwareVersion
     * and modelId first, then one String? value last.
     */
    fun trackDiagnostics(tileId: String?, firmwareVersion: String?, modelId: String?, diagnostics: String?)

    fun trackExtraBytes(tileId: String?, firmwareVersion: String?, modelId: String?, extraBytes: String?)

    fun trackRandomA(tileId: String?, firmwareVersion: String?, modelId: String?, randomA: String?)

    fun trackRandomB(tileId: String?, firmwareVersion: String?, modelId: String?, randomB: String?)

    fun trackRandomC(tileId: String?, firmwareVersion: String?, modelId: String?, randomC: String?)

    fun logToaMessage(
        tileId: String?,
        firmwareVersion: String?,
        modelId: String?,
        direction: ToaDirection?,
        opCode: String?,
        payload: String?
    )

    /**
     * Repeats logToaMessage's six parameters in the same order and adds responseToa and
     * connectionlessId.
     */
    fun logToaMepMessage(
        tileId: String?,
        firmwareVersion: String?,
        modelId: String?,
        direction: ToaDirection?,
        opCode: String?,
        payload: String?,
        responseToa: String?,
        connectionlessId: String?
    )

    /**
     * nonceCmd and nonceRsp are non-null Ints, while transactionMic and expectedMic are both
     * String?, so the order of the two MIC values is not checked by the compiler.
     */
    fun logMicFailure(
        tileUuid: String?,
        firmwareVersion: String?,
        modelId: String?,
        payload: String?,
        transactionMic: String?,
        expectedMic: String?,
        nonceCmd: Int,
        nonceRsp: Int
    )

    /**
     * Takes both a firmwareVersion string and a TileFirmware object, whereas logTofuCompleted
     * takes only the object.
     */
    fun logTofuStarted(
        tile: Tile?,
        firmwareVersion: String?,
        tileFirmware: TileFirmware?,
        modelId: String?,
        progress: Int
    )

    fun logTofuCompleted(tile: Tile?, tileFirmware: TileFirmware?, modelId: String?)

    fun logThrashingWindowStarted(
        tileUuid: String?,
        secondsSinceLastWindow: Int,
        numberConnections: Int,
        featureEnabled: Boolean
    )

    /**
     * numConnections is Int? here, while logThrashingWindowStarted takes a non-null
     * numberConnections, so only the end event can be sent without a count.
     */
    fun logThrashingWindowEnded(
        tileUuid: String?,
        startTime: Long,
        blockedUntil: Long,
        totalTimeRestricted: Long,
        appInForeground: Boolean,
        numConnections: Int?,
        featureEnabled: Boolean
    )

    fun trackRestartAttempt(restartReason: String?, featureEnabled: Boolean)

    fun trackRestartCompleted()

    // Ringing

    fun logRingTile(
        tileUuid: String?,
        firmwareVersion: String?,
        archetypeCode: String?,
        productCode: String?,
        source: String?
    )

    fun logRingDuration(tile: Tile?, ringDuration: Long)

    /**
     * rssiSamples is a non-null Array<Int>, which is a boxed Integer[] on the JVM. An empty array
     * is still a valid argument.
     */
    fun logRssiSamples(
        tileUuid: String?,
        firmwareVersion: String?,
        archetypeCode: String?,
        productCode: String?,
        volume: String?,
        rssiSamples: Array<Int>
    )

    /**
     * Shares its first five parameters with logRssiSamples and ends with pageName instead of the
     * sample array.
     */
    fun logTileEvent(
        tileUuid: String?,
        firmwareVersion: String?,
        archetypeCode: String?,
        productCode: String?,
        volume: String?,
        pageName: String?
    )

    fun logRemoteControlSessionStarted(tileUuid: String?, sessionId: String?)

    fun logRemoteRingRequested(tileUuid: String?, sessionId: String?)

    /**
     * pendingSessionId and sessionId are adjacent String? values. logRemotePlaybackStarted takes
     * the same three parameters in the same order.
     */
    fun logRemoteControlDiscovered(tileUuid: String?, pendingSessionId: String?, sessionId: String?)

    fun logRemotePlaybackStarted(tileUuid: String?, pendingSessionId: String?, sessionId: String?)

    // Sharing, links and social login

    fun logShareInitiated(nodeId: String?, sharingMethod: SharingMethod?)

    /**
     * Takes a tileUuid where logShareInitiated takes a nodeId. Both accept a null SharingMethod.
     */
    fun logSharingEvent(tileUuid: String?, sharingMethod: SharingMethod?)

    fun logShareEvent(inviteeFirstName: String?, branchLinkId: String?)

    fun logBranchFeatureOpened(feature: String?, branchLinkId: String?)

    /**
     * The first session after an install from a Branch link (DID_DOWNLOAD_FROM_BRANCH_LINK).
     */
    fun logBranchLinkInstall(feature: String?, branchLinkId: String?)

    /**
     * The permission sets are nullable, so null and an empty set are different arguments, and an
     * implementation must accept both.
     */
    fun trackFacebookState(
        connected: Boolean,
        requiredPasswordReset: Boolean,
        grantedPermissions: Set<String>?,
        deniedPermissions: Set<String>?
    )

    fun trackLoginEvent(success: Boolean)

    fun trackLogoutEvent(success: Boolean)

    fun trackSignUpResult(success: Boolean)

    // Billing

    fun logPurchaseError(responseCode: Int)

    fun trackBillingError(sku: String?, responseCode: Int)

    // Promo cards

    fun logPromoCardImpression(
        promoId: String?,
        analyticsToken: String?,
        promoType: String?,
        promoName: String?,
        screenName: String?
    )

    /**
     * logPromoCardImpression, logPromoCardShown, logPromoCardClicked and logPromoCardClosed share
     * the same five String? parameters in the same order.
     */
    fun logPromoCardShown(
        promoId: String?,
        analyticsToken: String?,
        promoType: String?,
        promoName: String?,
        screenName: String?
    )

    fun logPromoCardClicked(
        promoId: String?,
        analyticsToken: String?,
        promoType: String?,
        promoName: String?,
        screenName: String?
    )

    fun logPromoCardClosed(
        promoId: String?,
        analyticsToken: String?,
        promoType: String?,
        promoName: String?,
        screenName: String?
    )

    /**
     * This form ends in actionName where the other promo methods end in screenName. The
     * logPromoCardDismissed overloads take five, six or four Strings, so adding or dropping one
     * argument silently selects a different overload.
     */
    fun logPromoCardDismissed(
        promoId: String?,
        analyticsToken: String?,
        promoType: String?,
        promoName: String?,
        actionName: String?
    )

    /**
     * The six-argument form uses cardId, deeplinkUrl and title, matching the six-argument
     * logPromoCardViewed.
     */
    fun logPromoCardDismissed(
        cardId: String?,
        deeplinkUrl: String?,
        promoType: String?,
        promoName: String?,
        title: String?,
        screenName: String?
    )

    fun logPromoCardViewed(
        cardId: String?,
        deeplinkUrl: String?,
        promoType: String?,
        promoName: String?,
        title: String?,
        screenName: String?
    )

    /**
     * The four-argument logPromoCardViewed and logPromoCardDismissed take source in second place,
     * where the longer forms take analyticsToken or deeplinkUrl.
     */
    fun logPromoCardViewed(
        promoId: String?,
        source: String?,
        promoType: String?,
        promoName: String?
    )

    fun logPromoCardDismissed(
        promoId: String?,
        source: String?,
        promoType: String?,
        promoName: String?
    )

    fun logPromoCardIneligible(
        promoId: String?,
        source: String?,
        promoType: String?,
        promoName: String?,
        action: String?
    )

    fun logPromoCardActionClicked(
        promoId: String?,
        analyticsToken: String?,
        promoType: String?,
        promoName: String?,
        screenName: String?,
        actionName: String?
    )

    /**
     * action comes where logPromoCardActionClicked has screenName. All of these are String?, so a
     * swapped argument still compiles.
     */
    fun logPromoCardActionDismissed(
        promoId: String?,
        analyticsToken: String?,
        promoType: String?,
        promoName: String?,
        action: String?,
        actionName: String?
    )

    // Notifications and education

    fun logNotificationOpened(type: String?, acted: Boolean, seenTime: Long)

    fun logNotificationPositiveResponse(screenName: String?)

    fun logNotificationNegativeResponse(screenName: String?)

    fun logShown(category: String?, step: String?, feature: String?, screenName: String?)

    fun logClicked(category: String?, step: String?, feature: String?, screenName: String?)

    /**
     * Takes the same four parameters as logShown and logClicked and adds stepName at the end.
     */
    fun logDismissed(category: String?, step: String?, feature: String?, screenName: String?, stepName: String?)

    // Smart alerts

    fun trackScreenShown(screenName: String?)

    fun trackButtonClick(buttonName: String?)

    fun trackDismissal(source: String?)

    fun trackFeedback(tileUuid: String?, isHelpful: Boolean)

    fun trackSmartAlertFeedback(
        smartAlertId: String?,
        isHelpful: Boolean,
        tileUuid: String?,
        productCode: String?,
        archetypeCode: String?,
        comment: String?
    )

    /**
     * This two-argument overload takes a category instead of the helpful flag and tile fields.
     * Which overload runs depends only on the argument list.
     */
    fun trackSmartAlertFeedback(smartAlertId: String?, category: String?)

    /**
     * Latitude and longitude are Float here but Double in reportGeofenceCreated. A Double
     * coordinate needs toFloat(), which keeps only about seven significant digits.
     */
    fun trackZoneFeedback(zoneName: String?, latitude: Float, longitude: Float, radius: Float)

    fun reportAccuracy(uniqueId: String?, accuracy: Float)

    /**
     * radius and threshold are adjacent Floats, so their order is not checked by the compiler.
     */
    fun reportGeofenceCreated(
        tag: String?,
        latitude: Double,
        longitude: Double,
        radius: Float,
        threshold: Float,
        tileUuid: String?,
        firmwareVersion: String?,
        tileType: String?
    )

    fun reportGeofenceStatusEvent(
        geofenceId: String?,
        tileUuid: String?,
        firmwareVersion: String?,
        tileType: String?,
        geofenceStatus: String?
    )

    fun reportAlertScheduled(
        uniqueId: String?,
        geofenceId: String?,
        alarmDelayMillis: Long,
        zoneType: String?,
        connectionState: String?,
        tileUuid: String?,
        firmwareVersion: String?,
        tileType: String?,
        isAlarmSet: Boolean
    )

    /**
     * geofenceId comes before uniqueId here, which is the reverse of reportAlertScheduled. Both
     * are String?, so a swapped call still compiles.
     */
    fun reportCancelEvent(
        geofenceId: String?,
        uniqueId: String?,
        tileUuid: String?,
        firmwareVersion: String?,
        tileType: String?,
        reason: String?
    )

    /**
     * The parameter is named `when`, a Kotlin keyword, so it is declared in backticks. A caller
     * that passes it by name must also write `when` = value.
     */
    fun reportTileEvent(
        tileUuid: String?,
        smartTrigger: String?,
        `when`: String?,
        firmwareVersion: String?,
        tileType: String?
    )

    fun reportTileStateChanged(
        uniqueId: String?,
        tileUuid: String?,
        version: String?,
        monitoredTileUuid: String?,
        firmwareVersion: String?,
        tileType: String?
    )

    /**
     * distance is a Float and timeElapsed is a Long, while the rest of the parameters are nullable
     * Strings.
     */
    fun reportTriggerEvent(
        uniqueId: String?,
        tileUuid: String?,
        geofenceId: String?,
        triggerType: String?,
        distance: Float,
        timeElapsed: Long,
        version: String?,
        monitoredTileUuid: String?,
        firmwareVersion: String?,
        tileType: String?
    )

    // Car wallet

    fun logMonitoringStarted(walletName: String?, walletAddress: String?)

    fun logMonitoringStopped(walletName: String?, walletAddress: String?)

    fun logMonitoringNotStarted(walletName: String?, walletAddress: String?, reason: String?)

    fun logHighAccuracyStarted(walletName: String?, walletAddress: String?)

    fun logHighAccuracyStopped(walletName: String?, walletAddress: String?)

    fun logGeofenceEnter(walletName: String?, walletAddress: String?, tag: String?, entered: Boolean)

    fun logGeofenceExit(walletName: String?, walletAddress: String?, tag: String?, exited: Boolean)

    /**
     * activityCode and confidence are non-null Ints, so this event cannot be sent without both
     * values.
     */
    fun logActivityDetected(
        walletName: String?,
        walletAddress: String?,
        activityCode: Int,
        activityType: String?,
        confidence: Int
    )
}
