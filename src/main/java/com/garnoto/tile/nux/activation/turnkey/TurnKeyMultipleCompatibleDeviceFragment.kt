/*
 * Binds the product group list screen and passes the user's pick to the host. onViewCreated builds
 * the Binding, looks up the host as TurnKeyCompatibleDeviceInteractionListener and starts the
 * injected presenter with brand_code and flow. onDestroyView stops the presenter, which removes
 * its catalog listener. The group codes the presenter sends are turned into
 * TurnKeyMultipleCompatibleDevicesGroupExtension items here.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.tasks2.ActionRunnable
import app.tile.tasks.TaskRunnable
import com.garnoto.tile.R
import com.garnoto.tile.utils.PicassoDiskBacked
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Lets the user pick which of a brand's product groups is being activated. Arguments:
 * brand_code, flow.
 */
@AndroidEntryPoint
class TurnKeyMultipleCompatibleDeviceFragment : Hilt_TurnKeyMultipleCompatibleDeviceFragment(),
    TurnKeyMultipleCompatibleDeviceView {

    @Inject
    lateinit var presenter: TurnKeyMultipleCompatibleDevicePresenter

    @Inject
    lateinit var picassoDiskBacked: PicassoDiskBacked

    @Inject
    lateinit var mediaAssetUrlHelper: MediaAssetUrlHelper

    @Inject
    lateinit var imageBacked: ImageBackend

    var interactionListener: TurnKeyCompatibleDeviceInteractionListener? = null

    /** The views of turn_key_multiple_compatible_device_frag that the screen binds. */
    class Binding(val root: View) {
        val questionText: TextView = root.findViewById(R.id.question_text)
        val recyclerView: RecyclerView = root.findViewById(R.id.recycler_view)
    }

    private var _binding: Binding? = null
    /**
     * Throws IllegalArgumentException when read before onViewCreated or after onDestroyView.
     */
    val binding: Binding get() = requireNotNull(_binding)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.turn_key_multiple_compatible_device_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = Binding(view)
        interactionListener = activity as? TurnKeyCompatibleDeviceInteractionListener
        // A missing brand_code throws. flow falls back to "activation".
        presenter.start(
            this,
            requireNotNull(arguments?.getString("brand_code")),
            arguments?.getString("flow") ?: "activation"
        )
    }

    override fun onDestroyView() {
        // Stopping first removes the catalog listener, so catalog updates no longer start reloads
        // for this screen.
        presenter.stop()
        _binding = null
        super.onDestroyView()
    }

    override fun showProductGroups(spanCount: Int, productGroupCodes: List<String>) {
        // Lookups run on the calling thread. Codes the catalog no longer knows are dropped, so
        // there can be fewer items than codes.
        val items = productGroupCodes.mapNotNull { presenter.toGroupExtension(it) }
        // run() is called directly, so the work happens now, on this thread, instead of being
        // posted.
        ActionRunnable(this, spanCount, items, 7).run()
    }

    override fun showBrandName(brandName: String) {
        // Run directly on this thread, like the group list above.
        TaskRunnable(17, this, brandName).run()
    }

    fun onProductGroupSelected(item: TurnKeyMultipleCompatibleDevicesGroupExtension) {
        // Only the group's code goes to the host. Without a listener the tap does nothing.
        interactionListener?.onProductGroupSelected(item.productGroup.code)
    }

    companion object {
        const val TAG = "TurnKeyMultipleCompatibleDeviceFragment"
    }
}
