// Stand-in for the Sceneform fork's Pose extension in com.evlenex.thomas.sceneform (not served by
// Maven Central): a() answers the pose's rotation as a Sceneform Quaternion (the name the callers
// use).
package com.evlenex.thomas.sceneform

import com.google.ar.core.Pose
import com.google.ar.sceneform.math.Quaternion

fun Pose.a(): Quaternion = Quaternion(qx(), qy(), qz(), qw())
