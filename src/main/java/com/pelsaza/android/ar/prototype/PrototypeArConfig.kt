/*
 * A closed set of prototype AR settings, each an object holding the choices it allows. The repo
 * puts key into preference names and takes the first option as the default when nothing valid is
 * stored.
 */
package com.pelsaza.android.ar.prototype

import com.pelsaza.locate.algorithm.probabilistic.AlgoVersion
import com.pelsaza.utils.kotlin.getClassSimpleName

sealed class PrototypeArConfig(val options: List<String>) {
    val key: String = this.getClassSimpleName()

    enum class Side {
        RIGHT, LEFT
    }

    object OnOff : PrototypeArConfig(listOf("On", "Off"))
    object Join : PrototypeArConfig(listOf("Simple", "Interpolated"))
    object Algorithm : PrototypeArConfig(listOf("EWMA Points", "MLAT Distance Only", "Probabilistic"))
    /**
     * The choices are the toString values of AlgoVersion, in that enum's order.
     */
    object ProbabilisticVersion : PrototypeArConfig(AlgoVersion.values().map { it.toString() })
    object Tile : PrototypeArConfig(listOf("None", "Cube", "PointTrail"))
    object Arrow : PrototypeArConfig(listOf("None", "3D", "Compass"))
}
