/*
 * Models a notification button as a background action, a dismiss or a deep-link launch, each
 * labelled by a string resource.
 */
package com.garnoto.tile.pushnotification

import androidx.annotation.StringRes

sealed class ButtonType {
    data class BackgroundAction(
        @StringRes val buttonTextId: Int,
        val bkgAction: String,
        override val dcsAction: String
    ) : ButtonType()

    data class Dismiss(
        @StringRes val buttonTextId: Int,
        override val dcsAction: String
    ) : ButtonType()

    data class LaunchDeepLink(
        @StringRes val buttonTextId: Int,
        val url: String,
        override val dcsAction: String
    ) : ButtonType()

    /**
     * Every variant supplies dcsAction, so callers can read it without checking the subtype.
     */
    abstract val dcsAction: String
}
