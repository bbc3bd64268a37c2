package com.pelsaza.locate.math

import com.google.ar.core.Pose
import kotlin.math.atan2

/**
 * The horizontal angle, in radians, from the pose's forward direction (its -z axis) to the point
 * (x, z): 0 straight ahead, positive to the right.
 */
fun bearing(pose: Pose, x: Float, z: Float): Float {
    val local = pose.inverse().transformPoint(floatArrayOf(x, pose.ty(), z))
    return atan2(local[0], -local[2])
}
