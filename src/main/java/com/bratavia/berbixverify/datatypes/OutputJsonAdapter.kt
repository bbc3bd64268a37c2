/*
 * Reads and writes Output as a JSON object with "type" and "name". The type is required: an
 * explicit null or an absent key both throw. The name is optional and its Kotlin default applies
 * when the key is absent. When every defaulted parameter was seen in the JSON, the primary
 * constructor is called directly. Otherwise the synthetic defaults constructor is found by
 * reflection, cached, and given a bit mask marking which parameters to default. Writing always
 * emits both keys.
 */
package com.bratavia.berbixverify.datatypes

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OutputJsonAdapter(moshi: Moshi) : JsonAdapter<Output>() {
    public override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Output").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("type", "name")

    private val outputTypeAdapter: JsonAdapter<OutputType> =
        moshi.adapter(OutputType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Output>? = null

    public override fun fromJson(reader: JsonReader): Output {
        var type: OutputType? = null
        var name: String? = null
        // Bit 1 is cleared once "name" has been read, so the default value is not needed.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                type = outputTypeAdapter.fromJson(reader)
                // An explicit JSON null for "type" is rejected here, separately from a missing
                // key.
                if (type == null) {
                    throw Util.unexpectedNull("type", "type", reader)
                }
            }
            1 -> {
                name = nullableStringAdapter.fromJson(reader)
                // -1 and -3 clear only bit 1 (value 2), so the mask becomes -3.
                mask0 = mask0 and (-3)
            }
            }
        }
        reader.endObject()
        // A mask of -3 means "name" was present, so no default is needed and the direct
        // constructor is used.
        if (mask0 == -3) {
            if (type != null) {
                return Output(
                    type = type,
                    name = name
                )
            } else {
                throw Util.missingProperty("type", "type", reader)
            }
        }
        // The signature is (OutputType, String, int mask, marker); the mask tells that constructor
        // which parameters should take their defaults.
        val localConstructor = constructorRef ?:
            Output::class.java.getDeclaredConstructor(OutputType::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // With "name" absent the mask stays -1, so its bit 1 is set and the name falls back to its
        // default of null; the marker argument is passed as null.
        return localConstructor.newInstance(
            if (type != null) {
                type
            } else {
                throw Util.missingProperty("type", "type", reader)
            },
            name,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Output?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        outputTypeAdapter.toJson(writer, value_ .type)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_ .name)
        writer.endObject()
    }
}
