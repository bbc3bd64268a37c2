package com.garnoto.tile.nux.emailconfirmation

/**
 * The activity hosting the change-email screen. updatedEmail is null when the user left without
 * changing the email.
 */
interface NuxChangeEmailInteractionListener {
    fun onEmailChangeFinished(updatedEmail: String?)
}
