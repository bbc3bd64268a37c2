package com.garnoto.tile.smarthome.model

import android.content.Context
import android.content.SharedPreferences
import com.garnoto.tile.utils.LocalizationUtils
import com.pelsaza.utils.android.BooleanSharedPreference

/**
 * Holds what SmartHomeManager builds its SmartHome entries from: the context for strings, the
 * help-center URL builder and the account link flags, kept in shared preferences so the last known
 * state is shown before a status request completes.
 */
class SmartHomeFactory(
    val context: Context,
    sharedPreferences: SharedPreferences,
    val localizationUtils: LocalizationUtils
) {
    var googleLinkedPref by BooleanSharedPreference(sharedPreferences, "smart_home_google_linked", false)
    var alexaLinkedPref by BooleanSharedPreference(sharedPreferences, "smart_home_alexa_linked", false)
    var googleCustomActionPref by BooleanSharedPreference(sharedPreferences, "smart_home_google_custom_action", false)
}
