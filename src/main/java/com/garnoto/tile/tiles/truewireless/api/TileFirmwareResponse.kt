/*
 * Holds the expected firmware settings that Gson reads from a node payload's firmware object, and
 * exposes them through the TileFirmware interface. As a data class, its equality and hashCode
 * compare every constructor field, including the raw security level integer.
 */
package com.garnoto.tile.tiles.truewireless.api

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.pelsaza.android.data.table.TileFirmware

@Keep
data class TileFirmwareResponse(
    @SerializedName("expected_firmware_version")
    override var expectedFirmwareVersion: String,
    @SerializedName("expected_firmware_imagename")
    override var expectedFirmwareImageName: String,
    @SerializedName("expected_firmware_urlprefix")
    override val expectedFirmwareUrlPrefix: String,
    @SerializedName("expected_firmware_publish_date")
    override val expectedFirmwarePublishTimestamp: Long,
    @SerializedName("expected_ppm")
    override val expectedPpm: Int,
    @SerializedName("expected_advertising_interval")
    override val expectedAdvertisingInterval: Int,
    @SerializedName("security_level")
    val securityLevelInt: Int,
    @SerializedName("expiry_timestamp")
    override val expiryTimestamp: Long,
    @SerializedName("expected_tdt_cmd_config")
    override val expectedTdtCmdConfig: String
) : TileFirmware {

    /**
     * Converted from the raw integer on every read; the mapping lives in SecurityLevel.from.
     */
    override val securityLevel: TileFirmware.SecurityLevel
        get() = TileFirmware.SecurityLevel.from(securityLevelInt)
}
