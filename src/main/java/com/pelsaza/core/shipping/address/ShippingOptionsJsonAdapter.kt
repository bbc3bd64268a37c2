/*
 * Reads and writes ShippingOptions as a JSON object with the single field "countries", whose List
 * of CountryData goes through a list adapter obtained once from the Moshi instance. fromJson
 * gathers the field and then builds the result either directly or through a reflective constructor
 * cached in constructorRef; toJson writes the same one field back.
 */
package com.pelsaza.core.shipping.address

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ShippingOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingOptions>() {
    /**
     * selectName returns 0 for "countries" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("countries")

    private val listOfCountryDataAdapter: JsonAdapter<List<CountryData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CountryData::class.java), emptySet(), "countries")

    @Volatile
    private var constructorRef: Constructor<ShippingOptions>? = null

    override fun fromJson(reader: JsonReader): ShippingOptions {
        var countries: List<CountryData>? = null
        // Bit 0 is cleared once "countries" has been read; otherwise the defaults constructor is used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown names are skipped with their values, so extra fields are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If the key appears twice, the later value overwrites the earlier one.
                    countries = this.listOfCountryDataAdapter.fromJson(reader)
                    // An explicit JSON null for the list fails instead of falling back to a
                    // default.
                    if (countries == null) {
                        throw Util.unexpectedNull("countries", "countries", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Example: after "countries" is read, -1 and the inverse of 1 gives -2, so the plain
        // constructor runs; if it never appeared, the mask stays -1.
        return if (mask0 == -2) {
            ShippingOptions(countries as List<CountryData>)
        } else {
            // Takes the list, the int mask and the marker type; the mask tells this constructor
            // which parameters to take from defaults, here with countries passed as null.
            val localConstructor: Constructor<ShippingOptions> = this.constructorRef
                ?: ShippingOptions::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                countries,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ShippingOptions?) {
        // Null is refused here, so nullable values need the adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("countries")
        this.listOfCountryDataAdapter.toJson(writer, value_.countries)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(")
        sb.append("ShippingOptions")
        sb.append(')')
        val sb2 = sb.toString()
        return sb2
    }
}
