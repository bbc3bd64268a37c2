/*
 * Holds one shared GsonBuilder with adapters for Date, the java.time types and ByteArray, plus a
 * Gson built from it on first use.
 */
package com.pelsaza.lib.swagger.address.doctor.infrastructure

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.Date

object Serializer {
    @JvmStatic
    val gsonBuilder: GsonBuilder = GsonBuilder()
            .registerTypeAdapter(Date::class.java, DateAdapter())
            .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
            .registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
            .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
			.registerTypeAdapter(ByteArray::class.java, ByteArrayAdapter())

    /**
     * Built once, so adapters registered on gsonBuilder after this first access are not seen by
     * it.
     */
    val gson: Lazy<Gson> = lazy {
        gsonBuilder.create()
    }
}
