/*
 * Supplies the header row of the purchase list, whose holder hosts a plan radio group built in
 * code. On bind, the holder registers itself with the presenter as the header view and renders the
 * presenter's current view state. The presenter is also the radio group's purchase-button
 * listener, so both state and taps run through that one object.
 */
package com.garnoto.tile.premium.screenb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView

import com.garnoto.tile.R
import com.garnoto.tile.premium.protect.PurchaseRadioGroup
import com.garnoto.tile.premium.protect.PurchaseScreenViewState
import com.garnoto.tile.views.recyclerview.RvItem
import com.garnoto.tile.views.recyclerview.RvViewHolder

class PremiumHeaderItem : RvItem<RecyclerView.ViewHolder>, HeaderItem {

    /**
     * Any two header items count as the same item with the same content, so diffing treats every
     * header as unchanged.
     */
    override fun isSameContent(item: RvItem<*>) = item is PremiumHeaderItem

    override fun isSameItem(item: RvItem<*>) = item is PremiumHeaderItem

    /**
     * A null holder is skipped, and a non-null holder of another class fails the cast.
     */
    override fun bindViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as ViewHolder?)?.run {
            presenter.setHeaderView(this)
            render(presenter.purchaseScreenViewState)
        }
    }

    /**
     * Must match the code that PurchaseAdapterB.onCreateViewHolder maps to the header holder.
     */
    override fun getViewType(): Int {
        return 6
    }

    /**
     * The header row: the plan choice (annual, monthly, protect) of the current view state.
     */
    class ViewHolder(
        itemView: View,
        val presenter: PurchaseMvpB.Presenter
    ) : RvViewHolder(itemView), PremiumHeaderView {

        /**
         * Appended to the inflated root, which must be a LinearLayout or the cast throws.
         */
        private val radioGroup = PurchaseRadioGroup(itemView.context, null).also {
            (itemView as LinearLayout).addView(it)
            it.setOnPurchaseButtonClickListener(presenter)
        }

        override fun render(viewState: PurchaseScreenViewState) {
            radioGroup.setupRadioButton(viewState)
        }

        companion object {
            fun create(parent: ViewGroup, presenter: PurchaseMvpB.Presenter): ViewHolder =
                ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_premium_header, parent, false),
                    presenter
                )
        }
    }
}
