package com.garnoto.tile.lir

import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.databinding.LirSelectedSetupBinding

/**
 * One row of LirTileSelectionAdapter: a Tile offered for set-up.
 */
class LirSetUpViewHolder(val binding: LirSelectedSetupBinding) : RecyclerView.ViewHolder(binding.root)
