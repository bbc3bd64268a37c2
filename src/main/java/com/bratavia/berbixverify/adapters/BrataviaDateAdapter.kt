/*
 * Reads yyyy-MM-dd strings into Dates through the shared dateFormat and writes them back the same
 * way; a null Date is written as null.
 */
package com.bratavia.berbixverify.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Date

internal class BrataviaDateAdapter {

    @BrataviaDate
    @FromJson
    fun fromJson(dateString: String): Date? {
        // Any string whose year starts with 0001, such as 0001-01-01, reads as null.
        if (dateString.startsWith("0001")) {
            return null
        } else {
            return dateFormat.parse(dateString)
        }
    }

    @ToJson
    fun toJson(@BrataviaDate date: Date?): String? {
        return date?.let { dateFormat.format(it) }
    }
}
