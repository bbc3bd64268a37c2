/*
 * Inflates the location error layout and passes its next button to an injected
 * NuxLocationErrorPresenter, which asks the navigator for the following screen. The presenter is a
 * lateinit field set by injection, so it must be set before onViewCreated wires the click or
 * onClickOkay runs.
 */
package com.pelsaza.core.permissions.fragments.locationerror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garnoto.tile.R
import com.pelsaza.core.databinding.FragNuxPermissionLocationErrorBinding
import com.zhuinden.fragmentviewbindingdelegatekt.viewBinding
import javax.inject.Inject

class NuxLocationErrorFragment : Hilt_NuxPreciseLocationErrorFragment() {

    @Inject
    lateinit var presenter: NuxLocationErrorPresenter

    /**
     * Binds the view that onCreateView already inflated, so it is valid only while the fragment's
     * view exists.
     */
    private val binding by viewBinding(FragNuxPermissionLocationErrorBinding::bind)

    /**
     * Inflates with attachToRoot false, leaving the fragment machinery to add the view to its
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.frag_nux_permission_location_error, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.locationErrorNextBtn.setOnClickListener { presenter.onNextClick() }
    }

    companion object {
        val TAG: String = NuxLocationErrorFragment::class.java.name

        // The screen's OK action, as the shared click listener dispatches it.
        @JvmStatic
        fun onClickOkay(fragment: NuxLocationErrorFragment) {
            // Reaches the same presenter call as the next button, and throws if injection has not
            // yet set the presenter.
            fragment.presenter.onNextClick()
        }
    }
}
