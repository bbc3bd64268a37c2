/*
 * Lets a caller ask an implementer, such as CameraFragment, to start its camera.
 */
package com.bratavia.berbixverify.fragments

internal interface CameraStarter {
    fun startCamera()
}
