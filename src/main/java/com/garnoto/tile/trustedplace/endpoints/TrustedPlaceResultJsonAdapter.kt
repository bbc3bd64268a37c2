/*
 * Converts TrustedPlaceResult to and from a JSON object with snake_case keys through Moshi.
 * fromJson matches each key against options by index, hands the value to one of four typed
 * adapters, and clears a bit in mask0 when address or radius is read. It then builds the result
 * with the primary constructor when both were present, and otherwise with a defaults constructor
 * found by reflection and cached in constructorRef. toJson writes all eight keys in a fixed order.
 */
package com.garnoto.tile.trustedplace.endpoints

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrustedPlaceResultJsonAdapter(moshi: Moshi) : JsonAdapter<TrustedPlaceResult>() {
    /**
     * The defaults constructor is looked up once, on first need, and reused after that; the field
     * is volatile so that a reference stored by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<TrustedPlaceResult>? = null

    /**
     * Key order fixes the indices that selectName returns, so cases 0 to 7 in fromJson must follow
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("trusted_place_uuid",
            "user_uuid", "address", "label", "type", "latitude", "longitude", "radius")

    /**
     * Shared by every non-null string field: id, userUuid, address and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "label")

    /**
     * Shared by latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java, emptySet(), "latitude")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.java, emptySet(), "radius")

    override fun fromJson(reader: JsonReader): TrustedPlaceResult {
        // Placeholder until read; the constructor default applies when absent.
        var radius: Float = 0f
        reader.beginObject()
        // A bit stays set for each parameter with a default value that was not read.
        var mask0 = -1
        var id: String? = null
        var userUuid: String? = null
        var address: String? = null
        var label: String? = null
        var type: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        // A repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required key throws unexpectedNull here, which is
                // distinct from the missingProperty error thrown later when the key never
                // appeared.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "trusted_place_uuid", reader)
                1 -> userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid", "user_uuid", reader)
                2 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                // Label accepts null; both a null and an absent label become "" when the object is
                // built.
                3 -> label = nullableStringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                5 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                6 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                7 -> {
                    radius = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius", reader)
                    mask0 = mask0 and (1 shl 7).inv()
                }
            }
        }
        reader.endObject()
        // Worked number: -1 with bit 2 (value 4) and bit 7 (value 128) cleared gives -1 - 4 - 128
        // = -133.
        if (mask0 == -133) {
            // Both address and radius were read, so the primary constructor can be used.
            return TrustedPlaceResult(
                    id = id ?: throw Util.missingProperty("id", "trusted_place_uuid", reader),
                    userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
                    address = address as String,
                    label = label ?: "",
                    type = type ?: throw Util.missingProperty("type", "type", reader),
                    latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                    longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                    radius = radius
            )
        }
        // Some defaults are needed: go through the synthetic defaults constructor.
        val localConstructor: Constructor<TrustedPlaceResult> = this.constructorRef
                ?: TrustedPlaceResult::class.java.getDeclaredConstructor(
                        String::class.java, String::class.java, String::class.java, String::class.java,
                        String::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType,
                        Float::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Set bits in mask0 tell the constructor which arguments to replace with their defaults,
        // so address may be passed as null and radius as the 0f placeholder; the final null fills
        // the marker parameter. Example: when only radius is missing, mask0 is -1 with bit 2
        // cleared, which is -5, so only radius takes its default.
        return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "trusted_place_uuid", reader),
                userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
                address,
                label ?: "",
                type ?: throw Util.missingProperty("type", "type", reader),
                latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                radius,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrustedPlaceResult?) {
        // A null value throws; callers that may hold null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are always written, using the same names that fromJson reads, so the
        // output reads back through this adapter.
        writer.beginObject()
        writer.name("trusted_place_uuid")
        stringAdapter.toJson(writer, value_.id)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("radius")
        floatAdapter.toJson(writer, value_.radius)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TrustedPlaceResult)"
}
