/*
 * Shows, in Compose, the product images for a product code. newInstance stores the code in the
 * fragment arguments under "productCode". onCreateView reads it back and passes it to the view
 * model to build the screen's state.
 */
package com.pelsaza.brinotia.ui.image

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.pelsaza.core.ui.theme.tileAndroidTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows the product photo of the product code passed under "productCode".
 */
@AndroidEntryPoint
class ScanAndSecureImageGalleryFragment : Hilt_ScanAndSecureImageGalleryFragment() {

    private val viewModel: ScanAndSecureImageGalleryViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // requireArguments throws if the fragment was created without arguments, so instances
        // should come from newInstance. getString yields null if the key is absent.
        val productCode = requireArguments().getString("productCode")
        setContent {
            tileAndroidTheme {
                ScanAndSecureImageGalleryScreen(viewModel.getViewState(productCode))
            }
        }
    }

    companion object {
        /**
         * The arguments bundle survives recreation of the fragment, which a constructor parameter
         * would not.
         */
        fun newInstance(productCode: String) = ScanAndSecureImageGalleryFragment().apply {
            arguments = bundleOf("productCode" to productCode)
        }
    }
}
