/*
 * Keeps the save button's enabled state in step with the radio group and stores the checked id as
 * the song index in the song manager.
 */
package app.peltedor.edit

import android.widget.RadioGroup
import com.garnoto.tile.peltedor.v1.edit.CustomTileSongFragment

class CustomTileSongRadioListener(val fragment: CustomTileSongFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // When the button is disabled and the song count is -1, the button is switched on.
        // Otherwise it is enabled only if the checked id is not already selected.
        if (!fragment.binding.customRingToneSaveButton.isEnabled && fragment.songManager.getSongCount() == -1) {
            fragment.binding.customRingToneSaveButton.isEnabled = true
        } else {
            fragment.binding.customRingToneSaveButton.isEnabled = !fragment.isSongSelected(checkedId)
        }
        fragment.songManager.setSongIndex(checkedId)
    }
}
