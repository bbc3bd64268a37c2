package com.pelsaza.android.ar.prototype

import com.google.ar.core.Pose
import com.google.ar.sceneform.math.Quaternion
import kotlin.math.sqrt

/**
 * Half a metre in front of the camera, which looks down -z.
 */
val defaultPose: Pose = Pose.makeTranslation(0.0f, 0.0f, -0.5f)
/**
 * (x, y, z, w) = (0, 0, sin 45°, cos 45°), a 90° turn about z.
 */
val rotation90: Quaternion =
    Quaternion(0.0f, 0.0f, sqrt(2.0).toFloat() / 2f, sqrt(2.0).toFloat() / 2f)
