/*
 * Sealed set of dialog states sent through the usage agreement channel.
 */
package com.pelsaza.antitheft.viewmodels

sealed class DialogStates {

    object CameraAccessDeniedDialog : DialogStates()
}
