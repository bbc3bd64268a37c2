/*
 * Reads and writes Capture as a JSON object with eleven keys, one for each constructor parameter.
 * Each value goes to an adapter taken from Moshi: name and type share one String adapter, and
 * pick_file and timeout share one Action adapter that carries the BrataviaAction qualifier.
 * Because every property is nullable, fromJson needs no presence tracking and calls the
 * constructor directly. toJson emits all eleven keys in a fixed order.
 */
package com.bratavia.berbixverify.datatypes

import com.bratavia.berbixverify.adapters.BrataviaAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CaptureJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Capture>() {
    /**
     * The order fixes the indices selectName returns: name is 0, pick_file 1, and so on up to
     * timeout at 10. Reordering this list requires renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "pick_file", "type",
            "instruction", "header", "extractors", "button", "camera", "window", "scanners",
            "timeout")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")
    @field:BrataviaAction private val nullableActionAtBrataviaActionAdapter: JsonAdapter<Action?> =
            moshi.adapter(Action::class.java,
            Types.getFieldJsonQualifierAnnotations(CaptureJsonAdapter::class.java,
            "nullableActionAtBrataviaActionAdapter"), "pickFile")
    private val nullableTextComponentAdapter: JsonAdapter<TextComponent?> =
            moshi.adapter(TextComponent::class.java, emptySet(), "instruction")
    private val nullableHeaderAdapter: JsonAdapter<Header?> = moshi.adapter(Header::class.java,
            emptySet(), "header")
    /**
     * newParameterizedType builds the List<Extractor> type at runtime, since a class literal
     * cannot carry the element type.
     */
    private val nullableListOfExtractorAdapter: JsonAdapter<List<Extractor>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Extractor::class.java),
            emptySet(), "extractors")
    private val nullableButtonComponentAdapter: JsonAdapter<ButtonComponent?> =
            moshi.adapter(ButtonComponent::class.java, emptySet(), "button")
    private val nullableCameraAdapter: JsonAdapter<Camera?> = moshi.adapter(Camera::class.java,
            emptySet(), "camera")
    private val nullableWindowAdapter: JsonAdapter<Window?> = moshi.adapter(Window::class.java,
            emptySet(), "window")
    private val nullableListOfScannerAdapter: JsonAdapter<List<Scanner>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Scanner::class.java),
            emptySet(), "scanners")

    /**
     * 29 is the exact length of "GeneratedJsonAdapter(Capture)": 21 + 7 + 1.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("Capture").append(')')
    }

    /**
     * Every local starts at null, so a key missing from the JSON and a key with an explicit null
     * give the same result. If a key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader): Capture {
        var name: String? = null
        var pickFile: Action? = null
        var type: String? = null
        var instruction: TextComponent? = null
        var header: Header? = null
        var extractors: List<Extractor>? = null
        var button: ButtonComponent? = null
        var camera: Camera? = null
        var window: Window? = null
        var scanners: List<Scanner>? = null
        var timeout: Action? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next key, even when the unknown value is a nested object or array.
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    pickFile = nullableActionAtBrataviaActionAdapter.fromJson(reader)
                }
                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    instruction = nullableTextComponentAdapter.fromJson(reader)
                }
                4 -> {
                    header = nullableHeaderAdapter.fromJson(reader)
                }
                5 -> {
                    extractors = nullableListOfExtractorAdapter.fromJson(reader)
                }
                6 -> {
                    button = nullableButtonComponentAdapter.fromJson(reader)
                }
                7 -> {
                    camera = nullableCameraAdapter.fromJson(reader)
                }
                8 -> {
                    window = nullableWindowAdapter.fromJson(reader)
                }
                9 -> {
                    scanners = nullableListOfScannerAdapter.fromJson(reader)
                }
                10 -> {
                    // This uses the same qualified adapter as pick_file, so both keys decode
                    // through the BrataviaAction rules.
                    timeout = nullableActionAtBrataviaActionAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // No defaults or required-value checks apply here, so the constructor is called directly
        // with whatever was read.
        return Capture(
                name = name,
                pickFile = pickFile,
                type = type,
                instruction = instruction,
                header = header,
                extractors = extractors,
                button = button,
                camera = camera,
                window = window,
                scanners = scanners,
                timeout = timeout
        )
    }

    override fun toJson(writer: JsonWriter, value_: Capture?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and each nullable value is passed to its
        // adapter as it is, including null.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("pick_file")
        nullableActionAtBrataviaActionAdapter.toJson(writer, value_.pickFile)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("instruction")
        nullableTextComponentAdapter.toJson(writer, value_.instruction)
        writer.name("header")
        nullableHeaderAdapter.toJson(writer, value_.header)
        writer.name("extractors")
        nullableListOfExtractorAdapter.toJson(writer, value_.extractors)
        writer.name("button")
        nullableButtonComponentAdapter.toJson(writer, value_.button)
        writer.name("camera")
        nullableCameraAdapter.toJson(writer, value_.camera)
        writer.name("window")
        nullableWindowAdapter.toJson(writer, value_.window)
        writer.name("scanners")
        nullableListOfScannerAdapter.toJson(writer, value_.scanners)
        writer.name("timeout")
        nullableActionAtBrataviaActionAdapter.toJson(writer, value_.timeout)
        writer.endObject()
    }
}
