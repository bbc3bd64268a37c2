/*
 * Decides whether a Tile may start a TOFU firmware transfer, logs TOFU analytics events, and
 * recovers from failures. Tile and firmware details come from NodeCache. The once-a-day gate reads
 * a per-tile timestamp from shared preferences, while the reconnect cooldown reads the in-memory
 * lastTofuCompletionTimes map. reportTofuFailure sends a failure event and then calls onTofuError.
 * onTofuError deletes the expected image, requests a new TOFU transfer through the lazily obtained
 * BleControlDelegate and, with the debug option on, notifies TofuEventNotifier.
 */
package com.garnoto.tile.ble

import android.content.SharedPreferences
import com.garnoto.tile.featureflags.DebugOptionsFeatureManager
import com.garnoto.tile.featureflags.KillSwitchFeatureManager
import com.garnoto.tile.featureflags.TofuReconnectFeatureManager
import com.garnoto.tile.tiles.UserTileHelper
import com.garnoto.tile.tiles.truewireless.NodeCache
import com.garnoto.tile.toa.TofuFileManager
import com.garnoto.tile.utils.TileUtils
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.android.analytics.dcs.logEvent
import com.pelsaza.android.data.sharedprefs.TilePrefs
import com.pelsaza.android.data.table.TileFirmware
import com.pelsaza.android.time.TileClock
import com.pelsaza.toa.ToaAlertDelegate
import dagger.Lazy
import timber.log.Timber

/**
 * The Lazy dependencies are resolved with get() only inside the error path, not at construction.
 */
class TofuController(
    val tileClock: TileClock,
    private val nodeCache: NodeCache,
    private val userTileHelper: UserTileHelper,
    private val killSwitchFeatureManager: KillSwitchFeatureManager,
    val tofuFileManager: TofuFileManager,
    @TilePrefs
    val sharedPreference: SharedPreferences,
    val bleControlDelegateLazy: Lazy<BleControlDelegate>,
    val debugOptionsFeatureManager: DebugOptionsFeatureManager,
    private val tofuReconnectFeatureManager: TofuReconnectFeatureManager,
    val tofuEventNotifier: Lazy<TofuEventNotifier>
) {

    companion object {
        @JvmStatic
        fun hasSameTwoCharPrefix(first: String?, second: String?): Boolean {
            if (first == null) return false
            if (second == null) return false
            // Each non-null string must have at least two characters, because substring(0, 2)
            // throws StringIndexOutOfBoundsException otherwise. For example, "1.5" and "1.9" match
            // on "1.".
            val firstPrefix = first.substring(0, 2)
            val secondPrefix = second.substring(0, 2)
            return firstPrefix == secondPrefix
        }
    }

    /**
     * When each Tile's last TOFU finished, keyed by tileId (written by the TOFU response dispatch,
     * app/camera/ToaResponseTask 3); the reconnect cooldown counts from it.
     */
    val lastTofuCompletionTimes = mutableMapOf<String, Long>()

    /**
     * The checks run in order (nulls, kill switch, daily gate, length, eligibility), and the first
     * one that fails returns false.
     */
    fun canStartTofu(
        tileId: String?,
        firmwareVersion: String?,
        modelId: String?
    ): Boolean {
        if (tileId == null) return false
        if (firmwareVersion == null) return false
        if (modelId == null) return false

        if (killSwitchFeatureManager.getBoolean("tofu")) return false

        //start TOFU at most once a day
        val lastTofuTime = sharedPreference.getLong("last_tofu_$tileId", 0)
        // A tile with no stored time reads 0, so it passes the gate. 86400000 ms is 24 hours: a
        // last run at 10,000,000 with the clock now at 90,000,000 gives 80,000,000, which is
        // rejected.
        val timeDiff = tileClock.currentTimeMillis() - lastTofuTime
        if (timeDiff < 86400000L) {
            return false
        }

        // Values shorter than two characters are rejected before TileUtils.isTofuEligible sees
        // them.
        if ((firmwareVersion.length < 2) || (modelId.length < 2)) {
            return false
        }
        val isEligible = TileUtils.isTofuEligible(firmwareVersion, modelId)
        if (!isEligible) return false

        return true
    }

    fun getTileFirmware(tileId: String?): TileFirmware? =
        nodeCache.getTileById(tileId)?.firmware

    internal fun logTofuDcsEvent(
        tileId: String?,
        eventType: String,
        isResourceInUse: Boolean? = null,
        isRinging: Boolean? = null,
        error: String? = null
    ) {
        // Nothing is logged when NodeCache has no record of the tile or its firmware.
        val tile = nodeCache.getTileById(tileId) ?: return
        val activationTime = tile.activationTimestamp
        val firmware = getTileFirmware(tileId) ?: return

        Timber.d("[tid=$tileId] $eventType: fwVersion=${firmware.expectedFirmwareVersion}")
        logEvent(eventType, "TileApp", "C") {
            putString("tile_id", tileId)
            putString("product_id", tile.productCode)
            putString("firmware_version", tile.firmwareVersion)
            putString("new_firmware_version", firmware.expectedFirmwareVersion)

            isRinging?.let { putBoolean("is_ringing", it) }
            isResourceInUse?.let { putBoolean("is_resource_in_use", it) }

            val firmwareAcquiredAt = firmware.expectedFirmwarePublishTimestamp
            // day_1_delay is added only for firmware published before activation. For example,
            // published at 1,000, activated at 5,000 and logged at 9,000 gives a delay of 4,000.
            if (firmwareAcquiredAt < activationTime) {
                val day1Delay = tileClock.currentTimeMillis() - activationTime
                Timber.d("[tid=$tileId] $eventType: day1Delay=$day1Delay fwVersion=${firmware.expectedFirmwareVersion}")
                putLong("day_1_delay", day1Delay)
            }

            error?.let { putString("error_message", it) }
        }
    }

    fun onTofuError(tileId: String?, error: String?) {
        // The method does nothing, with no delete and no retry, when the id is null or NodeCache
        // has no firmware record.
        tileId ?: return
        val tileFirmware = getTileFirmware(tileId) ?: return
        val file = getTileFirmware(tileId)?.expectedFirmwareImageName
        tofuFileManager.deleteFirmware(tileId, file)
        bleControlDelegateLazy.get().startToaTransfer(
            ToaAlertDelegate.ToaTransferType.TOFU,
            tileId,
            "onTofuError: file=${tileFirmware.expectedFirmwareImageName}"
        )
        if (debugOptionsFeatureManager.shouldShowTofuNotification()) {
            tofuEventNotifier.get().notifyTofuFinished(
                tileId,
                "expectedFirmwareImage=${tileFirmware.expectedFirmwareImageName}, error=[$error]"
            )
        }
    }

    /**
     * The event is sent even when the expected version is unknown. onTofuError then follows the
     * same delete-and-retry path as every other error.
     */
    internal fun reportTofuFailure(
        tileId: String?,
        errorType: String?,
        firmwareVersion: String?,
        modelId: String?
    ) {
        tileId ?: return
        Timber.e("[tid=$tileId] TOFU failure: errorType=$errorType")
        Dcs.createEvent(
            "DID_FAIL_TOFU",
            "BLE",
            "A"
        ).apply {
            putString("tile_id", tileId)
            putString("expected_firmware_version", getTileFirmware(tileId)?.expectedFirmwareVersion)
            putString("actual_firmware_version", firmwareVersion)
            putString("model_id", modelId)
            putString("error_type", errorType)
            send()
        }
        onTofuError(tileId, "TOFU failure: errorType=$errorType")
    }

    /**
     * Debug override: forces TOFU for the configured tile while its firmware version
     * differs from the configured override version.
     */
    internal fun shouldStartTofuOverride(
        tileId: String?,
        actualFirmwareVersion: String?
    ): Boolean {
        tileId ?: return false
        actualFirmwareVersion ?: return false

        // tile-specific override
        val tileIdToOverride = if (debugOptionsFeatureManager.isEnabled()) {
            debugOptionsFeatureManager.getString("tofu_override_tile_id")
        } else null
        if (tileId != tileIdToOverride) return false

        val fwVersionToOverride = if (debugOptionsFeatureManager.isEnabled()) {
            debugOptionsFeatureManager.getString("tofu_override_fw_version")
        } else null
        if (fwVersionToOverride.isNullOrBlank()) return false

        Timber.w("[tid=$tileId] shouldStartTofu override: actualFwVersion=$actualFirmwareVersion overrideFwVersion=$fwVersionToOverride")
        // With the override version "2.0", an actual version "1.9" forces TOFU, while "2.0"
        // returns false and ends the override.
        return actualFirmwareVersion != fwVersionToOverride
    }


    internal fun isInReconnectCooldown(tileId: String): Boolean {
        // A tile with no finished TOFU is never in cooldown.
        val lastAttemptTime = lastTofuCompletionTimes[tileId] ?: return false
        val timeSinceLastAttempt = tileClock.currentTimeMillis() - lastAttemptTime
        // The setting is in seconds. With the feature off, the cooldown is 0 and no tile is ever
        // in cooldown. For example, 300 s gives 300,000 ms; a completion at 1,000,000 with the
        // clock at 1,200,000 is 200,000 ms old, so the tile is still cooling down.
        val cooldownMs = if (tofuReconnectFeatureManager.isEnabled()) {
            tofuReconnectFeatureManager.getLong("tofu_reconnect_cooldown_seconds") * 1000L
        } else 0L
        return timeSinceLastAttempt < cooldownMs
    }
}
