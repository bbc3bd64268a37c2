/*
 * Camera pose captured for one frame, with its timestamp.
 */
package com.pelsaza.locate

import com.google.ar.core.Pose

data class CameraData(
  val timestamp: Long,
  val pose: Pose
)
