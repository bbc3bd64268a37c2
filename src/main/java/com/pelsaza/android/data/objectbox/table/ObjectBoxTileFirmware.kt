package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import com.pelsaza.android.data.table.TileFirmware
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * ObjectBox entity behind TileFirmware, one row per tile.
 */
@Keep
@Entity
data class ObjectBoxTileFirmware(
    var tileId: String = "",
    override var expectedFirmwareVersion: String = "",
    override var expectedFirmwareImageName: String = "",
    override var expectedFirmwareUrlPrefix: String = "",
    override var expectedFirmwarePublishTimestamp: Long = 0,
    override var expectedPpm: Int = 0,
    override var expectedAdvertisingInterval: Int = 0,
    @Convert(converter = SecurityLevelConverter::class, dbType = String::class)
    override var securityLevel: TileFirmware.SecurityLevel = TileFirmware.SecurityLevel.TILE_SECURITY_LEVEL_NONE,
    override var expiryTimestamp: Long = 0,
    override var expectedTdtCmdConfig: String = "",
    @Id
    var dbId: Long = 0
) : TileFirmware
