package com.garnoto.tile.utils

import android.content.Context
import com.garnoto.tile.featureflags.JapanUxFeatureManager
import com.pelsaza.core.web.TileWebUrlProvider
import java.util.Locale

class LocalizationUtils(
    val featureManager: JapanUxFeatureManager,
    val tileWebUrlProvider: TileWebUrlProvider
) {

    companion object {

        /**
         * Keys are the ISO language codes of Locale. Only French, German, Portuguese and Spanish
         * map, and every other language falls back.
         */
        val helpCenterLocales = HashMap<String, String>().apply {
            val SPANISH = Locale("es")
            val PORTUGUESE = Locale("pt")
            put(Locale.FRENCH.language, "fr")
            put(Locale.GERMAN.language, "de")
            put(PORTUGUESE.language, "pt")
            put(SPANISH.language, "es")
        }

        /**
         * BCP 47 form, for example "en-US".
         */
        fun getCurrentLanguageTag(): String {
            val locale = Locale.getDefault()
            return locale.toLanguageTag()
        }

        /**
         * The first locale of the context's configuration, the one its resources resolve with.
         */
        fun getCurrentLocale(context: Context): Locale = context.resources.configuration.locales[0]

        /**
         * The legal site's privacy policy page in the device's language (BCP 47 targetlocale, as
         * TileWebUrlProvider adds it to in-app legal links).
         */
        @JvmStatic
        fun getPrivacyPolicyUrl(): String =
            "https://legal.vendor.example/privacy?inapp=1&targetlocale=" + getCurrentLanguageTag()
    }

    fun buildHelpCenterUrl(path: String): String {

        // When enabled, the path is ignored and the whole URL comes from the remote string.
        return if (featureManager.isChangeEmailEnabled()) {
            featureManager.getString("help_center_url")
        } else {
            // Example: a de_DE default gives ".../hc/de/" + path, while ja_JP gives
            // ".../hc/en-us/" + path.
            val language = helpCenterLocales[Locale.getDefault().language]
                ?: "en-us"
            val localizedHelpUrl = "https://help.example/hc/%s/"
            String.format(localizedHelpUrl, language) + path
        }
    }
}
