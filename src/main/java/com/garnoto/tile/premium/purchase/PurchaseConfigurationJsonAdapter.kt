/*
 * Reads and writes PurchaseConfiguration as a JSON object with one key, highlight_annual_option,
 * so that a missing key still gets the Kotlin default. fromJson records in the bit mask i whether
 * the key was read and picks a constructor from that mask. toJson always writes the key.
 */
package com.garnoto.tile.premium.purchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PurchaseConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseConfiguration>() {

    private val options = JsonReader.Options.of("highlight_annual_option")

    private val highlightAnnualOptionAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "highlightAnnualOption"
    )

    /**
     * Cached synthetic default-argument constructor, looked up by reflection on first use and
     * reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<PurchaseConfiguration>? = null

    override fun fromJson(reader: JsonReader): PurchaseConfiguration {
        reader.beginObject()

        var highlightAnnualOption = false
        // Bit mask of the parameters still to default: -1 sets every bit, and reading the key
        // clears bit 0.
        var i = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws instead of falling back to false, and a
                    // repeated key keeps its last value.
                    highlightAnnualOption = highlightAnnualOptionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("highlightAnnualOption", "highlight_annual_option", reader)
                    // Clear the bit of the parameter that was read.
                    i = i and 1.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means the key was read, so the plain constructor is enough. For example, {}
        // leaves -1, so the reflective constructor gets mask -1, whose bit 0 tells Kotlin to use
        // the declared default instead of the local false.
        return if (i == -2) {
            PurchaseConfiguration(
                highlightAnnualOption = highlightAnnualOption
            )
        } else {
            val constructor =
                constructorRef ?: PurchaseConfiguration::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            constructor.newInstance(
                highlightAnnualOption, i, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PurchaseConfiguration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("highlight_annual_option")
        highlightAnnualOptionAdapter.toJson(writer, value.highlightAnnualOption)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(43)
        .append("GeneratedJsonAdapter(")
        .append("PurchaseConfiguration")
        .append(')')
        .toString()
}
