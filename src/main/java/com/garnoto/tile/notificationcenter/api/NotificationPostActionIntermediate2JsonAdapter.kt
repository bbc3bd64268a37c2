/*
 * Converts NotificationPostActionIntermediate2 to and from JSON. fromJson walks the object's keys
 * and matches each against options. It reads the value with the shared string or list adapter and
 * clears that field's bit in mask0. At the end the mask chooses between the plain constructor and
 * Kotlin's synthetic defaults constructor, which is looked up once and cached. toJson always
 * writes all three keys.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationPostActionIntermediate2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationPostActionIntermediate2>() {

    /**
     * selectName returns the index of a name in this list, so this order must match the when
     * branches 0, 1 and 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("localized_text", "action",
        "action_params")

    /**
     * One String adapter serves both localized_text and action.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "localizedText")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "actionParams")

    /**
     * Holds the cached defaults constructor. Volatile, so a value stored by one thread is seen by
     * others; a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationPostActionIntermediate2>? = null

    /**
     * The capacity 57 is the length of the built text: 21 + 35 + 1.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("NotificationPostActionIntermediate2")
            append(')')
        }

    override fun fromJson(reader: JsonReader): NotificationPostActionIntermediate2 {
        var localizedText1: String? = null
        // Starts with all 32 bits set. Bits 0, 1 and 2 stand for localizedText, action and
        // actionParams, and each is cleared when its key is read, so a bit still set means that
        // field uses its default.
        var mask0 = -1
        var action1: String? = null
        var actionParams1: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values rather than failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localizedText1 = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected; only an absent key gets the default.
                    if (localizedText1 == null) {
                        throw Util.unexpectedNull("localizedText", "localized_text", reader)
                    }
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    action1 = stringAdapter.fromJson(reader)
                    if (action1 == null) {
                        throw Util.unexpectedNull("action", "action", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    actionParams1 = listOfStringAdapter.fromJson(reader)
                    if (actionParams1 == null) {
                        throw Util.unexpectedNull("actionParams", "action_params", reader)
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 is -1 with the low three bits cleared, so every key was present. If only
        // action was present, mask0 is 0xFFFFFFFD, and bits 0 and 2 tell the synthetic constructor
        // to use the defaults for localizedText and actionParams.
        return if (mask0 == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            NotificationPostActionIntermediate2(
                localizedText = localizedText1!!,
                action = action1!!,
                actionParams = actionParams1!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NotificationPostActionIntermediate2> = this.constructorRef
                ?: NotificationPostActionIntermediate2::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The nulls passed for absent fields are replaced by their defaults inside the
            // constructor; the final null fills the marker parameter.
            localConstructor.newInstance(localizedText1, action1, actionParams1, mask0, null)
        }
    }

    /**
     * Writes every field, even empty ones, in a fixed key order.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationPostActionIntermediate2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("localized_text")
        stringAdapter.toJson(writer, value_.localizedText)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("action_params")
        listOfStringAdapter.toJson(writer, value_.actionParams)
        writer.endObject()
    }
}
