package com.garnoto.tile.nux.product

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the brand rows' view holders in [NuxBrandSelectListAdapter].
 */
abstract class BrandItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
