package com.bratavia.berbixverify.datatypes

import android.os.Parcelable
import com.bratavia.berbixverify.adapters.BrataviaAction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so any missing JSON key becomes null. The pick_file and timeout keys
 * use the BrataviaAction-qualified Action adapter.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Capture(
        val name: String?,
        @BrataviaAction @Json(name = "pick_file") val pickFile: Action?,
        val type: String?,
        val instruction: TextComponent?,
        val header: Header?,
        val extractors: List<Extractor>?,
        val button: ButtonComponent?,
        val camera: Camera?,
        val window: Window?,
        val scanners: List<Scanner>?,
        @BrataviaAction val timeout: Action?
) : Parcelable
