/*
 * Shows a list of LegalItem rows, choosing one of three row layouts from each item's type and
 * letting the matching holder bind the item itself. New lists go through ListAdapter, which diffs
 * them against the shown list with DiffCallback and updates only the rows that changed.
 */
package com.garnoto.tile.premium.protect

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.garnoto.tile.R

/**
 * The rows of a legal screen: titles, text with links, and dividers.
 */
class ProtectLegalAdapter : ListAdapter<LegalItem, LegalItemViewHolder>(DiffCallback) {

    /**
     * The item's type becomes viewType, so a recycled holder only ever gets rows of its own kind.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegalItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            LegalItem.TYPE_TITLE -> LegalTitleItem.ViewHolder(inflater.inflate(R.layout.item_legal_title, parent, false))
            LegalItem.TYPE_DIVIDER -> DividerItem.ViewHolder(inflater.inflate(R.layout.item_divider, parent, false))
            else -> LegalTextItem.ViewHolder(inflater.inflate(R.layout.item_legal, parent, false))
        }
    }

    override fun onBindViewHolder(holder: LegalItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object DiffCallback : DiffUtil.ItemCallback<LegalItem>() {
        /**
         * Identity, not equality: an equal item in a new list counts as a different row, so it is
         * removed and inserted rather than kept.
         */
        override fun areItemsTheSame(oldItem: LegalItem, newItem: LegalItem): Boolean = oldItem === newItem

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: LegalItem, newItem: LegalItem): Boolean = oldItem == newItem
    }
}
