/*
 * Converts NotificationIntermediate2 to and from JSON objects with Moshi. At construction it
 * resolves one delegate adapter per property type from the given Moshi. fromJson streams the
 * object's keys, matches each against options by index and fills a local variable. It also clears
 * a bit in a mask for each defaulted property it finds. If every such property was present, it
 * calls the ordinary constructor. Otherwise it calls the Kotlin default-argument constructor
 * through reflection and caches that lookup. toJson writes every property under its JSON key in
 * one fixed order.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.pelsaza.android.data.table.Notification
import java.lang.reflect.Constructor

class NotificationIntermediate2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationIntermediate2>() {

    /**
     * selectName returns each name's index in this list, so the order must match the when branches
     * in fromJson. Reordering it would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type",
        "state", "read", "content", "timestamp", "localized_header",
        "localized_title", "localized_description", "action", "action_params", "icon", "buttons",
        "button_layout")

    /**
     * Shared by all six String properties. The last argument is only a name Moshi uses in its
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "state")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "read")

    /**
     * No null check follows this adapter's use, so a JSON null for content is kept as null.
     */
    private val nullableNotificationContentIntermediate2Adapter: JsonAdapter<NotificationContentIntermediate2?>
            = moshi.adapter(NotificationContentIntermediate2::class.java, emptySet(), "content")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "timestamp")

    /**
     * The parameterized type tells Moshi the element type, so each array item is read as a String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, String::class.java), emptySet(), "actionParams")

    private val nullableNotificationIconIntermediate2Adapter:
            JsonAdapter<NotificationIconIntermediate2?> = moshi.adapter(
        NotificationIconIntermediate2::class.java, emptySet(), "icon")

    private val listOfNotificationButtonIntermediate2Adapter:
            JsonAdapter<List<NotificationButtonIntermediate2>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NotificationButtonIntermediate2::class.java),
        emptySet(), "buttons")

    private val buttonLayoutAdapter: JsonAdapter<Notification.ButtonLayout> = moshi.adapter(
        Notification.ButtonLayout::class.java, emptySet(), "buttonLayout")

    @Volatile
    private var constructorRef: Constructor<NotificationIntermediate2>? = null

    override fun fromJson(reader: JsonReader): NotificationIntermediate2 {
        var id: String? = null
        var type: String? = null
        // Primitive-backed locals start at zero or false rather than null. newInstance must unbox
        // them into int, boolean and long parameters even when the mask says to use the default.
        var state: Int? = 0
        var read: Boolean? = false
        var content: NotificationContentIntermediate2? = null
        var timestamp: Long? = 0L
        var localizedHeader: String? = null
        var localizedTitle: String? = null
        var localizedDescription: String? = null
        var action: String? = null
        var actionParams: List<String>? = null
        var icon: NotificationIconIntermediate2? = null
        var buttons: List<NotificationButtonIntermediate2>? = null
        var buttonLayout: Notification.ButtonLayout? = null

        // A cleared bit marks a defaulted parameter that was read from the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the index of a matching entry in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for a non-null property fails with a JsonDataException naming
                    // both the Kotlin and JSON names. It does not fall back to the default.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // Clearing bit 0 tells the default-argument constructor to keep the id read
                    // here rather than its default. In general, bit n matches the nth constructor
                    // parameter.
                    mask = mask and 1.inv()
                }
                1 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    state = intAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    read = booleanAdapter.fromJson(reader)
                    if (read == null) {
                        throw Util.unexpectedNull("read", "read", reader)
                    }
                    mask = mask and (1 shl 3).inv()
                }
                4 -> {
                    // content has no default, so no bit is cleared for it and bit 4 stays set. The
                    // Kotlin constructor only checks mask bits for parameters that have defaults.
                    content = nullableNotificationContentIntermediate2Adapter.fromJson(reader)
                }
                5 -> {
                    timestamp = longAdapter.fromJson(reader)
                    if (timestamp == null) {
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                    }
                    mask = mask and (1 shl 5).inv()
                }
                6 -> {
                    localizedHeader = stringAdapter.fromJson(reader)
                    if (localizedHeader == null) {
                        throw Util.unexpectedNull("localizedHeader", "localized_header", reader)
                    }
                    mask = mask and (1 shl 6).inv()
                }
                7 -> {
                    localizedTitle = stringAdapter.fromJson(reader)
                    if (localizedTitle == null) {
                        throw Util.unexpectedNull("localizedTitle", "localized_title", reader)
                    }
                    mask = mask and (1 shl 7).inv()
                }
                8 -> {
                    localizedDescription = stringAdapter.fromJson(reader)
                    if (localizedDescription == null) {
                        throw Util.unexpectedNull("localizedDescription",
                                "localized_description", reader)
                    }
                    mask = mask and (1 shl 8).inv()
                }
                9 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                    mask = mask and (1 shl 9).inv()
                }
                10 -> {
                    actionParams = listOfStringAdapter.fromJson(reader)
                    if (actionParams == null) {
                        throw Util.unexpectedNull("actionParams", "action_params",
                            reader)
                    }
                    mask = mask and (1 shl 10).inv()
                }
                11 -> {
                    // As with content, icon has no default and leaves bit 11 set.
                    icon = nullableNotificationIconIntermediate2Adapter.fromJson(reader)
                }
                12 -> {
                    buttons = listOfNotificationButtonIntermediate2Adapter.fromJson(reader)
                    if (buttons == null) {
                        throw Util.unexpectedNull("buttons", "buttons", reader)
                    }
                    mask = mask and (1 shl 12).inv()
                }
                13 -> {
                    buttonLayout = buttonLayoutAdapter.fromJson(reader)
                    if (buttonLayout == null) {
                        throw Util.unexpectedNull("buttonLayout", "button_layout", reader)
                    }
                    mask = mask and (1 shl 13).inv()
                }
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0–3, 5–10, 12 and 13 from -1 removes 15 + 2016 + 4096 + 8192 = 14319,
        // giving -14320. So this equality holds only when every defaulted property was present.
        // For example, if only id is missing, bit 0 stays set, mask is -14319 and the reflective
        // path runs.
        if (mask == -14320) {
            // With every field present, the ordinary constructor runs and no reflection is needed.
            // Each cleared bit means its local was assigned a non-null value, so the !! assertions
            // hold.
            return NotificationIntermediate2(
                id!!, type!!, state!!, read!!, content, timestamp!!, localizedHeader!!,
                    localizedTitle!!,
                    localizedDescription!!, action!!, actionParams!!, icon, buttons!!,
                    buttonLayout!!
            )
        }

        // The parameter list mirrors the default-argument constructor: the fourteen properties,
        // then an Int for the mask, then the marker type Moshi exposes as
        // Util.DEFAULT_CONSTRUCTOR_MARKER.
        val localConstructor: Constructor<NotificationIntermediate2> =
            this.constructorRef ?: NotificationIntermediate2::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, NotificationContentIntermediate2::class.java,
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, String::class.java, List::class.java,
                NotificationIconIntermediate2::class.java, List::class.java,
                Notification.ButtonLayout::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Missing fields are passed as null or as the zero placeholders, and the set bits in mask
        // make the constructor replace them with the declared defaults. For example, JSON without
        // buttons leaves bit 12 set, so buttons becomes an empty list. The trailing null fills the
        // marker parameter.
        return localConstructor.newInstance(id, type, state, read, content, timestamp,
            localizedHeader, localizedTitle, localizedDescription, action, actionParams, icon,
                buttons, buttonLayout, mask, null)
    }

    /**
     * Writes each property under its JSON key in the same order as options, including properties
     * that still hold their default values. The null check comes first because value_ is
     * dereferenced for every property.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationIntermediate2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("state")
        intAdapter.toJson(writer, value_.state)
        writer.name("read")
        booleanAdapter.toJson(writer, value_.read)
        writer.name("content")
        // content and icon go through adapters typed as nullable, so a null here is handed to
        // Moshi rather than rejected by this method.
        nullableNotificationContentIntermediate2Adapter.toJson(writer, value_.content)
        writer.name("timestamp")
        longAdapter.toJson(writer, value_.timestamp)
        writer.name("localized_header")
        stringAdapter.toJson(writer, value_.localizedHeader)
        writer.name("localized_title")
        stringAdapter.toJson(writer, value_.localizedTitle)
        writer.name("localized_description")
        stringAdapter.toJson(writer, value_.localizedDescription)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("action_params")
        listOfStringAdapter.toJson(writer, value_.actionParams)
        writer.name("icon")
        nullableNotificationIconIntermediate2Adapter.toJson(writer, value_.icon)
        writer.name("buttons")
        listOfNotificationButtonIntermediate2Adapter.toJson(writer, value_.buttons)
        writer.name("button_layout")
        buttonLayoutAdapter.toJson(writer, value_.buttonLayout)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length of the result, 21 + 25 + 1 characters, so the builder never has
        // to grow.
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("NotificationIntermediate2").append(')')
        }
    }
}
