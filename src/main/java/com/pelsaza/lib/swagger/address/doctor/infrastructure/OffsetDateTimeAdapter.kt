/*
 * Gson adapter that maps OffsetDateTime to text that keeps its offset, and back, through one
 * shared, immutable DateTimeFormatter. The offset is written as given and is not converted to UTC.
 */
package com.pelsaza.lib.swagger.address.doctor.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Writes and reads OffsetDateTime values as ISO-8601 strings; JSON null stays null.
 */
class OffsetDateTimeAdapter(private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME) : TypeAdapter<OffsetDateTime>() {

    override fun write(out: JsonWriter, value: OffsetDateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(formatter.format(value))
        }
    }

    override fun read(reader: JsonReader): OffsetDateTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val value = reader.nextString()
        // Text without an offset does not match ISO_OFFSET_DATE_TIME, so parse throws
        // DateTimeParseException, which reaches the caller.
        return OffsetDateTime.parse(value, formatter)
    }
}
