/*
 * Sets the fragment's action button label from the action code: 0 shows the done text, and any
 * other code shows the play-ringtone text.
 */
package ringtone

import com.garnoto.tile.R
import com.garnoto.tile.findyourphone.ChangeTileRingtoneDoneFragment

class ChangeTileRingtoneRunnable(val fragment: ChangeTileRingtoneDoneFragment, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                fragment.binding.actionButton.setText(R.string.done)
            }
            else -> {
                fragment.binding.actionButton.setText(R.string.play_ringtone)
            }
        }
    }
}
