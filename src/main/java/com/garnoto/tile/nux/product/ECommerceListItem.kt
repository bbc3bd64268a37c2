/*
 * Declares a single list entry for the brand-select list that is backed by the e-commerce layout.
 * Its ViewHolder inflates that same layout, and bind makes a tap on the layout's button call the
 * given click listener.
 */
package com.garnoto.tile.nux.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R

object ECommerceListItem : NuxBrandSelectListItem(R.layout.item_brand_select_ecommerce) {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(listItem: NuxBrandSelectListItem, listener: OnECommerceItemClickListener?) {
            // Throws if the layout has no ecommerce_button; a null listener turns the tap into a
            // no-op.
            itemView.findViewById<Button>(R.id.ecommerce_button)!!.setOnClickListener {
                listener?.onItemClick()
            }
        }

        companion object {
            /**
             * Inflates without attaching to the parent, as RecyclerView requires for item views.
             */
            fun create(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val view = layoutInflater.inflate(R.layout.item_brand_select_ecommerce, parent, false)
                return ViewHolder(view)
            }
        }
    }
}
