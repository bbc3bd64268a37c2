package com.pelsaza.android.ar.ui

/**
 * Represents types of possible animations that may need to be run when switching between different [Screen]s
 */
internal sealed class AnimationType {
    /**
     * There is no animation running between screens
     */
    object None: AnimationType()

    /**
     * The animation transitions to [Screen.SetupRanging]
     */
    object ToSetupRanging: AnimationType()

    /**
     * The animation transitions to [Screen.Ranging]
     */
    object ToRanging: AnimationType()
}
