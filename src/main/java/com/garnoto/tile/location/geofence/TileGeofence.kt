/*
 * Describes a circular geofence: tag, center, radius, trigger words and optional timing values.
 * TileGeofenceClientImpl turns each one into a platform Geofence.
 */
package com.garnoto.tile.location.geofence

import android.location.Location
import java.util.Collections
import kotlin.reflect.KProperty

class TileGeofence(
    @JvmField val tag: String,
    @JvmField val latitude: Double, @JvmField val longitude: Double,
    radius: Float,
    vararg triggers: String
) {
    @JvmField
    val radius: Float

    /**
     * Being a set, it collapses duplicate trigger words. The client reads only "enter", "exit" and
     * "dwell" from it.
     */
    val triggers = HashSet<String>()

    /**
     * These timing values keep only null or positive numbers. A zero or negative assignment is
     * ignored and leaves the old value, so setting responsivenessMillis to 0 after 120000 keeps
     * 120000.
     */
    var loiteringDelay: Int? by PositiveOrNullDelegate()
    var responsivenessMillis: Int? by PositiveOrNullDelegate()
    var expirationMillis: Long?  by PositiveOrNullDelegate()

    init {
        this.radius = radius

        Collections.addAll(this.triggers, *triggers)
    }

    /**
     * The fix's accuracy becomes the radius, so callers adjust accuracy first, as
     * PersistentGeofenceManager does with its copy.
     */
    constructor(tag: String, location: Location, vararg triggers: String) : this(
        tag,
        location.latitude,
        location.longitude,
        location.accuracy,
        *triggers
    )

    override fun toString(): String {
        return "TileGeofence{" +
                "tag='" + tag + '\'' +
                ", radius=" + radius +
                ", triggers=" + triggers +
                ", loiteringDelay=" + loiteringDelay +
                ", responsivenessMillis=" + responsivenessMillis +
                ", expirationMillis=" + expirationMillis +
                '}'
    }

    private class PositiveOrNullDelegate<R : Number?> {
        private var value: R? = null

        operator fun getValue(thisRef: Any?, property: KProperty<*>): R? {
            return value
        }

        operator fun setValue(thisRef: Any?, property: KProperty<*>, newValue: R?) {
            if (newValue == null || newValue.toDouble() > 0) {
                value = newValue
            }
        }
    }
}
