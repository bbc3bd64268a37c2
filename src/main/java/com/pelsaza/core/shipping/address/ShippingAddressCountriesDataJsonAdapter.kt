/*
 * Moshi adapter that reads and writes ShippingAddressCountriesData by hand, with a single required
 * shippingOptions key. Reading walks the object's names against a one-entry options table and
 * parses the known key with the ShippingOptions adapter. It skips every other key. After the
 * object closes, a key that never appeared raises a missing-property error.
 */
package com.pelsaza.core.shipping.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ShippingAddressCountriesDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<ShippingAddressCountriesData>() {
    /**
     * Index 0 from selectName means the name matched shippingOptions, and -1 means no match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shippingOptions")
    private val shippingOptionsAdapter: JsonAdapter<ShippingOptions> =
            moshi.adapter(ShippingOptions::class.java, emptySet(), "shippingOptions")

    override fun fromJson(reader: JsonReader): ShippingAddressCountriesData {
        reader.beginObject()
        var shippingOptions: ShippingOptions? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    shippingOptions = shippingOptionsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                    "shippingOptions",
                                    "shippingOptions", reader
                            )
                }
                -1 -> {
                    // Both the unknown name and its whole value are skipped so the reader stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that appeared with an explicit null already threw above; this throw covers an
        // absent key.
        return ShippingAddressCountriesData(
                shippingOptions
                        ?: throw Util.missingProperty("shippingOptions", "shippingOptions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ShippingAddressCountriesData?) {
        if (value == null) {
            // Null is rejected outright, so callers must wrap the adapter with nullSafe to write
            // nullable values.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shippingOptions")
        shippingOptionsAdapter.toJson(writer, value.shippingOptions)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(50) {
            append("GeneratedJsonAdapter(ShippingAddressCountriesData)")
        }
    }
}
