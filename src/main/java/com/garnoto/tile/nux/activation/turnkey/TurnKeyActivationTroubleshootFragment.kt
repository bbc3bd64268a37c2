/*
 * Lists a product group's troubleshooting tips. The presenter is built lazily from the injected
 * catalog, executor and authentication delegate. onViewCreated binds the layout, looks up the
 * hosting listener and asks the presenter to load, using the fragment's arguments. The answer
 * comes back through showTroubleshootTips, which wraps each tip and sets a
 * TurnOnActivationInstructionListAdapter on the recycler view. onDestroyView unbinds the presenter
 * and drops the binding.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnoto.tile.R
import com.garnoto.tile.databinding.TurnKeyTurnOnActivationMultipleInstructionsViewBinding
import com.pelsaza.productcatalog.ProductCatalog
import com.garnoto.tile.utils.HtmlClickableUtil
import com.garnoto.tile.utils.PicassoDiskBacked
import com.garnoto.tile.utils.imageloader.ImageBackend
import com.pelsaza.android.data.table.ActivationInstruction
import com.pelsaza.android.data.table.MediaAssetUrlHelper
import com.pelsaza.android.responsibilities.AuthenticationDelegate
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Troubleshooting tips for an activation that did not find or connect the device. Arguments:
 * type, product_group_codes, flow.
 */
@AndroidEntryPoint
class TurnKeyActivationTroubleshootFragment : Hilt_TurnKeyActivationTroubleshootFragment(),
    TurnKeyActivationTroubleshootView {

    @Inject
    lateinit var productCatalog: ProductCatalog

    @Inject
    lateinit var executor: Executor

    @Inject
    lateinit var picassoDiskBacked: PicassoDiskBacked

    @Inject
    lateinit var mediaAssetUrlHelper: MediaAssetUrlHelper

    @Inject
    lateinit var imageBacked: ImageBackend

    @Inject
    lateinit var htmlClickableUtil: HtmlClickableUtil

    @Inject
    lateinit var authenticationDelegate: AuthenticationDelegate

    /**
     * The first access must come after injection, because the block reads lateinit fields that
     * would otherwise throw UninitializedPropertyAccessException. NONE mode means the creation is
     * not locked.
     */
    val presenter: TurnKeyActivationTroubleshootPresenter by lazy(LazyThreadSafetyMode.NONE) {
        TurnKeyActivationTroubleshootPresenter(productCatalog, executor, ActivationTroubleshootUserManager(authenticationDelegate))
    }

    var interactionListener: TurnKeyActivationTroubleshootInteractionListener? = null

    private var _binding: TurnKeyTurnOnActivationMultipleInstructionsViewBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.turn_key_turn_on_activation_multiple_instructions_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = TurnKeyTurnOnActivationMultipleInstructionsViewBinding.bind(view)
        // Null when the hosting activity does not implement the listener.
        interactionListener = activity as? TurnKeyActivationTroubleshootInteractionListener
        // The layout manager is set before load, so the adapter set later already has one.
        _binding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        // type and flow may be null. A missing group array becomes empty, and the presenter then
        // returns without calling back.
        presenter.load(
            this,
            arguments?.getString("type"),
            arguments?.getStringArray("product_group_codes") ?: emptyArray(),
            arguments?.getString("flow")
        )
    }

    override fun onDestroyView() {
        presenter.unbindView()
        // With the binding cleared, a late tips callback sees null and returns.
        _binding = null
        super.onDestroyView()
    }

    override fun showTroubleshootTips(tips: List<ActivationInstruction>, showContactSupport: Boolean) {
        post {
            // The binding is checked when the block runs, not when the tips arrive. If the view
            // was destroyed in between, the block returns.
            val binding = _binding ?: return@post
            binding.recyclerView.adapter = TurnOnActivationInstructionListAdapter(
                requireContext(),
                tips.map { ProductCatalogInstructionItem(it) },
                mediaAssetUrlHelper,
                imageBacked,
                htmlClickableUtil
            )
        }
    }

    companion object {
        const val TAG = "TurnKeyActivationTroubleshootFragment"
    }
}
