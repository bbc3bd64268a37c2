/*
 * Shows a fixed list of tips in a RecyclerView, with one view type. Each holder inflates the same
 * tip row layout, and binding fills its icon and text from that Tip's resource ids.
 */
package com.garnoto.tile.peltedor

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.garnoto.tile.R

class TipsListAdapter(val context: Context, val tips: List<Tip>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(
            R.layout.obj_details_finding_tip_item_view, parent, false
        )
        return TipViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TipViewHolder.
        val viewHolder = holder as TipViewHolder
        val tip = tips[position]
        viewHolder.iconView.setImageResource(tip.iconResId)
        viewHolder.textView.text = context.getString(tip.textResId)
    }

    override fun getItemCount(): Int {
        return tips.size
    }
}
