/*
 * Position 0 is the header, the last position is the footer, and the positions in between map to
 * step index position minus 1. For example, 3 steps give 5 rows: row 1 is step 0, row 3 is step 2,
 * and row 4 is the footer. The view type picks which binder view is created.
 */
package com.garnoto.tile.replacements

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garnoto.tile.R
import com.pelsaza.utils.android.StepByStepFragment

/**
 * The rows of a StepByStepFragment's list: the binder's header, one row per step (its text, and
 * its image and button where the config gives one), then the binder's footer.
 */
class StepByStepAdapter(
    private val context: Context,
    private val config: StepByStepFragment.Config
) : RecyclerView.Adapter<StepByStepAdapter.RowHolder>() {

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * The 2 extra rows are the header and footer; with no steps there are exactly 2 rows.
     */
    override fun getItemCount() = config.steps.size + 2

    override fun getItemViewType(position: Int) = when (position) {
        0 -> HEADER
        // Position 0 is matched first, so with zero steps position 1 (itemCount minus 1) is the
        // footer.
        itemCount - 1 -> FOOTER
        else -> STEP
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
        when (viewType) {
            HEADER -> config.instructionsBinder.createHeaderView(context, parent)
            FOOTER -> config.instructionsBinder.createFooterView(context, parent)
            else -> config.instructionsBinder.createItemView(context, parent)
        }
    )

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        // Header and footer views are filled by the binder when they are created; only step rows
        // are bound here.
        if (getItemViewType(position) != STEP) return
        val step = position - 1
        val view = holder.itemView
        view.findViewById<TextView>(R.id.text)?.text = config.steps[step]
        // The ?. skips views the item layout lacks. getOrNull hides the image or button when its
        // list is shorter than the step list.
        view.findViewById<ImageView>(R.id.image)?.apply {
            val image = config.images.getOrNull(step)
            if (image != null) setImageResource(image)
            visibility = if (image != null) View.VISIBLE else View.GONE
        }
        view.findViewById<View>(R.id.button)?.apply {
            val button = config.buttons.getOrNull(step)
            // A null listener clears the listener of any step this recycled row showed before.
            setOnClickListener(button?.onClickListener)
            visibility = if (button != null) View.VISIBLE else View.GONE
        }
    }

    companion object {
        private const val HEADER = 0
        private const val STEP = 1
        private const val FOOTER = 2
    }
}
