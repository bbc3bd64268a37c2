/*
 * Lists the smart home providers in a RecyclerView with rows built in code. While attached to a
 * RecyclerView, the adapter subscribes to SmartHomeManager.smartHomes, turns each map into list
 * items on the main thread and submits them so ListAdapter can diff the rows. Detaching disposes
 * that subscription. Each bind wires the row tap and the button tap to the current clickListener.
 */
package com.garnoto.tile.smarthome.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.garnoto.tile.smarthome.SmartHomeManager
import com.pelsaza.utils.android.TileSchedulers
import io.reactivex.disposables.Disposable

/**
 * The smart home providers, one row each (logo, name, link state). Rows follow
 * SmartHomeManager.smartHomes while the adapter is attached to a RecyclerView.
 */
class SmartHomeHubListAdapter(
    private val smartHomeManager: SmartHomeManager,
    private val tileSchedulers: TileSchedulers
) : ListAdapter<SmartHomeListItem, ViewHolder>(DiffCallback()) {

    /**
     * Read at each bind and captured by that row's tap listener; a row bound while it is null
     * ignores row taps until it is bound again.
     */
    var clickListener: SmartHomeClickListener? = null

    private var disposable: Disposable? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Disposes any earlier subscription, so a second attach leaves only one stream submitting
        // lists.
        disposable?.dispose()
        // Rows follow the map's value order, and each item's id is the provider id.
        disposable = smartHomeManager.smartHomes
            .map { smartHomes -> smartHomes.values.map { SmartHomeListItem(it.id, it) } }
            .observeOn(tileSchedulers.mainThread())
            .subscribe { items -> submitList(items) }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        disposable?.dispose()
        disposable = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ItemViewHolder.create(parent)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The current clickListener is passed along with the item so the holder can wire both
        // taps.
        holder.bind(getItem(position), clickListener)
    }

    /**
     * A provider row. The row opens the detail screen; the button links the account, or relinks
     * it when it is already linked.
     */
    class ItemViewHolder(
        view: View,
        private val logo: ImageView,
        private val name: TextView,
        private val subtitle: TextView,
        private val linkButton: Button
    ) : ViewHolder(view) {

        /**
         * Every view property is set on each bind, including visibility and listeners, because a
         * recycled holder still carries the previous provider's state.
         */
        override fun bind(item: SmartHomeListItem, clickListener: SmartHomeClickListener?) {
            val smartHome = item.smartHome
            val linkSupport = smartHome.accountLinkSupport
            logo.setImageResource(smartHome.logo.drawableRes)
            name.text = smartHome.providerName
            // Example: a linked provider gives null text, and an unlinked one with a null or empty
            // subtitle gives empty text; in both cases the next line hides the subtitle.
            subtitle.text = if (linkSupport.linked) null else linkSupport.accountNotLinkedSubtitle
            subtitle.visibility = if (subtitle.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            itemView.setOnClickListener {
                clickListener?.onItemClick(SmartHomeHubListenerType.SmartHomeDetail(item))
            }
            linkButton.visibility = if (linkSupport.supported) View.VISIBLE else View.GONE
            linkButton.setText(if (linkSupport.linked) R.string.relink_account else R.string.link_account)
            // The listener is built with the linked state read at this bind.
            linkButton.setOnClickListener(
                ItemLinkAccountClickListener(clickListener, smartHome, linkSupport.linked)
            )
        }

        companion object {
            fun create(parent: ViewGroup): ItemViewHolder {
                val context = parent.context
                val row = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    // RecyclerView.LayoutParams let the row fill the list width and wrap its
                    // height.
                    layoutParams = RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                val logo = ImageView(context)
                val texts = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
                val name = TextView(context)
                val subtitle = TextView(context)
                val linkButton = Button(context)
                texts.addView(name)
                texts.addView(subtitle)
                row.addView(logo)
                // A width of 0 with weight 1 lets the text column take the space left between the
                // logo and the button.
                row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                row.addView(linkButton)
                return ItemViewHolder(row, logo, name, subtitle, linkButton)
            }
        }
    }
}
