package com.pelsaza.android.ar

import com.google.ar.sceneform.math.Quaternion
import com.google.ar.sceneform.math.Vector3

/**
 * Rotation of the model based on degrees alone.
 */
fun getRotation(yrotate: Float): Quaternion {
    // The y-axis rotation is applied first, then the fixed 30° tilt about x.
    return Quaternion.multiply(BASE_ROTATION, Quaternion.axisAngle(Vector3(0f, 1f, 0f), yrotate))
}

/**
 * Base rotation of 30 degrees around the x axis.
 */
private val BASE_ROTATION = Quaternion.axisAngle(Vector3(1f, 0f, 0f), 30f)
