/*
 * Binds DeviceItem rows for the reset list. ListAdapter diffs each submitted list with
 * DiffCallback, and each row shows the tile name and the best asset URL of its photo, loaded with
 * Picasso. A tap is passed to onDeviceClicked, which the owning fragment sets.
 */
package com.garnoto.tile.reset

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.utils.PicassoDiskBacked
import com.pelsaza.android.data.table.MediaAssetUrlHelper

/**
 * Rows of the reset device list: the product photo and the tile's name.
 */
class ResetDevicesAdapter(
    val picassoDiskBacked: PicassoDiskBacked,
    val mediaAssetUrlHelper: MediaAssetUrlHelper,
) : ListAdapter<DeviceItem, ResetDevicesAdapter.ViewHolder>(DiffCallback()) {

    /**
     * Read at click time, so it can be set after rows are bound. While it is null, taps do
     * nothing.
     */
    var onDeviceClicked: ((DeviceItem) -> Unit)? = null

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image_view)
        val name: TextView = view.findViewById(R.id.title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_reset_device, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.tile.name
        // The URL is null when the item has no photo or no usable asset.
        val url = mediaAssetUrlHelper.getBestUrlToUse(item.photo?.assets)
        if (url != null) {
            picassoDiskBacked.loadUrl(url).into(holder.image)
        } else {
            // Clears a recycled row's image, so the previous tile's photo isn't shown.
            holder.image.setImageDrawable(null)
        }
        holder.itemView.setOnClickListener { onDeviceClicked?.invoke(item) }
    }
}
