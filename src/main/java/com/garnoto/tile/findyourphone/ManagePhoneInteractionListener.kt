/*
 * Callback through which FindYourPhoneActivity learns that a phone action was chosen; it answers
 * by moving to the ringtone-done screen.
 */
package com.garnoto.tile.findyourphone

interface ManagePhoneInteractionListener {
    fun onPhoneActionSelected()
}
