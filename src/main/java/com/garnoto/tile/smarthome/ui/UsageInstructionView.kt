/*
 * Builds one usage-instruction row by inflating item_usage_instruction into this ConstraintLayout.
 * The row's title and icon are filled from the given instruction once, at construction.
 */
package com.garnoto.tile.smarthome.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.garnoto.tile.R
import com.garnoto.tile.databinding.ItemUsageInstructionBinding
import com.garnoto.tile.smarthome.model.SmartHomeUsageInstruction

class UsageInstructionView(
    context: Context,
    val usageInstruction: SmartHomeUsageInstruction,
    val sectionTitle: String?,
) : ConstraintLayout(context) {

    val binding: ItemUsageInstructionBinding

    init {

        // Passing this as root attaches the layout to this view, and inflate then returns this
        // view, which is what bind receives.
        val v = LayoutInflater.from(context).inflate(R.layout.item_usage_instruction, this)
        binding = ItemUsageInstructionBinding.bind(v)
        binding.title.text = usageInstruction.title
        binding.iconInstruction.setImageResource(usageInstruction.icon)

    }
}
