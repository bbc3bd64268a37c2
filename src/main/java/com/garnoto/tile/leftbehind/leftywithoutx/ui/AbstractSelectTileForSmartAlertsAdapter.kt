package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.garnoto.tile.R
import com.garnoto.tile.leftbehind.common.LeftBehindEligibleTileProvider
import com.garnoto.tile.leftbehind.lefthomewithoutx.ui.SelectTileItem
import com.pelsaza.android.analytics.dcs.Dcs

/**
 * Base of the smart-alert selection lists: rows of [SelectTileItem] (tiles, places, the add-place
 * row and text). Subclasses build the holders for the view types they show; binding goes through
 * [SelectTileViewHolder.bind]. Switch rows change the tile's alerts through the eligible tile
 * provider.
 */
abstract class AbstractSelectTileForSmartAlertsAdapter(
    val eligibleTileProvider: LeftBehindEligibleTileProvider
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<SelectTileItem> = ArrayList()

    /**
     * Where the screen was opened from; sent with the events as discovery_point.
     */
    var eventSource: String? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SelectTileViewHolder).bind(items[position])
    }

    abstract class SelectTileViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(item: SelectTileItem)
    }

    /**
     * A tile row: its name and a switch for the tile's separation alerts.
     */
    class TileViewHolder(
        val adapter: AbstractSelectTileForSmartAlertsAdapter,
        val leftBehindEligibleTileProvider: LeftBehindEligibleTileProvider,
        itemView: View
    ) : SelectTileViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val toggle: CompoundButton = itemView.findViewById(R.id.switch_enable)

        override fun bind(item: SelectTileItem) {
            val tileItem = item as SelectTileItem.EligibleTileItem
            val repository = leftBehindEligibleTileProvider.smartAlertRepository
            title.text = tileItem.title
            // Detached first, so restoring the state of a recycled row fires nothing.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = repository.isSeparationAlertEnabled(tileItem.tileId)
            toggle.setOnCheckedChangeListener { _, isChecked ->
                repository.setSeparationAlertEnabled(tileItem.tileId, isChecked)
                Dcs.createEvent("SA_DID_TAKE_ACTION_MANAGE_TILES", "UserAction", "B").apply {
                    bundle["tile_id"] = tileItem.tileId
                    bundle["discovery_point"] = adapter.eventSource ?: ""
                    bundle["action"] = if (isChecked) "toggle_on" else "toggle_off"
                }.send()
                adapter.notifyItemChanged(adapterPosition)
            }
        }
    }

    /**
     * A plain text row.
     */
    class TextTileViewHolder(itemView: View) : SelectTileViewHolder(itemView) {
        val text: TextView = itemView.findViewById(R.id.description)

        override fun bind(item: SelectTileItem) {
            text.text = item.title
        }
    }

    /**
     * The add-a-place row; a tap goes to [clickListener].
     */
    class AddPlaceViewHolder(val clickListener: View.OnClickListener, itemView: View) :
        SelectTileViewHolder(itemView) {

        override fun bind(item: SelectTileItem) {
            itemView.setOnClickListener(clickListener)
        }
    }

    /**
     * A place row for one tile: the place's icon, name and address, and a switch that alerts the
     * tile at this place. Without a tile id the switch stays off and does nothing.
     */
    class TrustedPlaceViewHolder(
        itemView: View,
        val leftBehindEligibleTileProvider: LeftBehindEligibleTileProvider,
        val adapter: AbstractSelectTileForSmartAlertsAdapter,
        val tileId: String?
    ) : SelectTileViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.icon)
        val title: TextView = itemView.findViewById(R.id.title)
        val subtitle: TextView = itemView.findViewById(R.id.description)
        val toggle: CompoundButton = itemView.findViewById(R.id.switch_enable)

        override fun bind(item: SelectTileItem) {
            val placeItem = item as SelectTileItem.TrustedPlaceItem
            icon.setImageResource(placeItem.drawableResId)
            title.text = placeItem.title
            subtitle.text = placeItem.subtitle
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = tileId != null &&
                leftBehindEligibleTileProvider.smartAlertRepository.getTrustedPlaceIds(placeItem.placeId).contains(tileId)
            toggle.setOnCheckedChangeListener { _, isChecked ->
                if (tileId != null) {
                    leftBehindEligibleTileProvider.updateTileLocation(tileId, placeItem.placeId, isChecked, true)
                    Dcs.createEvent("SA_DID_TAKE_ACTION_EDIT_LOCATIONS_FOR_TILE", "UserAction", "B").apply {
                        bundle["tile_id"] = tileId
                        bundle["location_id"] = placeItem.placeId
                        bundle["action"] = if (isChecked) "toggle_on" else "toggle_off"
                    }.send()
                    val messageId = if (isChecked) R.string.location_added else R.string.location_removed
                    Snackbar.make(itemView, itemView.context.getString(messageId, placeItem.title), Snackbar.LENGTH_SHORT).show()
                    adapter.notifyItemChanged(adapterPosition)
                }
            }
        }
    }
}
