/*
 * Converts NotificationButtonIntermediate2 to and from JSON objects with snake_case keys, using
 * Moshi adapters fetched once in the constructor. fromJson reads keys in any order and skips
 * unknown ones. It records in a bit mask which of four defaulted properties appeared, then calls
 * either the primary constructor or a reflective defaults constructor that it looks up once and
 * caches. toJson writes all six keys in a fixed order. A JSON null in any field except post_action
 * throws.
 */
package com.garnoto.tile.notificationcenter.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.pelsaza.android.data.table.NotificationButton
import java.lang.reflect.Constructor

class NotificationButtonIntermediate2JsonAdapter(moshi: Moshi) : JsonAdapter<NotificationButtonIntermediate2>() {
    /**
     * Order matters: selectName returns 0 for "title" through 5 for "post_action", matching the
     * when branches in fromJson, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "localized_title",
            "button_style",
            "action",
            "action_params",
            "post_action"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val buttonStyleAdapter: JsonAdapter<NotificationButton.ButtonStyle> =
        moshi.adapter(NotificationButton.ButtonStyle::class.java, emptySet(), "buttonStyle")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "actionParams")

    private val nullableNotificationPostActionIntermediate2Adapter:
            JsonAdapter<NotificationPostActionIntermediate2?> =
        moshi.adapter(NotificationPostActionIntermediate2::class.java, emptySet(), "postAction")

    /**
     * Volatile so one thread's lookup is visible to others; a race only means two threads may each
     * look the constructor up once.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationButtonIntermediate2>? = null

    override fun fromJson(reader: JsonReader): NotificationButtonIntermediate2 {
        // Locals stay null until their key is read, so the defaults path can pass null for an
        // absent field while the mask tells the constructor to use its own default.
        var title: String? = null
        var localizedTitle: String? = null
        var buttonStyle: NotificationButton.ButtonStyle? = null
        var action: String? = null
        var actionParams: List<String>? = null
        var postAction: NotificationPostActionIntermediate2? = null
        // A cleared bit marks a defaulted property that was read from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                    // Bits 0, 2, 3 and 4 belong to title, button_style, action and action_params;
                    // localized_title and post_action never touch the mask.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                // localized_title has no mask bit because it must be present; if it is absent,
                // missingProperty throws after the loop on either path.
                1 -> localizedTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("localizedTitle", "localized_title", reader)
                2 -> {
                    buttonStyle = buttonStyleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("buttonStyle", "button_style", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    action = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "action", reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    actionParams = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("actionParams", "action_params", reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                // Unlike the other fields, a JSON null is accepted here and leaves postAction
                // null.
                5 -> postAction = nullableNotificationPostActionIntermediate2Adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // Clearing bits 0, 2, 3 and 4 of -1 subtracts 1+4+8+16=29, giving -30. A missing defaulted
        // key leaves its bit set, so the value differs. The casts below cannot fail, because all
        // four of those locals were assigned.
        if (mask0 == -30) {
            // Every defaulted property was present.
            return NotificationButtonIntermediate2(
                title = title as String,
                localizedTitle = localizedTitle ?: throw Util.missingProperty("localizedTitle",
                    "localized_title", reader),
                buttonStyle = buttonStyle as NotificationButton.ButtonStyle,
                action = action as String,
                actionParams = actionParams as List<String>,
                postAction = postAction
            )
        }
        // Some defaults are needed, so go through the synthetic defaults constructor.
        val localConstructor: Constructor<NotificationButtonIntermediate2> = this.constructorRef
            ?: NotificationButtonIntermediate2::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                NotificationButton.ButtonStyle::class.java,
                String::class.java,
                List::class.java,
                NotificationPostActionIntermediate2::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults. For example, a
        // body without "title" leaves only bit 0 set, giving mask -29. The final null fills the
        // marker parameter.
        return localConstructor.newInstance(
            title,
            localizedTitle ?: throw Util.missingProperty("localizedTitle", "localized_title", reader),
            buttonStyle,
            action,
            actionParams,
            postAction,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationButtonIntermediate2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("localized_title")
        stringAdapter.toJson(writer, value_.localizedTitle)
        writer.name("button_style")
        buttonStyleAdapter.toJson(writer, value_.buttonStyle)
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("action_params")
        listOfStringAdapter.toJson(writer, value_.actionParams)
        writer.name("post_action")
        // The post_action name is always written; what appears for a null postAction depends on
        // the writer and the nullable adapter.
        nullableNotificationPostActionIntermediate2Adapter.toJson(writer, value_.postAction)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(").append("NotificationButtonIntermediate2")
            append(')') }
}
