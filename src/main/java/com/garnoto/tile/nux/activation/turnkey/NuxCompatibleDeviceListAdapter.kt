package com.garnoto.tile.nux.activation.turnkey

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.data.table.MediaAssetUrlHelper

/**
 * One row per compatible group, all with the same layout and view holder. The list is fixed at
 * construction.
 */
class NuxCompatibleDeviceListAdapter(
    private val context: Context,
    private val items: List<TurnKeyMultipleCompatibleDevicesGroupExtension>,
    private val mediaAssetUrlHelper: MediaAssetUrlHelper,
    private val imageBackend: ImageBackend,
    private val listener: ProductGroupSelected
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount() = items.size

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position.
     *
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use [ViewHolder.getAdapterPosition] which will
     * have the updated adapter position.
     *
     * Override [.onBindViewHolder] instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(aHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates NuxProductItemView. Adding
        // another view type without changing this throws ClassCastException.
        val holder = aHolder as NuxProductItemView
        val item = items[position]
        // Picks a single image URL out of the item's media assets.
        val assetUrl = mediaAssetUrlHelper.getBestUrlToUse(item.mediaAssets)
        imageBackend.requestUrl(assetUrl)
            .into(holder.imageView, null)

        holder.titleView.text = item.title

        // Rebound on every bind and capturing this item, so a recycled row reports the item it
        // currently shows.
        holder.clickView.setOnClickListener {
            listener.onProductGroupSelected(item)
        }
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself. The parent is
        // still passed so layout params come out right.
        val view =
            LayoutInflater.from(context).inflate(
                R.layout.turn_key_product_compat_item_view,
                parent,
                false
            )
        return NuxProductItemView(view)
    }
}
