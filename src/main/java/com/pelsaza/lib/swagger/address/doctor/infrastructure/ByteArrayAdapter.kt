package com.pelsaza.lib.swagger.address.doctor.infrastructure

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Writes and reads byte arrays as strings of their bytes (ISO-8859-1, one char per byte); JSON
 * null stays null.
 */
class ByteArrayAdapter : TypeAdapter<ByteArray>() {

    override fun write(out: JsonWriter, value: ByteArray?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(String(value, Charsets.ISO_8859_1))
        }
    }

    override fun read(reader: JsonReader): ByteArray? {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        }
        return reader.nextString().toByteArray(Charsets.ISO_8859_1)
    }
}
