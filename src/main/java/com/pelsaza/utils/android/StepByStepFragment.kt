package com.pelsaza.utils.android

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.pelsaza.utils.R

/**
 * A list of numbered steps between a header and a footer. The host sets [config] and fills the
 * list (R.id.rvStepByStep) with the views the config's [StepViewsBinder] creates.
 */
class StepByStepFragment : Fragment() {

    var config: Config? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            id = R.id.rvStepByStep
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    /**
     * The steps' texts, with an image and a button per step (null for none, index by index), the
     * binder that creates the header, step and footer views, and the list's side padding.
     */
    class Config(
        val steps: List<String> = emptyList(),
        val images: List<Int?> = emptyList(),
        val buttons: List<StepButton?> = emptyList(),
        val instructionsBinder: StepViewsBinder,
        val horizontalPadding: Int = 0
    )

    /** A step's button and what a click on it does. */
    class StepButton(val onClickListener: View.OnClickListener)

    interface StepViewsBinder {
        fun createItemView(context: Context, parent: ViewGroup): View
        fun createHeaderView(context: Context, parent: ViewGroup): View
        fun createFooterView(context: Context, parent: ViewGroup): View
    }
}
