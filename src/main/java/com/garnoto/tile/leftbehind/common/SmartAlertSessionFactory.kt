/*
 * Turns a smart alert trigger into a left-behind session and decides which tiles that session
 * watches. createSession first picks a place id: it takes the location's own id for one trigger
 * type, or otherwise looks up a trusted place at the trigger's coordinates and copies its name
 * onto the location. createSessionForPlace stamps the session with the client uuid and clock time.
 * It then merges the place's tiles and the separation-alert tiles, removes the place's disabled
 * tiles, expands groups into children, and adds recently seen or connected tiles. Each resulting
 * tile is logged and added to the session. updateLocationName is separate and only fills a blank
 * location name from a geocoded address.
 */
package com.garnoto.tile.leftbehind.common

import android.content.Context
import android.location.Location
import com.garnoto.tile.R
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderDelegate
import com.garnoto.tile.trustedplace.TrustedPlaceHelper
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.trustedplace.getName
import com.pelsaza.android.data.table.Group
import com.pelsaza.android.data.table.SmartAlertLocation
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import com.pelsaza.android.time.TileClock
import timber.log.Timber

class SmartAlertSessionFactory(
    private val context: Context,
    private val authenticationDelegate: AuthenticationDelegate,
    private val tileClock: TileClock,
    private val leftBehindLogger: LeftBehindLogger,
    private val smartAlertTileProvider: SmartAlertTileProvider,
    private val trustedPlaceManager: TrustedPlaceManager,
    private val geocoderDelegate: GeocoderDelegate,
    private val geoUtils: GeoUtils
) {

    /**
     * Resolves the place id and then delegates; when no trusted place matches, id stays "" and is
     * passed on as it is.
     */
    fun createSession(trigger: SmartAlertTrigger): LeftBehindSession {
        val smartAlertLocation = trigger.smartAlertLocation
        val type = trigger.type

        // For this trigger type the location's own id is used as the place id, with no
        // trusted-place lookup and no renaming.
        if (type == "LYWX") {
            return createSessionForPlace(
                smartAlertLocation.id, trigger
            )
        }

        var id = ""
        // The radius is carried as the Location's accuracy so that the trusted-place lookup
        // receives it along with the coordinates.
        val loc = Location("").apply {
            latitude = smartAlertLocation.latitude
            longitude = smartAlertLocation.longitude
            accuracy = smartAlertLocation.radius
        }

        val place = trustedPlaceManager.getTrustedPlace(loc)

        val name = TrustedPlaceHelper.getTrustedPlaceName(context, place)
        // Mutates the trigger's location in place, so the session built next carries the place
        // name; a null name leaves it unchanged.
        if (name != null) smartAlertLocation.name = name
        place?.id?.let { id = it }

        return createSessionForPlace(
            id, trigger
        )
    }

    private fun createSessionForPlace(
        placeId: String, trigger: SmartAlertTrigger
    ): LeftBehindSession {
        val sessionStartTime = tileClock.currentTimeMillis()
        val smartAlertLocation = trigger.smartAlertLocation
        val type = trigger.type
        val trig = trigger.trigger
        // A null client uuid becomes an empty string rather than failing.
        val session = LeftBehindSession(
            authenticationDelegate.clientUuid.orEmpty(),
            sessionStartTime,
            smartAlertLocation,
            type,
            trig
        )

        val smartAlertRepository = smartAlertTileProvider.smartAlertRepository
        val listOfTilesFromTrustedPlace = smartAlertRepository.getTrustedPlaceIds(placeId)

        val tileNearbyManager = smartAlertTileProvider.tileNearbyManager
        // The trigger timestamp is the cutoff that a tile's last-seen time must reach to count as
        // nearby.
        val lastDwellTimestamp = trigger.timestamp
        Timber.i("lastDwellTimestamp: $lastDwellTimestamp")

        val userTiles = tileNearbyManager.nodeCache.getVisibleTiles()
        Timber.i("userTiles: $userTiles")

        val filteredList = userTiles
            .filter { node ->
                val id = node.id
                // A tile with no device entry gets lastTimeSeen 0 and connected false, so it
                // passes only through the timestamp test. For example, with a dwell at 1000, a
                // disconnected tile last seen at 900 is dropped, but it is kept if connected.
                val device = tileNearbyManager.tileDeviceCache.findTileDevice(null, id)
                val lastTimeSeen = device?.lastSeenTimestamp ?: 0L
                val connected = device?.connected ?: false
                Timber.i("id: $id, lastTimeSeen: $lastTimeSeen, connected: $connected")

                // tile connection supersedes the criteria of a dwell event
                node.visible && node.isTileType() && (lastTimeSeen >= lastDwellTimestamp || connected)
            }
        val listOfNearbyTiles = filteredList
            .map { node -> node.id }
            .toSet()

        val listOfTilesFromSeparationAlerts = smartAlertRepository.getAllTileUuids()

        val listOfDisabledTilesFromTrustedPlace = smartAlertRepository.getTileAlertPlaces(placeId)

        // Union comes before subtract, so a disabled tile is removed even if it came from
        // separation alerts: trusted {A,B}, separation {C}, disabled {B} gives {A,C}.
        val tileUuidSet = listOfTilesFromTrustedPlace
            .union(listOfTilesFromSeparationAlerts)
            .subtract(listOfDisabledTilesFromTrustedPlace)

        // Group ids are replaced by their child ids, and ids that are missing from the cache or
        // are not groups stay as they are. Nearby tiles are added after the subtraction, so a
        // disabled tile that is nearby is still included. For example, {G,C} with G holding
        // {g1,g2}, plus nearby {B}, gives {g1,g2,C,B}.
        val finalSetOfTilesToReceiveSmartAlert = tileUuidSet
            .flatMap { uuid ->
                val node = smartAlertTileProvider.nodeCache.findNodeById(uuid)
                when (node) {
                    is Group -> node.childIds
                    else -> setOf(uuid)
                }
            }
            .union(listOfNearbyTiles)

        Timber.i("listOfTilesFromTrustedPlace=$placeId: $listOfTilesFromTrustedPlace")
        Timber.i("listOfNearbyTiles $listOfNearbyTiles")
        Timber.i("listOfTilesFromSeparationAlerts: $listOfTilesFromSeparationAlerts")
        Timber.i("listOfDisabledTilesFromTrustedPlace=$placeId: $listOfDisabledTilesFromTrustedPlace")
        Timber.i("finalSetOfTilesToReceiveSmartAlert: $finalSetOfTilesToReceiveSmartAlert")

        val smartAlertDebugNotifier = smartAlertTileProvider.smartAlertDebugNotifier
        // Debug-only path: ids with no cached node are dropped from the name lists, and an
        // unmatched place id shows as "temporary location".
        if (smartAlertDebugNotifier.isFeatureFlagEnabled()) {
            val trustedPlace = smartAlertTileProvider.trustedPlaceManager.getTrustedPlace(placeId)
            val leavingPlaceName = trustedPlace?.getName() ?: "temporary location"
            val trustedPlaceEnabledTileNames =
                listOfTilesFromTrustedPlace.mapNotNull { tileUuid ->
                    smartAlertTileProvider.nodeCache.findNodeById(tileUuid)?.name
                }
            val nearbyTileNames =
                listOfNearbyTiles.mapNotNull { tileUuid ->
                    smartAlertTileProvider.nodeCache.findNodeById(tileUuid)?.name
                }
            val separationAlertsTileNames = listOfTilesFromSeparationAlerts.mapNotNull { tileUuid ->
                smartAlertTileProvider.nodeCache.findNodeById(tileUuid)?.name
            }
            val trustedPlaceDisabledTileNames =
                listOfDisabledTilesFromTrustedPlace.mapNotNull { tileUuid ->
                    smartAlertTileProvider.nodeCache.findNodeById(tileUuid)?.name
                }
            val leavingTilesNames = finalSetOfTilesToReceiveSmartAlert.mapNotNull { tileUuid ->
                smartAlertTileProvider.nodeCache.findNodeById(tileUuid)?.name
            }
            val message =
                "trustedPlaceEnabledTileNames: $trustedPlaceEnabledTileNames\nnearbyTiles: $nearbyTileNames\nsepAlertsTileNames: $separationAlertsTileNames" +
                        "\ntrustedPlaceDisabledTileNames: $trustedPlaceDisabledTileNames\ncombinedSet: $leavingTilesNames"
            smartAlertDebugNotifier.showDebugNotification(
                "Tile information from $leavingPlaceName:",
                message
            )
        }

        // An empty final set still returns a session, just with no eligible tiles.
        finalSetOfTilesToReceiveSmartAlert
            .forEach { tileId ->
                Timber.i("Adding node=$tileId to session=${session.id}")
                // The session holds the same location object as the trigger, so this is the
                // trigger location's id.
                val dwellId = session.smartAlertLocation.id
                val accuracy = smartAlertLocation.radius.toDouble()
                leftBehindLogger.logEligibleTileFound(
                    session.id,
                    tileId,
                    dwellId,
                    accuracy,
                    type,
                    trig
                )

                session.addEligibleTile(tileId)
            }

        return session
    }

    // Fills in a readable name from the geocoded address when the location has none yet
    fun updateLocationName(smartAlertLocation: SmartAlertLocation) {
        // The early return keeps any name already set, such as the trusted-place name from
        // createSession.
        if (smartAlertLocation.name.isNotEmpty()) return
        val address = geocoderDelegate.getAddressBlocking(smartAlertLocation.latitude, smartAlertLocation.longitude)
        // Falls back to the generic string resource when no street address can be taken from the
        // geocoded address.
        val name = GeoUtils.getStreetAddress(address) ?: context.getString(R.string.this_location)
        smartAlertLocation.name = name
    }
}
