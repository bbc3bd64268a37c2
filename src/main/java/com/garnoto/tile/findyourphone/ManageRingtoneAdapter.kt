/*
 * Lists one row per sound type from the sound provider and reacts to a row tap by saving that type
 * as selected and playing it as a preview. refreshItems builds the rows, each row calls back
 * onRingtoneSelected with its position, and that path redraws every row and restarts the preview.
 * The current preview controller is kept so a new pick or the fragment's onPause can stop it.
 */
package com.garnoto.tile.findyourphone

import android.os.Handler
import android.view.ViewGroup
import com.garnoto.tile.responsibilities.SoundDelegate
import com.garnoto.tile.sound.SoundProvider
import com.garnoto.tile.views.recyclerview.RvItem
import com.garnoto.tile.views.recyclerview.RvItemAdapter
import com.garnoto.tile.views.recyclerview.RvViewHolder

class ManageRingtoneAdapter(
    private val soundProvider : SoundProvider,
    private val soundDelegate : SoundDelegate,
    uiHandler: Handler
) : RvItemAdapter(uiHandler), ManageRingtoneAdapterListener {

    private var soundController : SoundDelegate.SoundController? = null

    override fun onRingtoneSelected(position: Int) {
        // The cast holds because refreshItems only ever adds PhoneRingtoneItem rows.
        val item = items[position] as PhoneRingtoneItem
        val soundType = item.getSoundType()

        soundProvider.setSelectedSoundType(soundType)
        // The picked type is also marked as not new, which hides its badge on the next bind.
        soundProvider.setSoundTypeNew(soundType, false)

        // Rebinds every row so the check mark moves from the old choice to the new one.
        notifyDataSetChanged()

        playPreview()
    }

    fun refreshItems() {
        val ringtoneItems = mutableListOf<RvItem<*>>()
        items.clear()
        ringtoneItems.addAll(
            soundProvider.getSoundTypes()
                .map { PhoneRingtoneItem(it, soundProvider, this) }
        )
        items.addAll(ringtoneItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvViewHolder {
        return when (viewType) {
            // Matches PhoneRingtoneItem.getViewType, the only type this adapter builds.
            1 -> PhoneRingtoneItem.ViewHolder.create(parent)
            else -> throw IllegalArgumentException("No viewHolder associated with this viewType")
        }
    }

    private fun playPreview() {
        // Stopping first means a quick second tap replaces the preview instead of layering a
        // second sound over it.
        stopPreview()
        soundController =
            soundDelegate.playSound(soundProvider.getSelectedSound(), 0L, null, 3, false)
    }

    fun stopPreview() {
        soundController?.stop()
    }
}
