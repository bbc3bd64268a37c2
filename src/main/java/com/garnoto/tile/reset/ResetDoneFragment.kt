/*
 * Final reset screen. onViewCreated binds the views and passes the product_code and did_disown
 * arguments to the presenter. The presenter calls showDisowned at once to pick the title, and may
 * later hand an ImageRequester to showProductImage. The done button asks the presenter to end the
 * flow.
 */
package com.garnoto.tile.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.garnoto.tile.R
import com.garnoto.tile.nux.postactivation.ActionRunnable
import com.garnoto.tile.utils.imageloader.ImageRequester
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Last screen of a device reset, with the product's picture. Arguments: product_code, did_disown.
 */
@AndroidEntryPoint
class ResetDoneFragment : Hilt_ResetDoneFragment(), ResetDoneView {

    @Inject
    lateinit var presenter: ResetDonePresenter

    /** The views of frag_reset_done that the screen binds. */
    class Binding(val root: View) {
        /**
         * The lookups fail when frag_reset_done lacks any of these ids.
         */
        val productImage: ImageView = root.findViewById(R.id.productImage)
        val title: TextView = root.findViewById(R.id.title)
        val doneButton: Button = root.findViewById(R.id.btn_done)
    }

    /**
     * Must be set before presenter.onViewCreated, since the presenter calls showDisowned
     * synchronously.
     */
    lateinit var binding: Binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.frag_reset_done, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = Binding(view)
        // The listener is attached before the presenter binds, so a tap always finds the presenter
        // injected.
        binding.doneButton.setOnClickListener { presenter.onDoneClicked() }
        // When arguments are missing, the product code is null (no picture) and did_disown is
        // false (the plain done title).
        presenter.onViewCreated(
            this,
            arguments?.getString("product_code"),
            arguments?.getBoolean("did_disown") ?: false
        )
    }

    override fun onDestroyView() {
        // Detaches the presenter before the views go away.
        presenter.unbindView()
        super.onDestroyView()
    }

    override fun showProductImage(imageRequester: ImageRequester) {
        // The request isn't applied here; it goes to post in an ActionRunnable together with this
        // fragment.
        post(ActionRunnable(7, imageRequester, this))
    }

    override fun showDisowned(didDisown: Boolean) {
        // True selects the "removed" title; false selects the ordinary done title.
        binding.title.setText(if (didDisown) R.string.reset_done_removed_title else R.string.reset_done_title)
    }

    companion object {
        const val TAG = "ResetDoneFragment"
    }
}
