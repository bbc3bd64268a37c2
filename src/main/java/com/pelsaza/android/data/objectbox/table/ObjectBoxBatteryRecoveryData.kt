package com.pelsaza.android.data.objectbox.table

import androidx.annotation.Keep
import com.pelsaza.android.data.table.BatteryRecoveryData
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Index

/**
 * ObjectBox entity behind BatteryRecoveryData; state and event are stored by name. nodeId is
 * indexed but not unique.
 */
@Keep
@Entity
data class ObjectBoxBatteryRecoveryData(
    @Index
    override var nodeId: String = "",
    @Convert(converter = BatteryRecoveryStateConverter::class, dbType = String::class)
    override var state: BatteryRecoveryData.State = BatteryRecoveryData.State.NONE,
    @Convert(converter = BatteryRecoveryEventConverter::class, dbType = String::class)
    override var event: BatteryRecoveryData.Event? = null,
    override var timestamp: Long = 0,
    @Id
    var dbId: Long = 0
) : BatteryRecoveryData
