package com.pelsaza.locate.algorithm.probabilistic

import com.google.ar.core.Pose
import com.pelsaza.locate.UwbData
import com.pelsaza.locate.algorithm.Compass
import com.pelsaza.locate.algorithm.Position

/**
 * A probability mass function over where the tile may be, updated with each UWB sample taken at a
 * camera pose. The answers are null while the function cannot tell.
 */
interface Pmf {
    fun update(pose: Pose, uwbData: UwbData)
    fun getPosition(): Position?
    fun computeCompass(pose: Pose): Compass?
    fun isNearby(pose: Pose): Boolean?
    fun isOnAnotherFloor(pose: Pose): Boolean?
}
