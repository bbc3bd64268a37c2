/*
 * Converts ShippingAddressInfo to and from a JSON object with eleven string keys, using Moshi.
 * fromJson matches each key against options, reads its value with the one shared nullable string
 * adapter, and clears that field's bit in a mask; unknown keys are skipped. If every key was read,
 * it calls the primary constructor. Otherwise it calls the Kotlin defaults constructor, found by
 * reflection once and cached in constructorRef, and passes the mask so that unread fields get
 * their declared defaults. toJson writes all eleven keys in the same order as options.
 */
package com.garnoto.tile.batteryoptin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShippingAddressInfoJsonAdapter(moshi: Moshi) : JsonAdapter<ShippingAddressInfo>() {

    /**
     * selectName returns the key's position in this list, or -1 for any other key; position i is
     * when branch i below and mask bit 1 shl i, so adding or reordering a key means changing all
     * three together.
     */
    private val options = JsonReader.Options.of("firstName", "lastName", "addressLine1", "addressLine2", "city",
        "administrativeArea", "administrativeAreaCode", "country", "countryCode", "zipCode", "readableAddress")

    /**
     * One adapter serves all eleven fields and accepts JSON null, so only readableAddress gets a
     * null check, in fromJson.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "firstName")

    /**
     * Volatile so that a constructor found by one thread is seen by others; two threads may both
     * look it up, and either stored reference works.
     */
    @Volatile
    private var constructorRef: Constructor<ShippingAddressInfo>? = null

    override fun fromJson(reader: JsonReader): ShippingAddressInfo {
        reader.beginObject()

        // Each bit is cleared once its field has been read; unread fields fall back to the constructor defaults.
        var mask = -1
        var firstName: String? = null
        var lastName: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var administrativeArea: String? = null
        var administrativeAreaCode: String? = null
        var country: String? = null
        var countryCode: String? = null
        var zipCode: String? = null
        var readableAddress: String? = null

        // If a key appears twice, the later value overwrites the earlier one, and clearing the
        // same bit again changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    addressLine1 = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    addressLine2 = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    city = stringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    administrativeArea = stringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    administrativeAreaCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    country = stringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    countryCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    zipCode = stringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    // An explicit JSON null here throws, but a missing key does not: its bit stays
                    // set and the defaults constructor supplies the value.
                    readableAddress = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("readableAddress", "readableAddress", reader)
                    mask = mask and 0x400.inv()
                }
                -1 -> {
                    // Unknown keys are dropped together with their values, however deeply nested,
                    // so extra fields don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -0x800 is -1 with the low eleven bits cleared, which means all eleven keys were read;
        // for example, if zipCode is absent, bit 0x200 stays set, the mask is -0x600 and the else
        // branch runs.
        if (mask == -0x800) {
            // The cast below cannot fail, because bit 0x400 is cleared only after a non-null
            // readableAddress was assigned.
            return ShippingAddressInfo(
                firstName,
                lastName,
                addressLine1,
                addressLine2,
                city,
                administrativeArea,
                administrativeAreaCode,
                country,
                countryCode,
                zipCode,
                readableAddress as String,
            )
        } else {
            // This signature is Kotlin's synthetic defaults constructor: the eleven parameters, an
            // int whose set bits mark the ones to default, and a marker parameter, passed as null.
            val localConstructor: Constructor<ShippingAddressInfo> = this.constructorRef
                ?: ShippingAddressInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                firstName,
                lastName,
                addressLine1,
                addressLine2,
                city,
                administrativeArea,
                administrativeAreaCode,
                country,
                countryCode,
                zipCode,
                readableAddress,
                mask,
                null
            )
        }
    }

    /**
     * A null value must go through a nullSafe wrapper; any other value is written as one object
     * with every key, in options order.
     */
    override fun toJson(writer: JsonWriter, value: ShippingAddressInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("addressLine1")
        stringAdapter.toJson(writer, value.addressLine1)
        writer.name("addressLine2")
        stringAdapter.toJson(writer, value.addressLine2)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("administrativeArea")
        stringAdapter.toJson(writer, value.administrativeArea)
        writer.name("administrativeAreaCode")
        stringAdapter.toJson(writer, value.administrativeAreaCode)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value.countryCode)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value.zipCode)
        writer.name("readableAddress")
        stringAdapter.toJson(writer, value.readableAddress)
        writer.endObject()
    }

    /**
     * The capacity 41 is the exact length of the fixed label.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(ShippingAddressInfo)") }
}
