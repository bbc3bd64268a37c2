/*
 * Converts AntiTheftStatus to and from JSON with Moshi, using the Kotlin property names as keys.
 * Reading walks the object once and matches each key against a fixed option list. Matched values
 * go to per-type adapters from the Moshi instance, unknown keys are skipped, and the object is
 * built at the end. Writing emits both keys in a fixed order.
 */
package com.pelsaza.antitheft.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AntiTheftStatusJsonAdapter(moshi: Moshi) : JsonAdapter<AntiTheftStatus>() {
    /**
     * The index order here is what selectName returns: 0 for isEnabled, 1 for verificationStatus.
     */
    val options: JsonReader.Options = JsonReader.Options.of("isEnabled", "verificationStatus")
    val isEnabledAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")
    val verificationStatusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "verificationStatus")

    override fun fromJson(reader: JsonReader): AntiTheftStatus? {
        reader.beginObject()
        var isEnabled: Boolean? = null
        var verificationStatus: String? = null
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and a missing key leaves its
            // field null; for example {"isEnabled":true,"extra":1} yields AntiTheftStatus(true,
            // null) after extra is skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key needs both its name and its whole value skipped, so the
                    // reader stays positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> isEnabled = isEnabledAdapter.fromJson(reader)
                1 -> verificationStatus = verificationStatusAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AntiTheftStatus(isEnabled = isEnabled, verificationStatus = verificationStatus)
    }

    override fun toJson(writer: JsonWriter, value: AntiTheftStatus?) {
        // This adapter cannot write a null object itself; callers wrap it with nullSafe for that.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isEnabled")
        isEnabledAdapter.toJson(writer, value.isEnabled)
        writer.name("verificationStatus")
        verificationStatusAdapter.toJson(writer, value.verificationStatus)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length: 21 for GeneratedJsonAdapter( plus 15 for AntiTheftStatus
     * plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("AntiTheftStatus")
        append(')')
    }
}
