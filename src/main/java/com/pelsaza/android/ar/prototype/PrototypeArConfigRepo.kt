/*
 * Stores a left and a right string for each prototype AR setting and reads them back, checked
 * against that setting's options. Reads and writes build the same keys, a prefix plus the setting
 * key, so an entry from getConfig can go straight to updateConfig.
 */
package com.pelsaza.android.ar.prototype

import android.content.Context
import com.pelsaza.android.ar.prototype.PrototypeArConfig.Side
import com.pelsaza.utils.android.StringSharedPreference
import timber.log.Timber

class PrototypeArConfigRepo(context: Context) {

    private val sharedPrefs = context.getSharedPreferences("DebugPrefs", Context.MODE_PRIVATE)

    /**
     * A stored value missing from options falls back to the first option. For example, a saved
     * Arrow value "2D" reads back as "None". first() throws on an empty option list.
     */
    fun getConfig(config: PrototypeArConfig): ConfigData {
        val valueLeft by StringSharedPreference(
            sharedPreferences = sharedPrefs,
            key = "prototype_ar_left_${config.key}",
            defValue = config.options.first()
        )
        val valueRight by StringSharedPreference(
            sharedPreferences = sharedPrefs,
            key = "prototype_ar_right_${config.key}",
            defValue = config.options.first()
        )
        val options = config.options
        return ConfigData(
            name = config.key,
            valueLeft = valueLeft.takeIf(options::contains) ?: options.first(),
            valueRight = valueRight.takeIf(options::contains) ?: options.first(),
            options = options,
        ).also { Timber.d("getConfig: $it") }
    }


    /**
     * Reads again through getConfig on every call, so the result is already checked against the
     * options.
     */
    fun getValueForSide(side: Side, config: PrototypeArConfig): String {
        val configData = getConfig(config)
        return when (side) {
            Side.RIGHT -> configData.valueRight
            Side.LEFT -> configData.valueLeft
        }
    }

    /**
     * data.name must equal the setting key for getConfig to find these values, as it does for
     * entries built by getConfig.
     */
    fun updateConfig(data: ConfigData) {
        Timber.d("updateConfig: $data")
        var valueLeft by StringSharedPreference(
            sharedPreferences = sharedPrefs,
            key = "prototype_ar_left_${data.name}",
            defValue = data.valueLeft,
        )
        var valueRight by StringSharedPreference(
            sharedPreferences = sharedPrefs,
            key = "prototype_ar_right_${data.name}",
            defValue = data.valueRight,
        )
        Timber.d("oldLeft: ${valueLeft}")
        Timber.d("oldRight: ${valueRight}")
        // These assignments go through the delegates' setters for the keys above.
        valueLeft = data.valueLeft
        valueRight = data.valueRight
        Timber.d("newLeft: ${valueLeft}")
        Timber.d("newRight: ${valueRight}")
    }
}
