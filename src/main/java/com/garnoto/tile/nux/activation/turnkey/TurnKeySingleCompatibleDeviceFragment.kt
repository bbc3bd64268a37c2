/*
 * Shows the one product group a brand offers, with a button to continue. onViewCreated gives the
 * presenter the brand code and flow from the arguments and binds this view. It then runs
 * loadProductGroup on the presenter's work executor, and the presenter answers through showTitle,
 * showProductImage, showProductDetails or showUpgradeDialog. Continue hands the presenter's
 * product group code to the host listener.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.tile.tasks.TaskRunnable
import com.garnoto.tile.R
import com.garnoto.tile.activities.BaseActivity
import com.garnoto.tile.utils.imageloader.ImageRequester
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The brand has one compatible product group: it is shown with a button that moves on.
 * Arguments: brand_code, flow.
 */
@AndroidEntryPoint
class TurnKeySingleCompatibleDeviceFragment : Hilt_TurnKeySingleCompatibleDeviceFragment(),
    TurnKeySingleCompatibleView {

    /**
     * brandCode and flow must be set before loadProductGroup runs.
     */
    @Inject
    lateinit var presenter: TurnKeySingleCompatibleDevicePresenter

    /**
     * When the host does not implement this listener, continue does nothing.
     */
    var interactionListener: TurnKeyCompatibleDeviceInteractionListener? = null

    /** The views of turn_key_single_compatible_device_frag that the screen binds. */
    class Binding(val root: View) {
        /**
         * Any id missing from the layout makes these non-null properties throw when the Binding is
         * built.
         */
        val titleText: TextView = root.findViewById(R.id.title)
        val descriptionText: TextView = root.findViewById(R.id.description_text)
        val productNameText: TextView = root.findViewById(R.id.product_name)
        val devicePhoto: ImageView = root.findViewById(R.id.image_view)
        val continueButton: Button = root.findViewById(R.id.btn_continue)
    }

    private var _binding: Binding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; otherwise requireNotNull throws.
     */
    val binding: Binding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.turn_key_single_compatible_device_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = Binding(view)
        interactionListener = activity as? TurnKeyCompatibleDeviceInteractionListener
        // A missing brand_code throws here, and flow defaults to "activation".
        presenter.brandCode = requireNotNull(arguments?.getString("brand_code"))
        presenter.flow = arguments?.getString("flow") ?: "activation"
        // The view is bound before loading starts, so the presenter's callbacks find it.
        presenter.bindView(this)
        binding.continueButton.setOnClickListener {
            // presenter.productGroup is read at click time, not when the listener is set.
            interactionListener?.onProductGroupSelected(presenter.productGroup.code)
        }
        presenter.workExecutor.execute { presenter.loadProductGroup() }
    }

    override fun onDestroyView() {
        // The presenter is unbound before the binding is cleared.
        presenter.unbindView()
        _binding = null
        super.onDestroyView()
    }

    override fun showTitle(title: String) {
        binding.titleText.text = title
    }

    override fun showProductImage(imageRequester: ImageRequester) {
        // Runs at once on the calling thread rather than being posted.
        TaskRunnable(19, imageRequester, this).run()
    }

    override fun showProductDetails(title: String, subtitle: String) {
        // Only the title reaches the runnable, run at once on the calling thread.
        TaskRunnable(18, this, title).run()
    }

    override fun showUpgradeDialog(listener: BaseActivity.UpgradeDialogListener) {
        // OK calls onUpgrade and cancel calls onCancel; closing the dialog any other way calls
        // neither.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.turn_key_upgrade_app_message)
            .setPositiveButton(R.string.ok) { _, _ -> listener.onUpgrade() }
            .setNegativeButton(R.string.cancel) { _, _ -> listener.onCancel() }
            .show()
    }

    companion object {
        /**
         * Tag for this fragment.
         */
        const val TAG = "TurnKeySingleCompatibleDeviceFragment"
    }
}
