/*
 * Two-sided toggle that slides a switch to the left or right edge of its layout and reports taps
 * through OnToggleListener. setEarbudSelection picks the side: with both earbuds enabled, the
 * switch sits left and shows the left label; in right-only mode, it sits right and shows the right
 * label. Taps are dropped while no listener is set.
 */
package com.garnoto.tile.views

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.garnoto.tile.R
import com.garnoto.tile.databinding.TwhLeftRightToggleBinding

class TwhLeftRightToggleView(context: Context,
                             attrs: AttributeSet?) : RelativeLayout(context, attrs, 0) {

    internal var onToggleListener: OnToggleListener? = null

    private val transition =  AutoTransition().apply { duration = 250 }

    private val binding = TwhLeftRightToggleBinding.bind(LayoutInflater.from(context)
        .inflate(R.layout.twh_left_right_toggle, this, false))

    init {
        addView(binding.root)
    }

    /**
     * If both sides are enabled, the first branch wins whatever isRightOnly is; any other
     * combination changes nothing and keeps the previous click listeners, label and position.
     */
    fun setEarbudSelection(isLeftEnabled: Boolean, isRightEnabled: Boolean, isRightOnly: Boolean) {
        when {
            isLeftEnabled && isRightEnabled -> {
                // A tap on the right half reports onLeftSelected, and the left half is made inert,
                // so only one side responds in this state.
                binding.toggleRight.setOnClickListener {
                    onToggleListener?.onLeftSelected()
                }
                binding.toggleLeft.setOnClickListener(null)

                val leftLabel = context.getString(R.string.true_wireless_left_earbud_identifier)
                binding.toggleSwitchText.apply { text = leftLabel }

                binding.toggleSwitch.apply {
                    // beginDelayedTransition has to run before the layout params change so the 250
                    // ms AutoTransition animates the switch moving between edges.
                    TransitionManager.beginDelayedTransition(binding.root, transition)
                    with(layoutParams as RelativeLayout.LayoutParams) {
                        // -1 is RelativeLayout.TRUE and 0 removes the rule; clearing the opposite
                        // rule keeps only one edge alignment in force.
                        addRule(ALIGN_PARENT_LEFT, -1)
                        addRule(ALIGN_PARENT_RIGHT, 0)
                        // Assigning the params back makes the view request a new layout with the
                        // changed rules.
                        layoutParams = this
                    }
                }
            }

            isRightOnly -> {
                binding.toggleLeft.setOnClickListener {
                    onToggleListener?.onRightSelected()
                }
                binding.toggleRight.setOnClickListener(null)

                val rightLabel = context.getString(R.string.true_wireless_right_earbud_identifier)
                binding.toggleSwitchText.apply { text = rightLabel }

                binding.toggleSwitch.apply {
                    TransitionManager.beginDelayedTransition(binding.root, transition)
                    with(layoutParams as RelativeLayout.LayoutParams) {
                        addRule(ALIGN_PARENT_LEFT, 0)
                        addRule(ALIGN_PARENT_RIGHT, -1)
                        layoutParams = this
                    }
                }
            }
        }
    }

    fun setOnToggleListener(onToggleListener: OnToggleListener) {
        this.onToggleListener = onToggleListener
    }

    interface OnToggleListener {
        fun onLeftSelected()
        fun onRightSelected()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
