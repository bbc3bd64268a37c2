/*
 * Exposes the remotely configurable "smart_alerts_improvements" feature with two values: a
 * motion-transition switch that defaults to false and a JSON array of motion names that defaults
 * to motionNames. listOfMotions parses the stored JSON once on first access and keeps only the
 * entries that match a Motion enum name, so later changes to that value are not seen by the same
 * instance.
 */
package com.garnoto.tile.leftbehind.common

import com.pelsaza.android.data.table.Motion
import com.pelsaza.featureflags.FeatureFlagManager
import com.pelsaza.featureflags.FeatureManager
import com.pelsaza.featureflags.datastore.DefaultFeatureFlagDataStore
import com.pelsaza.featureflags.datastore.FeatureBundle
import org.json.JSONArray

/**
 * Default motion list, in the order written into the JSON default.
 */
val motionNames =
    arrayOf(Motion.VEHICLE.name, Motion.BICYCLE.name, Motion.RUNNING.name, Motion.WALKING.name)

class SmartAlertImprovementsFeatureManager constructor(
    featureFlagManager: FeatureFlagManager,
    defaultFeatureStore: DefaultFeatureFlagDataStore
) : FeatureManager("smart_alerts_improvements", featureFlagManager, defaultFeatureStore) {

    private class Values {
        companion object {
            const val isMotionTransitionEnabled = "enable_motion_transition"
            const val listOfMotion = "list_of_motion"
        }
    }

    val listOfMotions: List<Motion> by lazy {
        // Any entry that doesn't match after upper-casing is dropped, for example "walking"
        // becomes WALKING. Duplicate entries are kept, and an empty array gives an empty list.
        val motions = JSONArray(getString(Values.listOfMotion))
        (0 until motions.length()).map { motions.getString(it) }.mapNotNull {
            Motion.values().find { enum -> enum.name == it.uppercase() }
        }
    }

    override fun defineDefaults(bundle: FeatureBundle) {
        bundle.putBoolean(Values.isMotionTransitionEnabled, false)
        // JSONArray built from the name array serialises to a JSON string, which is the form
        // listOfMotions parses back.
        val motionList = JSONArray(motionNames)
        bundle.putString(Values.listOfMotion, motionList.toString())
    }

    fun isMotionTransitionEnabled() = getBoolean(Values.isMotionTransitionEnabled)
}
