/*
 * Builds the debug options screen in code. It makes one Button per entry of presenter.actions and
 * stacks them in a vertical LinearLayout inside a ScrollView, so a long list scrolls. Button order
 * and labels follow the presenter's list.
 */
package com.garnoto.tile.developer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The developer debug options page (CoreActivity's Page.DebugOptions): one button per presenter
 * action.
 */
@AndroidEntryPoint
class DebugOptionsFragment : Hilt_DebugOptionsFragment() {

    /**
     * Set by Hilt injection before onCreateView runs, so reading it there is allowed.
     */
    @Inject
    lateinit var presenter: DebugOptionsPresenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        for ((label, action) in presenter.actions) {
            list.addView(Button(context).apply {
                text = label
                // Runs the presenter's function for this entry each time the button is tapped.
                setOnClickListener { action() }
            })
        }
        return ScrollView(context).apply { addView(list) }
    }
}
