/*
 * Reads color strings from JSON into color Ints and writes Ints back as lowercase hex, padded to
 * at least six digits. Unparseable input is logged and read as null.
 */
package com.bratavia.berbixverify.adapters

import android.graphics.Color
import android.util.Log
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class BrataviaColorAdapter {

    @BrataviaColor
    @FromJson
    fun fromJson(rgb: String): Int? {
        return try {
            if (rgb.length == 4) {
                // A four-character value such as #abc becomes #aabbcc; any other length goes to
                // parseColor unchanged.
                val longFormatRGB = "#${rgb[1]}${rgb[1]}${rgb[2]}${rgb[2]}${rgb[3]}${rgb[3]}"
                Color.parseColor(longFormatRGB)
            } else {
                Color.parseColor(rgb)
            }
        } catch (e: Exception) {
            Log.e("BrataviaColorAdapter", "Invalid Color Returned", e)
            null
        }
    }

    @ToJson
    fun toJson(@BrataviaColor rgb: Int?): String {
        return String.format("#%06x", rgb)
    }
}
