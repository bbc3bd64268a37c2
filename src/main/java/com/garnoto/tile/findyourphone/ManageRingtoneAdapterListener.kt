/*
 * Lets a ringtone row report a tap by its list position.
 */
package com.garnoto.tile.findyourphone

interface ManageRingtoneAdapterListener {

    fun onRingtoneSelected(position: Int)
}
