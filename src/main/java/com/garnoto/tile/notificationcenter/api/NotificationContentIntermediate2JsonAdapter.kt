/*
 * Converts NotificationContentIntermediate2 objects to and from JSON objects whose snake_case keys
 * map to its seven properties. fromJson accepts the keys in any order through the options table.
 * It hands each value to a string, string-list or nested-data adapter and records in a bit mask
 * which of the first six fields arrived. The mask then decides between the plain constructor and
 * the cached default-argument constructor. toJson writes the same seven keys in a fixed order, and
 * every call shares the delegate adapters and the cached constructor.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationContentIntermediate2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationContentIntermediate2>() {
    /**
     * Position in this list is the index selectName returns, so the order must stay in step with
     * the when branches in fromJson: 0 is localized_title and 6 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("localized_title", "localized_description", "localized_badge", "category", "action", "action_params", "data")

    /**
     * A single String adapter serves all five string fields, both for reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "localizedTitle")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "actionParams")

    /**
     * The nested data object gets its own adapter, and fromJson accepts null from it.
     */
    private val nullableNotificationContentDataIntermediate2Adapter: JsonAdapter<NotificationContentDataIntermediate2?> = moshi.adapter(NotificationContentDataIntermediate2::class.java, emptySet(), "data")

    /**
     * The default-argument constructor is looked up by reflection on the first call that needs it
     * and then reused. It is volatile so that a stored reference is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationContentIntermediate2>? = null
    override fun fromJson(reader: JsonReader): NotificationContentIntermediate2? {
        reader.beginObject()
        var localizedTitle: String? = null
        var localizedDescription: String? = null
        var localizedBadge: String? = null
        var category: String? = null
        var action: String? = null
        var actionParams: List<String>? = null
        var data: NotificationContentDataIntermediate2? = null
        // Bits 0 to 5 start set and are cleared as localized_title through action_params are read;
        // data has no bit.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so extra JSON
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localizedTitle = stringAdapter.fromJson(reader)
                    if (localizedTitle == null) {
                        // A key that is present but null fails here, naming both the Kotlin
                        // property and the JSON key, rather than being treated as absent.
                        throw Util.unexpectedNull("localizedTitle", "localized_title", reader)
                    }
                    // A repeated key overwrites the earlier value, and clearing an already cleared
                    // bit changes nothing.
                    mask = mask and (1.inv())
                }
                1 -> {
                    localizedDescription = stringAdapter.fromJson(reader)
                    if (localizedDescription == null) {
                        throw Util.unexpectedNull("localizedDescription",
                            "localized_description", reader)
                    }
                    mask = mask and (2.inv())
                }
                2 -> {
                    localizedBadge = stringAdapter.fromJson(reader)
                    if (localizedBadge == null) {
                        throw Util.unexpectedNull("localizedBadge", "localized_badge",
                            reader)
                    }
                    mask = mask and (4.inv())
                }
                3 -> {
                    category = stringAdapter.fromJson(reader)
                    if (category == null) {
                        throw Util.unexpectedNull("category", "category", reader)
                    }
                    mask = mask and (8.inv())
                }
                4 -> {
                    action = stringAdapter.fromJson(reader)
                    if (action == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                    mask = mask and (16.inv())
                }
                5 -> {
                    actionParams = listOfStringAdapter.fromJson(reader)
                    if (actionParams == null) {
                        throw Util.unexpectedNull("actionParams", "action_params", reader)
                    }
                    mask = mask and (32.inv())
                }
                6 -> {
                    // data has no null check and no mask bit, so an absent key and a null value
                    // both leave it null.
                    data = nullableNotificationContentDataIntermediate2Adapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with its low six bits cleared, which happens only when all six non-data
        // keys were read, so each !! below has a value.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationContentIntermediate2(
                localizedTitle = localizedTitle!!,
                localizedDescription = localizedDescription!!,
                localizedBadge = localizedBadge!!,
                category = category!!,
                action = action!!,
                actionParams = actionParams!!,
                data = data
            )
        }
        // Example: if only localized_title and action were read, mask is -1 with bits 0 and 4
        // cleared, which is 0xffffffee, so this path runs. The set bits tell Kotlin's synthetic
        // constructor to use the default values for the other four parameters, and the trailing
        // null fills its marker parameter.
        val localConstructor: Constructor<NotificationContentIntermediate2> =
            this.constructorRef ?: NotificationContentIntermediate2::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, List::class.java, NotificationContentDataIntermediate2::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
        return localConstructor.newInstance(localizedTitle, localizedDescription,
            localizedBadge, category, action, actionParams, data, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: NotificationContentIntermediate2?) {
        if (value_ == null) {
            // Null values must be handled by a nullSafe wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as options, whatever order they were read in.
        writer.name("localized_title")
        stringAdapter.toJson(writer, value_.localizedTitle)
        writer.name("localized_description")
        stringAdapter.toJson(writer, value_.localizedDescription)
        writer.name("localized_badge")
        stringAdapter.toJson(writer, value_.localizedBadge)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("action_params")
        listOfStringAdapter.toJson(writer, value_.actionParams)
        writer.name("data")
        nullableNotificationContentDataIntermediate2Adapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * The capacity of 54 presizes the builder for this fixed text.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("NotificationContentIntermediate2")
        append(')')
    }
}
