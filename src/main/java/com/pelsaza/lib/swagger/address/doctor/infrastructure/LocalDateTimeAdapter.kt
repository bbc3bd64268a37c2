/*
 * Gson adapter that maps LocalDateTime to date-and-time text with no zone or offset, and back. It
 * uses one shared, immutable DateTimeFormatter.
 */
package com.pelsaza.lib.swagger.address.doctor.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Writes and reads LocalDateTime values as ISO-8601 strings; JSON null stays null.
 */
class LocalDateTimeAdapter(private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME) : TypeAdapter<LocalDateTime>() {

    override fun write(out: JsonWriter, value: LocalDateTime?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(formatter.format(value))
        }
    }

    override fun read(reader: JsonReader): LocalDateTime? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val value = reader.nextString()
        // With the default ISO_LOCAL_DATE_TIME formatter, a string that carries an offset or zone
        // does not match. LocalDateTime.parse then throws DateTimeParseException.
        return LocalDateTime.parse(value, formatter)
    }
}
