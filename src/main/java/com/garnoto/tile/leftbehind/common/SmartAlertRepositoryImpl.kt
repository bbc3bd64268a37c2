/*
 * Keeps a per-tile smart alert configuration in memory, loaded once from shared preferences as
 * JSON and written back after each change. Mutators edit the in-memory maps, send an analytics
 * event describing the tile's place statuses, then persist. Persisting notifies registered
 * listeners only when the serialized JSON differs from what is stored. When the loaded
 * configuration equals the default, the constructor seeds entries from the left-behind repository.
 * After that, a trusted place listener prunes place entries whose trusted place no longer exists.
 * Twelve of the interface methods lock on this instance; the listener add/remove methods,
 * hasSmartAlerts and getAllTileUuids do not.
 */
package com.garnoto.tile.leftbehind.common

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garnoto.tile.leftbehind.common.data.PlaceConfiguration
import com.garnoto.tile.leftbehind.common.data.SmartAlertConfiguration
import com.garnoto.tile.leftbehind.common.data.TileUuidToSeparationAlertConfiguration
import com.garnoto.tile.leftbehind.common.data.defaultConfiguration
import com.garnoto.tile.trustedplace.TrustedPlaceListeners
import com.garnoto.tile.trustedplace.TrustedPlaceManager
import com.garnoto.tile.trustedplace.listeners.TrustedPlaceListener
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.data.sharedprefs.BaseTilePersistManager
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.log.CrashlyticsLogger
import java.util.Collections

class SmartAlertRepositoryImpl(
    val gson: Gson,
    @TilePrefs
    sharedPreferences: SharedPreferences,
    leftBehindRepository: LeftBehindRepository,
    val trustedPlaceManager: TrustedPlaceManager,
    trustedPlaceListeners: TrustedPlaceListeners,
) : BaseTilePersistManager(sharedPreferences), SmartAlertRepository {

    /**
     * Reads the stored JSON, defaulting to "{}". Malformed JSON is logged with its raw text and
     * the exception, and the code falls back to defaultConfiguration; a null result from Gson also
     * falls back.
     */
    val smartAlertConfiguration: SmartAlertConfiguration = run {
        val savedConfig = sharedPreferences.getString("SMART_ALERT_CONFIGURATION", "{}")

        try {
            gson.fromJson(savedConfig, SmartAlertConfiguration::class.java)
        } catch (e: JsonSyntaxException) {
            CrashlyticsLogger.log("json: $savedConfig")
            CrashlyticsLogger.logException(e)
            null
        }
    } ?: defaultConfiguration

    /**
     * saveConfiguration copies this list under its lock before calling listeners, so a listener
     * may add or remove listeners during the callback.
     */
    val smartAlertRepositoryListeners =
        Collections.synchronizedCollection(mutableListOf<SmartAlertRepositoryListener>())

    val trustedPlaceListener: TrustedPlaceListener = object : TrustedPlaceListener {
        override fun onTrustedPlacesChanged() {
            // Iterates over a copy of each tile's place keys so entries can be removed mid-loop.
            // An analytics event goes out only for tiles that actually lost a place, and a single
            // save follows; that save writes nothing if no place was removed.
            smartAlertConfiguration.tileIdToConfig.forEach { (tileId, config) ->
                var hasRemoved = false
                config.placeIdToConfig.keys.toList().forEach { placeId ->
                    if (trustedPlaceManager.getTrustedPlace(placeId) == null) {
                        config.placeIdToConfig.remove(placeId)
                        hasRemoved = true
                    }
                }
                if (hasRemoved) {
                    trackTileConfigurationUpdate(tileId)
                }
            }
            saveConfiguration()
        }
    }

    init {
        if (smartAlertConfiguration == defaultConfiguration) {
            // The left-behind map is read while holding that repository's own lock.
            val unmodifiableMap = synchronized(leftBehindRepository) {
                Collections.unmodifiableMap(leftBehindRepository.trustedPlaceIdsByTile)
            }

            (unmodifiableMap ?: emptyMap()).forEach { (tileId, trustedPlaces) ->
                trustedPlaces.forEach { trustedPlace ->
                    smartAlertConfiguration.tileIdToConfig
                        .getOrPut(trustedPlace) { TileUuidToSeparationAlertConfiguration(isSmartAlertsEnabled = true) }
                        .let { it.placeIdToConfig[tileId] = PlaceConfiguration() }
                }
            }

            saveConfiguration()
        }

        // Registered at construction, so pruning can run at any point in this object's lifetime.
        trustedPlaceListeners.registerListener(trustedPlaceListener)
    }

    override fun addListener(listener: SmartAlertRepositoryListener) {
        smartAlertRepositoryListeners.add(listener)
    }

    /**
     * Marks the place "DISABLED" for the tile, creating the tile and place entries if missing.
     */
    override fun assignPlaceToTile(tileId: String, trustedPlaceId: String) {
        synchronized(this) {
            setPlaceConfigurationState(tileId, trustedPlaceId, "DISABLED")
        }
    }

    /**
     * A newly created tile starts with smart alerts enabled; callers mutate the returned object in
     * place and must save afterwards.
     */
    fun getOrCreateTileConfiguration(tileId: String): TileUuidToSeparationAlertConfiguration {
        return smartAlertConfiguration.tileIdToConfig
            .getOrPut(tileId) { TileUuidToSeparationAlertConfiguration(isSmartAlertsEnabled = true) }
    }

    /**
     * Creates the tile entry if it is absent. Place statuses other than "ENABLED" or "DISABLED"
     * appear in neither list. For example, {A: ENABLED, B: DISABLED} sends alert_location [A] and
     * do_not_alert_location [B].
     */
    fun trackTileConfigurationUpdate(tileId: String) {
        val config = getOrCreateTileConfiguration(tileId)
        val alertLocations = config.placeIdToConfig.filterValues { it.status == "ENABLED" }.keys.toList()
        val doNotAlertLocations = config.placeIdToConfig.filterValues { it.status == "DISABLED" }.keys.toList()

        val event = Dcs.createEvent(
            "SA_DID_UPDATE_TILE_CONFIGURATION",
            "UserAction",
            "B"
        )

        event.bundle.put("tile_id", tileId)
        event.putBoolean("smart_alert_toggle", config.isSmartAlertsEnabled)
        event.putBoolean("anywhere_alerts", config.isSeparationAlertsEnabled)

        event.putStringArray("alert_location", alertLocations.toTypedArray())
        event.putStringArray("do_not_alert_location", doNotAlertLocations.toTypedArray())
        event.send()
    }

    fun saveConfiguration() {
        val newValue = gson.toJson(smartAlertConfiguration)
        val currentValue = sharedPreferences.getString("SMART_ALERT_CONFIGURATION", "")
        // When the stored JSON is identical, there is no write and no listener callback.
        if (currentValue == newValue) {
            return
        }
        val editor = sharedPreferences.edit()
        editor.putString("SMART_ALERT_CONFIGURATION", newValue)
        // apply() commits asynchronously, while listeners are called right away.
        editor.apply()

        synchronized(smartAlertRepositoryListeners) { smartAlertRepositoryListeners.toList() }.forEach {
            it.onConfigurationChanged()
        }
    }

    /**
     * Any new place entry starts from PlaceConfiguration() before its status is overwritten. The
     * event is sent before the save.
     */
    fun setPlaceConfigurationState(tileUuid: String, placeUuid: String, status: String) {
        val placeConfig = getOrCreateTileConfiguration(tileUuid).placeIdToConfig
                .getOrPut(placeUuid) { PlaceConfiguration() }

        placeConfig.status = status

        trackTileConfigurationUpdate(tileUuid)
        saveConfiguration()
    }

    override fun isSeparationAlertEnabled(tileId: String): Boolean = synchronized(this) {
        // True only when the tile exists, smart alerts are on, and either anywhere alerts are on
        // or at least one place entry exists. Place status is not checked, so a tile with only one
        // DISABLED place still returns true.
        smartAlertConfiguration.tileIdToConfig[tileId]?.let {
            it.isSmartAlertsEnabled &&
                    (it.isSeparationAlertsEnabled || it.placeIdToConfig.isNotEmpty())
        } ?: false
    }

    override fun removeListener(listener: SmartAlertRepositoryListener) {
        smartAlertRepositoryListeners.remove(listener)
    }

    override fun hasSmartAlerts(): Boolean {
        // True if any tile has either flag set or any place entry at all.
        return smartAlertConfiguration.tileIdToConfig.values.any {
            it.isSeparationAlertsEnabled || it.isSmartAlertsEnabled || it.placeIdToConfig.isNotEmpty()
        }
    }

    override fun getAllTileUuids(): Set<String> {
        // Returns only tiles with both smart alerts and anywhere alerts enabled.
        return smartAlertConfiguration.tileIdToConfig
            .filter { it.value.isSmartAlertsEnabled && it.value.isSeparationAlertsEnabled }
            .keys
            .toSet()
    }

    override fun getSeparationAlertConfiguration(tileUuid: String?): TileUuidToSeparationAlertConfiguration =
        synchronized(this) {
            // An unknown or null id yields a fresh object that is not stored, so changes to it are
            // never persisted.
            smartAlertConfiguration.tileIdToConfig[tileUuid] ?: TileUuidToSeparationAlertConfiguration()
        }

    override fun getSeparationAlertTileUuids(): Set<String> = synchronized(this) {
        // Collects the place ids marked "ENABLED" across all tiles; a place enabled for several
        // tiles appears once.
        smartAlertConfiguration.tileIdToConfig.values.flatMap {
            it.placeIdToConfig.entries
        }.filter {
            it.value.status == "ENABLED"
        }.map {
            it.key
        }.toSet()
    }

    override fun setSeparationAlertEnabled(tileId: String, isEnabled: Boolean) {
        synchronized(this) {
            val tileConfig = getOrCreateTileConfiguration(tileId)
            tileConfig.isSmartAlertsEnabled = isEnabled

            // Enabling a tile that has no place entries also turns on anywhere alerts.
            // setAlertEnabledForPlace tracks and saves on its own, so this path sends two events.
            val changedSeparationAlert = isEnabled && getPlaceTileUuids(tileId).isEmpty()
            if (changedSeparationAlert) {
                setAlertEnabledForPlace(tileId, true)
            }

            trackTileConfigurationUpdate(tileId)
            saveConfiguration()
        }
    }

    override fun setTileAlertPlace(tileId: String, trustedPlaceId: String) {
        synchronized(this) {
            // An unknown tile is a no-op. No analytics event is sent for the removal.
            smartAlertConfiguration.tileIdToConfig[tileId]?.let {
                it.placeIdToConfig.remove(trustedPlaceId)
                saveConfiguration()
            }
        }
    }

    override fun getTrustedPlaceIds(trustedPlaceId: String): Set<String> {
        return synchronized(this) {
            // Returns the tiles whose entry for the given place is "ENABLED".
            smartAlertConfiguration.tileIdToConfig.filter {
                it.value.placeIdToConfig[trustedPlaceId]?.status == "ENABLED"
            }.keys.toSet()
        }
    }

    override fun getPlaceTileUuids(tileId: String): Set<String> = synchronized(this) {
        // Returns every place id of the tile, regardless of status.
        smartAlertConfiguration.tileIdToConfig[tileId]?.placeIdToConfig?.keys?.toSet() ?: emptySet()
    }

    override fun updateAlertPlaceName(tileId: String, trustedPlaceId: String) {
        synchronized(this) {
            // Marks the place "ENABLED" for the tile, creating entries if needed.
            setPlaceConfigurationState(tileId, trustedPlaceId, "ENABLED")
        }
    }

    override fun setAlertEnabledForPlace(tileId: String, enabled: Boolean) {
        synchronized(this) {
            val tileConfig = getOrCreateTileConfiguration(tileId)
            // Sets the anywhere-alerts flag, creating the tile with smart alerts on if it is
            // absent.
            tileConfig.isSeparationAlertsEnabled = enabled

            trackTileConfigurationUpdate(tileId)
            saveConfiguration()
        }
    }

    override fun removeTileAlerts(tileId: String) {
        synchronized(this) {
            smartAlertConfiguration.tileIdToConfig[tileId]?.let {
                // Clears every place entry for the tile without sending an analytics event; an
                // unknown tile is a no-op.
                it.placeIdToConfig.clear()
                saveConfiguration()
            }
        }
    }

    override fun getTileAlertPlaces(trustedPlaceId: String): Set<String> = synchronized(this) {
        // Returns the tiles whose entry for the given place is "DISABLED".
        smartAlertConfiguration.tileIdToConfig.filter {
            it.value.placeIdToConfig[trustedPlaceId]?.status == "DISABLED"
        }.keys.toSet()
    }
}
