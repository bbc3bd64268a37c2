/*
 * Defines the read-only model of a tile, with flags derived from its stored fields. Battery,
 * renewal and protect states are enums parsed from server strings, and unknown values fall back to
 * a default instead of failing. Product checks compare productCode against the companion constants
 * in three ways: exact equality, case-insensitive prefixes in batteryType, and a case-sensitive
 * prefix in isOfBose. The same code can therefore classify differently from one check to the next.
 * Card visibility depends on priorityAffectedTime together with cardMinimized.
 */
package com.pelsaza.android.data.table

import android.text.TextUtils

interface Tile : Node {
    val cardMinimized: Boolean
    val authKey: String?
    val supersededTileUuid: String?
    val priorityAffectedTime: Long
    val currentlyConnectedClientUuid: String?
    val currentlyConnectedEmail: String?
    val currentlyConnectedDevice: String?
    val protectStatus: ProtectStatus
    val volume: String
    val reverseRingEnabled1: Boolean
    val lastTimeConnEventOccurred: Long
    val firmwareVersion: String?
    val defaultVolume: String
    val lastDiagnosticConnectionAttemptTs: Long
    val batteryStatus: BatteryStatus

    val isOwnerContactProvided: Boolean

    val tileRingState: TileRingState

    val renewalStatus: RenewalStatus
    val metadata: Map<String, String>
    val firmware: TileFirmware?

    val isDead: Boolean

    /**
     * Level 1 means DEAD because BatteryStatus maps DEAD to the string LEVEL1 and LOW to LEVEL2.
     */
    val isBatteryStateLevel1: Boolean
        get() = batteryStatus == BatteryStatus.DEAD
    val isBatteryStateLevel2: Boolean
        get() = batteryStatus == BatteryStatus.LOW

    val isLost: Boolean

    /**
     * Bundles the two lost-related flags into one value, the same type that PriorityState carries.
     */
    fun getMarkAsLostState(): MarkAsLostState {
        return MarkAsLostState(
            isLost = isLost,
            isOwnerContactProvided = isOwnerContactProvided
        )
    }

    /**
     * Uses exact, case-sensitive equality, so PISMO1 or DIABLOWHITE1 qualifies, but the group code
     * DIABLO or a lowercase code does not.
     */
    fun isPismoOrDiablo(): Boolean {
        return PRODUCT_PISMO == productCode ||
                PRODUCT_DIABLOWHITE1 == productCode || PRODUCT_DIABLOBLACK1 == productCode
    }

    fun isGen1Tile(): Boolean {
        // Without a product code, fall back to the firmware version
        return if (TextUtils.isEmpty(productCode)) {
            // TextUtils.isEmpty treats null as empty, so the !! below cannot throw, and a missing
            // firmware version counts as Gen1. The regex may match anywhere in the string: 1.07.12
            // and 1.00.3 match, while 1.2.0 does not.
            TextUtils.isEmpty(firmwareVersion)
                    || GEN_1_VERSION_REGEX.toRegex().containsMatchIn(firmwareVersion!!)
        } else {
            PRODUCT_GEN1 == productCode
        }
    }

    val isProtectStateSetUp: Boolean
        get() = protectStatus == ProtectStatus.SETUP

    val isRenewalStateLow: Boolean
        get() = renewalStatus == RenewalStatus.LOW

    val isRenewalStateDead: Boolean
        get() = renewalStatus == RenewalStatus.DEAD

    val isSomeoneElseConnected: Boolean

    /**
     * Delegates to the companion check, a case-sensitive prefix test on BOSE that gives false when
     * there is no product code.
     */
    fun isOfBose(): Boolean = isOfBose(productCode)

    val isUrb: Boolean
        get() = batteryType != null
    val batteryType: String?
        get() {
            // Prefix matches ignore case, so variants share a battery: diabloblack1 and
            // DAVENPORT_WHITE1 both give CR2032, and a null or unlisted code gives null, which
            // makes isUrb false.
            return if (productCode?.startsWith(PRODUCT_PISMO, ignoreCase = true) == true
                || productCode?.startsWith(PRODUCT_MORRO, ignoreCase = true) == true
            ) {
                BATTERY_CR1632
            } else if (productCode?.startsWith(PRODUCT_DIABLO, ignoreCase = true) == true
                || productCode?.startsWith(PRODUCT_ARMANI, ignoreCase = true) == true
                || productCode?.startsWith(PRODUCT_DAVENPORT, ignoreCase = true) == true
                || productCode?.startsWith(PRODUCT_OAKLEY, ignoreCase = true) == true
            ) {
                BATTERY_CR2032
            } else {
                null
            }
        }

    /**
     * Needs a positive priorityAffectedTime, so with 0 neither this nor showCardMinimized is true.
     * Tag-type tiles never show maximized, but they can still show minimized because that check
     * skips isTagType.
     */
    fun showCardMaximized(): Boolean = !isTagType() && 0 < priorityAffectedTime && !cardMinimized

    fun showCardMinimized(): Boolean = 0 < priorityAffectedTime && cardMinimized

    data class MarkAsLostState(
        val isLost: Boolean,
        val isOwnerContactProvided: Boolean
    )

    data class PriorityState(
        val tileId: String,
        val markAsLostState: MarkAsLostState,
        val priorityTs: Long
    )

    enum class ProtectStatus {
        INVALID,
        SETUP,
        ON,
        OFF,
        ERROR,
        CANCELLED,
        PENDING,
        ATTENTION,
        INTERMEDIATE,
        PROCESSING,
        DEAD_TILE,
        COMPLETED,
        COVERAGE_INCOMPLETE;

        companion object {
            @JvmStatic
            fun from(status: String?): ProtectStatus {
                // Matches the exact enum name, case-sensitively, so null, "on" or any unknown
                // string gives INVALID rather than throwing as valueOf would.
                return values().find { it.name == status } ?: INVALID
            }

            fun isCoverageOn(protectStatus: ProtectStatus): Boolean {
                // COMPLETED, PROCESSING, SETUP, INVALID, DEAD_TILE and COVERAGE_INCOMPLETE do not
                // count as on, while CANCELLED and OFF do.
                return protectStatus == INTERMEDIATE || protectStatus == ERROR ||
                        protectStatus == ON || protectStatus == ATTENTION ||
                        protectStatus == PENDING || protectStatus == CANCELLED || protectStatus == OFF
            }

            fun isCoverageProcessing(protectStatus: ProtectStatus): Boolean {
                return protectStatus == PROCESSING
            }

            fun isRegisteredAlready(protectStatus: ProtectStatus): Boolean {
                // The coverage-on set plus PROCESSING and COMPLETED, which leaves SETUP, INVALID,
                // DEAD_TILE and COVERAGE_INCOMPLETE as unregistered.
                return when (protectStatus) {
                    INTERMEDIATE,
                    PROCESSING,
                    ATTENTION,
                    PENDING,
                    ON,
                    OFF,
                    CANCELLED,
                    ERROR,
                    COMPLETED -> true
                    else -> false
                }
            }

            @JvmStatic
            fun showProtectBadge(protectStatus: ProtectStatus?): Boolean {
                // A null status hides the badge, and ERROR hides it too even though isCoverageOn
                // treats ERROR as on.
                return protectStatus?.let { it != SETUP && it != DEAD_TILE && it != INVALID && it != ERROR }
                    ?: false
            }
        }
    }

    enum class BatteryStatus(val status: String) {
        HEALTHY("NONE"), DEAD("LEVEL1"), LOW("LEVEL2");

        companion object {
            @JvmStatic
            fun from(status: String?): BatteryStatus {
                // The status strings are unique, so singleOrNull works as a lookup; null or an
                // unknown string such as LEVEL3 falls back to HEALTHY.
                return values().singleOrNull { it.status == status } ?: HEALTHY
            }
        }
    }

    enum class RenewalStatus(val status: String) {
        HEALTHY("NONE"), DEAD("LEVEL1"), LOW("LEVEL2");

        companion object {
            @JvmStatic
            fun from(status: String?): RenewalStatus {
                return values().singleOrNull { it.status == status } ?: HEALTHY
            }
        }
    }

    enum class TileRingState {
        WAITING_TO_RING,
        RINGING,
        WAITING_TO_CHANGE_VOLUME,
        CHANGING_VOLUME,
        WAITING_TO_STOP_WAS_NOT_RINGING,
        WAITING_TO_STOP_WAS_RINGING,
        STOPPED
    }

    companion object {
        // Product Codes & Product Group Codes
        const val PRODUCT_GEN1 = "GEN1"
        const val PRODUCT_GEN2 = "GEN2"
        const val PRODUCT_PISMO = "PISMO1"
        const val PRODUCT_DIABLOWHITE1 = "DIABLOWHITE1"
        const val PRODUCT_DIABLOBLACK1 = "DIABLOBLACK1"
        const val PRODUCT_MORRO = "MORRO1"
        const val PRODUCT_DAVENPORT = "DAVENPORT"
        const val PRODUCT_JULIUS_STYLE = "JULIUSSTYLE1"
        const val PRODUCT_JULIUS_SPORT = "JULIUSSPORT1"
        const val PRODUCT_QUAID = "QUAID1"
        const val PRODUCT_DIABLO = "DIABLO"
        const val PRODUCT_OAKLEY = "OAKLEY"
        const val PRODUCT_ARMANI = "ARMANI"
        const val PRODUCT_DUTCH = "DUTCH1"
        const val PRODUCT_HAWKING = "HAWKING1"
        const val PRODUCT_TAG = "QUADRO1"
        const val DAVENPORT_WHITE1 = "DAVENPORT_WHITE1"
        const val DAVENPORT_BLACK1 = "DAVENPORT_BLACK1"

        const val PRODUCT_GROUP_CODE_TAG = "QUADRO"
        const val PRODUCT_GROUP_CODE_PROTEUS = "PROTEUS"

        const val PRODUCT_BOSE_PREFIX = "BOSE"

        const val BATTERY_CR1632 = "CR1632"

        const val BATTERY_CR2032 = "CR2032"

        const val GEN_1_VERSION_REGEX = "1\\.0*(0|7|1)\\.[0-9]*"

        fun isOfBose(productCode: String?): Boolean = productCode?.startsWith(PRODUCT_BOSE_PREFIX) ?: false
    }
}
