/*
 * Keeps two Boolean flags in a map stored at the user app data root. Each delegated property reads
 * from a copy of the current map. Writing a flag saves an updated copy and then calls sync.
 */
package com.garnoto.tile.userappdata.data

import com.garnoto.tile.userappdata.UserAppDataDelegate
import kotlin.reflect.KProperty

class SeparationAlertsAppData(userAppData: UserAppDataDelegate) : MapAppData(userAppData.getUserAppDataRoot()) {

    var isSetup: Boolean by AppDataBoolean("did_user_complete_setup")
    var didSendUserSetupNotification: Boolean by AppDataBoolean("did_send_user_setup_notification")

    override fun setValue(value: Map<String, Boolean>) {
        saveValue(value)
    }

    /**
     * Each access returns a new HashMap copy of value, so edits stay local until they are passed
     * to saveValue.
     */
    private val map: MutableMap<String, Boolean>
        get() = HashMap(value)

    inner class AppDataBoolean(
        val key: String
    ){

        operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            // A missing key reads as false.
            return map[key] as Boolean? ?: false
        }
        operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean){
            val map = map
            map[key] = value
            // The whole copied map is saved, so any other flags already present are written back
            // unchanged before sync runs.
            saveValue(map)
            sync()
        }
    }
}
