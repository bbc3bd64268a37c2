/*
 * Parses a colon-separated string into an ImageSource built from its first two parts, and writes
 * one back using its toString.
 */
package com.bratavia.berbixverify.adapters

import com.bratavia.berbixverify.datatypes.ImageSource
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class BrataviaImageSourceAdapter {

    @BrataviaImageSource
    @FromJson
    fun fromJson(imageSourceString: String?): ImageSource? {
        val imageSourceSplit = imageSourceString?.split(":")
                ?: listOf<String>()
        // Fewer than two parts, as with null or a string without a colon, gives null; for a:b:c
        // only a and b are kept.
        val imageSource = if (imageSourceSplit.size > 1) ImageSource(imageSourceSplit[0], imageSourceSplit[1]) else null
        return imageSource
    }

    @ToJson
    fun toJson(@BrataviaImageSource imageSource: ImageSource?): String? {
        return imageSource?.toString()
    }
}
