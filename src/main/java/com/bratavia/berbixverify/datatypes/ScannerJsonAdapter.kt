/*
 * Converts Scanner to and from a JSON object keyed by the snake_case names in options. fromJson
 * matches each key by its index in options and fills one local per property. A bit mask records
 * whether hide_button and max_attempts were present. If both were, it calls the plain constructor;
 * if not, it calls Scanner's default-argument constructor through reflection so the missing ones
 * get their Kotlin defaults. toJson writes all twelve keys in a fixed order and hands each value
 * to a per-type adapter taken from Moshi at construction.
 */
package com.bratavia.berbixverify.datatypes

import com.bratavia.berbixverify.adapters.BrataviaAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ScannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Scanner>() {
    /**
     * The position of each name here is the number selectName returns, so reordering this list
     * means reordering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delay", "detect", "reset", "frequency", "hide_button",
        "max_attempts", "messages", "name", "scan_mode", "specifics", "timeout", "type")

    /**
     * Shared by delay, frequency and timeout.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "delay")

    // The qualifier on this field is read back reflectively below.
    @field:BrataviaAction
    private val nullableActionAtBrataviaActionAdapter: JsonAdapter<Action?> =
        moshi.adapter(Action::class.java,
        Types.getFieldJsonQualifierAnnotations(ScannerJsonAdapter::class.java, "nullableActionAtBrataviaActionAdapter"),
        "detect")

    /**
     * fromJson rejects a null result from this adapter with an error naming both the property and
     * the JSON key, since hideButton cannot be null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "hideButton")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "maxAttempts")

    private val nullableMessagesAdapter: JsonAdapter<Messages?> =
        moshi.adapter(Messages::class.java, emptySet(), "messages")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableScanModeAdapter: JsonAdapter<ScanMode?> =
        moshi.adapter(ScanMode::class.java, emptySet(),
        "scanMode")

    private val nullableScannerSpecificsAdapter: JsonAdapter<ScannerSpecifics?> =
        moshi.adapter(ScannerSpecifics::class.java, emptySet(), "specifics")

    private val nullableScanTypeAdapter: JsonAdapter<ScanType?> =
        moshi.adapter(ScanType::class.java, emptySet(),
        "type")

    /**
     * Holds the reflective constructor after the first object that lacks hide_button or
     * max_attempts. Volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Scanner>? = null

    override fun fromJson(reader: JsonReader): Scanner? {
        var delay: Long? = null
        var detect: Action? = null
        var reset: Action? = null
        var frequency: Long? = null
        // These two values are placeholders. When their key is absent, the default constructor
        // ignores them and applies false and 1, so the 0 here never reaches a Scanner.
        var hideButton: Boolean? = false
        var maxAttempts: Int? = 0
        var messages: Messages? = null
        var name: String? = null
        var scanMode: ScanMode? = null
        var specifics: ScannerSpecifics? = null
        var timeout: Long? = null
        var type: ScanType? = null
        // Every bit starts set, and a bit cleared below means that property was read from JSON.
        // Bit 0x10 is hideButton and 0x20 is maxAttempts, matching their positions 4 and 5 in the
        // constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> delay = nullableLongAdapter.fromJson(reader)
                1 -> detect = nullableActionAtBrataviaActionAdapter.fromJson(reader)
                2 -> reset = nullableActionAtBrataviaActionAdapter.fromJson(reader)
                3 -> frequency = nullableLongAdapter.fromJson(reader)
                4 -> {
                    hideButton = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hideButton", "hide_button", reader)
                    mask0 = mask0 and 0x0000010.inv()
                }
                5 -> {
                    maxAttempts = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAttempts", "max_attempts", reader)
                    mask0 = mask0 and 0x0000020.inv()
                }
                6 -> messages = nullableMessagesAdapter.fromJson(reader)
                7 -> name = nullableStringAdapter.fromJson(reader)
                8 -> scanMode = nullableScanModeAdapter.fromJson(reader)
                9 -> specifics = nullableScannerSpecificsAdapter.fromJson(reader)
                10 -> timeout = nullableLongAdapter.fromJson(reader)
                11 -> type = nullableScanTypeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffcf is all ones with bits 0x10 and 0x20 cleared, so this holds only when both
        // keys were present. For example, an object with only hide_button gives 0xffffffef, which
        // fails the check and takes the reflective path, where maxAttempts becomes 1.
        if (mask0 == 0xffffffcf.toInt()) {
            return Scanner(delay, detect, reset, frequency, hideButton!!, maxAttempts!!,
            messages, name, scanMode, specifics, timeout, type)
        } else {
            // The extra Int and marker parameters are the shape of the constructor Kotlin
            // generates for default arguments.
            val localConstructor: Constructor<Scanner> = this.constructorRef ?:
                    Scanner::class.java.getDeclaredConstructor(java.lang.Long::class.java,
                            Action::class.java, Action::class.java, java.lang.Long::class.java,
                            java.lang.Boolean.TYPE, Integer.TYPE, Messages::class.java,
                            String::class.java, ScanMode::class.java, ScannerSpecifics::class.java,
                            java.lang.Long::class.java, ScanType::class.java, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // mask0 tells that constructor which defaults to apply, and the trailing null fills
            // the marker slot.
            return localConstructor.newInstance(delay, detect, reset, frequency, hideButton,
                    maxAttempts, messages, name, scanMode, specifics, timeout, type, mask0, null)
        }
    }

    /**
     * Null properties are passed on to their adapters, so whether a key with a null value appears
     * in the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Scanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("delay")
        nullableLongAdapter.toJson(writer, value_.delay)

        writer.name("detect")
        nullableActionAtBrataviaActionAdapter.toJson(writer, value_.detect)

        writer.name("reset")
        nullableActionAtBrataviaActionAdapter.toJson(writer, value_.reset)

        writer.name("frequency")
        nullableLongAdapter.toJson(writer, value_.frequency)

        writer.name("hide_button")
        booleanAdapter.toJson(writer, value_.hideButton)

        writer.name("max_attempts")
        intAdapter.toJson(writer, value_.maxAttempts)

        writer.name("messages")
        nullableMessagesAdapter.toJson(writer, value_.messages)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("scan_mode")
        nullableScanModeAdapter.toJson(writer, value_.scanMode)

        writer.name("specifics")
        nullableScannerSpecificsAdapter.toJson(writer, value_.specifics)

        writer.name("timeout")
        nullableLongAdapter.toJson(writer, value_.timeout)

        writer.name("type")
        nullableScanTypeAdapter.toJson(writer, value_.type)

        writer.endObject()
    }

    /**
     * Capacity 29 is the exact length of the text built.
     */
    override fun toString() = buildString(29) {
        append("GeneratedJsonAdapter(").append("Scanner)")
    }
}
