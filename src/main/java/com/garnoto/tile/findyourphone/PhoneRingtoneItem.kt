/*
 * One ringtone row in the list: it shows the sound type's title, a check mark when that type is
 * selected, and a new badge otherwise when the type is flagged new. State is read from the sound
 * provider at bind time, so a full rebind after a change updates every row. Taps go to the
 * listener with the holder's current position.
 */
package com.garnoto.tile.findyourphone

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.garnoto.tile.R
import com.garnoto.tile.responsibilities.SoundDelegate
import com.garnoto.tile.sound.SoundProvider
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.recyclerview.RvItem
import com.garnoto.tile.views.recyclerview.RvViewHolder

class PhoneRingtoneItem(
    private val soundType: SoundDelegate.SoundType,
    private val soundProvider: SoundProvider,
    private val listener: ManageRingtoneAdapterListener
) : RvItem<PhoneRingtoneItem.ViewHolder> {

    override fun getViewType(): Int = 1

    override fun bind(viewHolder: ViewHolder) {
        with(viewHolder) {
            titleView.text = soundType.title

            soundProvider.isSoundTypeSelected(soundType).let {
                // Example: a type that is selected and also new shows only the check, since the
                // badge needs the type not to be selected.
                ViewUtils.setVisible(it, checkView)
                ViewUtils.setVisible(
                    soundProvider.isSoundTypeNew(soundType) && !it,
                    newPremiumView
                )
            }

            container.setOnClickListener {
                // Reads adapterPosition when tapped, not when bound, so the position reported
                // follows later moves in the list.
                listener.onRingtoneSelected(adapterPosition)
            }
        }
    }

    fun getSoundType(): SoundDelegate.SoundType = soundType

    override fun isSameItem(item: RvItem<*>?) =
        if(item is PhoneRingtoneItem) item.soundType == soundType else false

    /**
     * Returns true for every item, so no content change is signalled through this method.
     */
    override fun isContentSame(item: RvItem<*>) = true

    class ViewHolder(itemView: View) : RvViewHolder(itemView) {

        /**
         * The views are looked up once when the holder is built and reused on each bind.
         */
        val container: ViewGroup = itemView.findViewById(R.id.container)
        val titleView: TextView = itemView.findViewById(R.id.txt_phone_ringtone)
        val checkView: ImageView = itemView.findViewById(R.id.check)
        val newPremiumView: View = itemView.findViewById(R.id.new_premium)

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                // Inflates with attachToRoot false because the RecyclerView adds the row itself.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_phone_ringtone, parent, false)
                return ViewHolder(
                    view
                )
            }
        }
    }
}
