package com.garnoto.tile.premium.screenb

import androidx.recyclerview.widget.RecyclerView

import com.garnoto.tile.views.recyclerview.RvItem

class PremiumHeaderItem : RvItem, HeaderItem {

    /**
     * Any two headers count as equal, so at most one header is expected in the list.
     */
    override fun isSameContent(item: RvItem) = item is PremiumHeaderItem

    override fun isSameItem(item: RvItem) = item is PremiumHeaderItem

    /**
     * The cast throws on a holder of another type and does nothing on null.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder?)?.run {
            // Registers this holder so the presenter can render it again later, then renders the
            // current state at once.
            presenter.headerView = this
            render(presenter.purchaseScreenViewState)
        }
    }

    override fun getViewType(): Int {
        // Must match the branch for 6 in PurchaseAdapterB.onCreateViewHolder.
        return 6
    }
}
