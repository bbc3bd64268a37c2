/*
 * Gson adapter that turns a Date into UTC text with milliseconds, and back, through one shared
 * DateFormat. SimpleDateFormat keeps state while it works and cannot be used by two threads at
 * once, so every use locks the formatter.
 */
package com.pelsaza.lib.swagger.address.doctor.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Writes and reads Date values as ISO-8601 date-time strings in UTC; JSON null stays null.
 */
class DateAdapter(
    private val formatter: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        /**
         * Without UTC, local time would be written next to the literal 'Z'.
         */
        timeZone = TimeZone.getTimeZone("UTC")
    }
) : TypeAdapter<Date>() {

    override fun write(out: JsonWriter, value: Date?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(synchronized(formatter) { formatter.format(value) })
        }
    }

    override fun read(reader: JsonReader): Date? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        val value = reader.nextString()
        // Text that does not match the pattern makes parse throw ParseException, which goes to the
        // caller.
        return synchronized(formatter) { formatter.parse(value) }
    }
}
