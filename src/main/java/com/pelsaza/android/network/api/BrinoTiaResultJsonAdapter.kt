/*
 * Converts BrinoTiaResult to and from a JSON object with snake_case keys. Reading matches each
 * name to an index in options and dispatches to a per-field adapter from Moshi, collecting values
 * in nullable locals until endObject. The two required fields are then checked before the data
 * class is built. Unknown keys are skipped, and a repeated key overwrites the earlier value.
 * Writing emits all four keys in a fixed order.
 */
package com.pelsaza.android.network.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.pelsaza.android.data.table.UserNodeRelation

class BrinoTiaResultJsonAdapter(moshi: Moshi) : JsonAdapter<BrinoTiaResult>() {

    /**
     * The order here fixes indices 0 to 3 in the when of fromJson, so reordering means updating
     * both.
     */
    val options: JsonReader.Options = JsonReader.Options.of("private_id", "product_code", "ownership_status", "detection_count")

    val privateIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "privateId")

    val productCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "productCode")

    /**
     * Decoding of ownership_status is left to whatever adapter Moshi supplies for
     * UserNodeRelation.Mode.
     */
    val ownershipStatusAdapter: JsonAdapter<UserNodeRelation.Mode> = moshi.adapter(UserNodeRelation.Mode::class.java, emptySet(), "ownershipStatus")

    val detectionCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "detectionCount")

    override fun fromJson(reader: JsonReader): BrinoTiaResult? {
        var privateId: String? = null
        var productCode: String? = null
        var ownershipStatus: UserNodeRelation.Mode? = null
        // Kept nullable so an absent count can be told apart from 0.
        var detectionCount: Int? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                
                0 -> {
                    privateId = privateIdAdapter.fromJson(reader)
                    if (privateId == null) {
                        throw Util.unexpectedNull("privateId", "private_id", reader)
                    }
                }
                
                1 -> {
                    // Stored without a null check, so a null from the adapter leaves productCode
                    // null, just as an absent key does.
                    productCode = productCodeAdapter.fromJson(reader)
                }
                
                2 -> {
                    // Like productCode, a null here is accepted as is.
                    ownershipStatus = ownershipStatusAdapter.fromJson(reader)
                }
                
                3 -> {
                    detectionCount = detectionCountAdapter.fromJson(reader)
                    if (detectionCount == null) {
                        throw Util.unexpectedNull("detectionCount", "detection_count", reader)
                    }
                }
                
            }
        }
        reader.endObject()


        // For example, {"private_id":"a","detection_count":2} succeeds with productCode and
        // ownershipStatus null, while omitting detection_count fails at the next check.
        if (privateId == null) {
            throw Util.missingProperty("privateId", "private_id", reader)
        }

        if (detectionCount == null) {
            throw Util.missingProperty("detectionCount", "detection_count", reader)
        }

        return BrinoTiaResult(
            privateId = privateId,
            productCode = productCode,
            ownershipStatus = ownershipStatus,
            detectionCount = detectionCount
        )
    }

    override fun toJson(writer: JsonWriter, value: BrinoTiaResult?) {
        // A null value throws; nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("private_id")
        privateIdAdapter.toJson(writer, value.privateId)
        
        // Null optional fields are still passed to their adapters, which decide how they are
        // written.
        writer.name("product_code")
        productCodeAdapter.toJson(writer, value.productCode)
        
        writer.name("ownership_status")
        ownershipStatusAdapter.toJson(writer, value.ownershipStatus)
        
        writer.name("detection_count")
        detectionCountAdapter.toJson(writer, value.detectionCount)
        
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BrinoTiaResult").append(')')
    }
}
