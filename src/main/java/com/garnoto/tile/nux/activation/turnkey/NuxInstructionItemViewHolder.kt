/*
 * Shared base for the instruction row holders, adding nothing to RecyclerView.ViewHolder.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class NuxInstructionItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
