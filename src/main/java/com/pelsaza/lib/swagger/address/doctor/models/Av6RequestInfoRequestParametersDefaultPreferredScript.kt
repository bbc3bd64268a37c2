package com.pelsaza.lib.swagger.address.doctor.models

import com.google.gson.annotations.SerializedName

/**
 * Preferred script settings.
 *
 * @param script Script used for validation.
 * @param transliterationType Transliteration mode.
 * @param limitLatinCharacters Whether the range of Latin characters is limited.
 */

data class Av6RequestInfoRequestParametersDefaultPreferredScript(

    @SerializedName("Script")
    val script: String? = null,

    @SerializedName("TransliterationType")
    val transliterationType: String? = null,

    @SerializedName("LimitLatinCharacters")
    val limitLatinCharacters: String? = null
)
