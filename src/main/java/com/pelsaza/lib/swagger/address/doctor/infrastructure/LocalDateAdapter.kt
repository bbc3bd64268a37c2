/*
 * Gson adapter that maps LocalDate to year-month-day text and back. It uses one DateTimeFormatter,
 * which is immutable, so it is shared between threads without locks.
 */
package com.pelsaza.lib.swagger.address.doctor.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Writes and reads LocalDate values as ISO-8601 strings; JSON null stays null.
 */
class LocalDateAdapter(private val formatter: DateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE) : TypeAdapter<LocalDate>() {

    override fun write(out: JsonWriter, value: LocalDate?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(formatter.format(value))
        }
    }

    override fun read(reader: JsonReader): LocalDate? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val value = reader.nextString()
        // Text the formatter cannot read makes LocalDate.parse throw DateTimeParseException, which
        // reaches the caller.
        return LocalDate.parse(value, formatter)
    }
}
