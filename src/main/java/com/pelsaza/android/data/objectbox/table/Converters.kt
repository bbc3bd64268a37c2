/*
 * Converts entity values to and from what ObjectBox columns hold. Lists and sets go through
 * toJsonArray, which writes each element's toString as a JSON string. They come back through
 * fromJsonArray plus a per-type parse, and maps go through a JSON object. Most enums are stored by
 * name, battery and renewal status by their status text, and motion by ordinal. On read, a null or
 * empty collection column gives an empty collection, and an unmatched enum value gives either a
 * fixed default, null, or whatever the type's own from() returns.
 */
package com.pelsaza.android.data.objectbox.table

import com.pelsaza.android.data.table.AnomalyCheckState
import com.pelsaza.android.data.table.BatteryRecoveryData
import com.pelsaza.android.data.table.ConnectionPolicy
import com.pelsaza.android.data.table.ConnectionState
import com.pelsaza.android.data.table.MediaAsset
import com.pelsaza.android.data.table.Motion
import com.pelsaza.android.data.table.Node
import com.pelsaza.android.data.table.Notification
import com.pelsaza.android.data.table.NotificationButton
import com.pelsaza.android.data.table.SubscriptionTier
import com.pelsaza.android.data.table.Tile
import com.pelsaza.android.data.table.TileFirmware
import com.pelsaza.android.data.table.UserNodeRelation
import io.objectbox.converter.PropertyConverter
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

/**
 * ObjectBox property converters for the entities of this package. Enums are stored by name,
 * collections and maps as JSON text; a null column reads back as the entity's empty value.
 */

private fun <T> toJsonArray(values: Collection<T>?): String? =
    values?.let { JSONArray(it.map { value -> value.toString() }).toString() }

/**
 * Reverses toJsonArray. Null or empty text gives an empty list, so a missing column reads back as
 * empty. Any other text must be a JSON array, or org.json throws JSONException.
 */
private fun fromJsonArray(databaseValue: String?): List<String> {
    if (databaseValue.isNullOrEmpty()) return emptyList()
    val array = JSONArray(databaseValue)
    // List(n) builds the result in stored array order, one getString per index.
    return List(array.length()) { array.getString(it) }
}

/**
 * A null list is written as a null column, and that column reads back as an empty list, not null.
 */
class StringListConverter : PropertyConverter<List<String>, String> {
    override fun convertToEntityProperty(databaseValue: String?): List<String> = fromJsonArray(databaseValue)

    override fun convertToDatabaseValue(entityProperty: List<String>?): String? = toJsonArray(entityProperty)
}

class StringSetConverter : PropertyConverter<Set<String>, String> {
    /**
     * LinkedHashSet keeps the stored order and drops repeats, so a column ["a","b","a"] reads back
     * as {a, b}.
     */
    override fun convertToEntityProperty(databaseValue: String?): Set<String> =
        LinkedHashSet(fromJsonArray(databaseValue))

    override fun convertToDatabaseValue(entityProperty: Set<String>?): String? = toJsonArray(entityProperty)
}

class IntListConverter : PropertyConverter<List<Int>, String> {
    /**
     * Elements were written with toString, so 7 is stored as "7" and toInt parses it back. A
     * non-numeric entry throws NumberFormatException.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<Int> =
        fromJsonArray(databaseValue).map { it.toInt() }

    override fun convertToDatabaseValue(entityProperty: List<Int>?): String? = toJsonArray(entityProperty)
}

class LongListConverter : PropertyConverter<List<Long>, String> {
    /**
     * Same scheme as IntListConverter with toLong. Values beyond Int range, such as 5000000000,
     * survive because they travel as text.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<Long> =
        fromJsonArray(databaseValue).map { it.toLong() }

    override fun convertToDatabaseValue(entityProperty: List<Long>?): String? = toJsonArray(entityProperty)
}

class UuidListConverter : PropertyConverter<List<UUID>, String> {
    /**
     * UUID.toString writes the hyphenated form that UUID.fromString parses back. Any other entry
     * text throws IllegalArgumentException.
     */
    override fun convertToEntityProperty(databaseValue: String?): List<UUID> =
        fromJsonArray(databaseValue).map { UUID.fromString(it) }

    override fun convertToDatabaseValue(entityProperty: List<UUID>?): String? = toJsonArray(entityProperty)
}

class StringStringMapConverter : PropertyConverter<Map<String, String>, String> {
    /**
     * Null or empty text gives an empty map. Otherwise each key is copied in the order json.keys()
     * yields them.
     */
    override fun convertToEntityProperty(databaseValue: String?): Map<String, String> {
        if (databaseValue.isNullOrEmpty()) return emptyMap()
        val json = JSONObject(databaseValue)
        val map = LinkedHashMap<String, String>()
        for (key in json.keys()) {
            map[key] = json.getString(key)
        }
        return map
    }

    /**
     * JSONObject(map) writes each pair as a string value, so a round trip keeps the same pairs. A
     * null map becomes a null column.
     */
    override fun convertToDatabaseValue(entityProperty: Map<String, String>?): String? =
        entityProperty?.let { JSONObject(it).toString() }
}

/**
 * A name that matches no constant, a null column, or a constant since removed reads back as
 * DEFAULT instead of throwing.
 */
class ConnectionPolicyConverter : PropertyConverter<ConnectionPolicy, String> {
    override fun convertToEntityProperty(databaseValue: String?): ConnectionPolicy =
        ConnectionPolicy.values().find { it.name == databaseValue } ?: ConnectionPolicy.DEFAULT

    override fun convertToDatabaseValue(entityProperty: ConnectionPolicy?): String? = entityProperty?.name
}

/**
 * As with ConnectionPolicy, an unmatched or null name reads back as DISCONNECTED.
 */
class ConnectionStateConverter : PropertyConverter<ConnectionState, String> {
    override fun convertToEntityProperty(databaseValue: String?): ConnectionState =
        ConnectionState.values().find { it.name == databaseValue } ?: ConnectionState.DISCONNECTED

    override fun convertToDatabaseValue(entityProperty: ConnectionState?): String? = entityProperty?.name
}

/**
 * Nullable property: an unmatched or null name reads back as null, and null is written as a null
 * column.
 */
class DensityConverter : PropertyConverter<MediaAsset.Density?, String> {
    override fun convertToEntityProperty(databaseValue: String?): MediaAsset.Density? =
        MediaAsset.Density.values().find { it.name == databaseValue }

    override fun convertToDatabaseValue(entityProperty: MediaAsset.Density?): String? = entityProperty?.name
}

/**
 * Writes the constant's name. On read, the raw text, which may be null, goes to Node.Status.from.
 */
class NodeStatusConverter : PropertyConverter<Node.Status, String> {
    override fun convertToEntityProperty(databaseValue: String?): Node.Status = Node.Status.from(databaseValue)

    override fun convertToDatabaseValue(entityProperty: Node.Status?): String? = entityProperty?.name
}

class NodeTypeConverter : PropertyConverter<Node.NodeType, String> {
    override fun convertToEntityProperty(databaseValue: String?): Node.NodeType = Node.NodeType.from(databaseValue)

    override fun convertToDatabaseValue(entityProperty: Node.NodeType?): String? = entityProperty?.name
}

/**
 * Same null-on-unmatched rule as DensityConverter.
 */
class NotificationButtonLayoutConverter : PropertyConverter<Notification.ButtonLayout?, String> {
    override fun convertToEntityProperty(databaseValue: String?): Notification.ButtonLayout? =
        Notification.ButtonLayout.values().find { it.name == databaseValue }

    override fun convertToDatabaseValue(entityProperty: Notification.ButtonLayout?): String? = entityProperty?.name
}

class NotificationButtonStyleConverter : PropertyConverter<NotificationButton.ButtonStyle?, String> {
    override fun convertToEntityProperty(databaseValue: String?): NotificationButton.ButtonStyle? =
        NotificationButton.ButtonStyle.values().find { it.name == databaseValue }

    override fun convertToDatabaseValue(entityProperty: NotificationButton.ButtonStyle?): String? = entityProperty?.name
}

class TileProtectStatusConverter : PropertyConverter<Tile.ProtectStatus, String> {
    override fun convertToEntityProperty(databaseValue: String?): Tile.ProtectStatus =
        Tile.ProtectStatus.from(databaseValue)

    override fun convertToDatabaseValue(entityProperty: Tile.ProtectStatus?): String? = entityProperty?.name
}

/**
 * Read and write are asymmetric in source: the value read goes to from(), but the value written is
 * status.
 */
class TileBatteryStatusConverter : PropertyConverter<Tile.BatteryStatus, String> {
    override fun convertToEntityProperty(databaseValue: String?): Tile.BatteryStatus =
        Tile.BatteryStatus.from(databaseValue)

    /**
     * Writes the status field rather than the constant's name, so the column holds that text and
     * Tile.BatteryStatus.from receives it on read.
     */
    override fun convertToDatabaseValue(entityProperty: Tile.BatteryStatus?): String? = entityProperty?.status
}

class TileRenewalStatusConverter : PropertyConverter<Tile.RenewalStatus, String> {
    override fun convertToEntityProperty(databaseValue: String?): Tile.RenewalStatus =
        Tile.RenewalStatus.from(databaseValue)

    /**
     * Same as battery status: the status text is stored, not the name.
     */
    override fun convertToDatabaseValue(entityProperty: Tile.RenewalStatus?): String? = entityProperty?.status
}

class AnomalyCheckStateConverter : PropertyConverter<AnomalyCheckState?, String> {
    override fun convertToEntityProperty(databaseValue: String?): AnomalyCheckState? =
        AnomalyCheckState.values().find { it.name == databaseValue }

    override fun convertToDatabaseValue(entityProperty: AnomalyCheckState?): String? = entityProperty?.name
}

/**
 * Unmatched or null names fall back to TILE_SECURITY_LEVEL_NONE.
 */
class SecurityLevelConverter : PropertyConverter<TileFirmware.SecurityLevel, String> {
    override fun convertToEntityProperty(databaseValue: String?): TileFirmware.SecurityLevel =
        TileFirmware.SecurityLevel.values().find { it.name == databaseValue }
            ?: TileFirmware.SecurityLevel.TILE_SECURITY_LEVEL_NONE

    override fun convertToDatabaseValue(entityProperty: TileFirmware.SecurityLevel?): String? = entityProperty?.name
}

class UserNodeRelationModeConverter : PropertyConverter<UserNodeRelation.Mode, String> {
    override fun convertToEntityProperty(databaseValue: String?): UserNodeRelation.Mode =
        UserNodeRelation.Mode.from(databaseValue)

    override fun convertToDatabaseValue(entityProperty: UserNodeRelation.Mode?): String? = entityProperty?.name
}

class SubscriptionTierConverter : PropertyConverter<SubscriptionTier?, String> {
    /**
     * Any non-null text is wrapped in a new SubscriptionTier, whatever its value. Only a null
     * column gives null.
     */
    override fun convertToEntityProperty(databaseValue: String?): SubscriptionTier? =
        databaseValue?.let { SubscriptionTier(it) }

    override fun convertToDatabaseValue(entityProperty: SubscriptionTier?): String? = entityProperty?.name
}

class MovementConverter : PropertyConverter<Motion, Int> {
    /**
     * Stored as the ordinal, so reading indexes Motion.values(): 0 gives the first constant. Null,
     * mapped to -1, and any out-of-range number give UNRECOGNIZED. Reordering constants, or
     * inserting one ahead of existing ones, changes what stored numbers mean.
     */
    override fun convertToEntityProperty(databaseValue: Int?): Motion =
        Motion.values().getOrNull(databaseValue ?: -1) ?: Motion.UNRECOGNIZED

    override fun convertToDatabaseValue(entityProperty: Motion?): Int? = entityProperty?.ordinal
}

class BatteryRecoveryStateConverter : PropertyConverter<BatteryRecoveryData.State, String> {
    /**
     * Unmatched or null names read back as NONE.
     */
    override fun convertToEntityProperty(databaseValue: String?): BatteryRecoveryData.State =
        BatteryRecoveryData.State.values().find { it.name == databaseValue } ?: BatteryRecoveryData.State.NONE

    override fun convertToDatabaseValue(entityProperty: BatteryRecoveryData.State?): String? = entityProperty?.name
}

/**
 * Unlike the state converter, an unmatched or null event name reads back as null.
 */
class BatteryRecoveryEventConverter : PropertyConverter<BatteryRecoveryData.Event?, String> {
    override fun convertToEntityProperty(databaseValue: String?): BatteryRecoveryData.Event? =
        BatteryRecoveryData.Event.values().find { it.name == databaseValue }

    override fun convertToDatabaseValue(entityProperty: BatteryRecoveryData.Event?): String? = entityProperty?.name
}
