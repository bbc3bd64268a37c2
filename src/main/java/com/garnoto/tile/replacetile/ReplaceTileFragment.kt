/*
 * Hosts the tile-replacement Compose screen, passing the node id and source from the fragment
 * arguments to the view model and sending a screen-reached analytics event on creation. The
 * renew-now web dialog is rebuilt with default tracking on every resume and its web view is
 * destroyed on every pause. A banner click swaps in a dialog built for that banner before showing
 * it. The already-have-a-replacement path opens brand selection, and a 456 result from it is
 * passed up to finish the host activity.
 */
package com.garnoto.tile.replacetile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.analytics.ComposeUtils
import com.garnoto.tile.R
import com.garnoto.tile.dialogs.ExitConfirmationWebDialog
import com.garnoto.tile.nux.product.NuxBrandSelectActivity
import com.pelsaza.android.analytics.dcs.Dcs
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class ReplaceTileFragment : Hilt_ReplaceTileFragment() {

    val viewModel by viewModels<ReplaceTileViewModel>()

    lateinit var nodeId: String
    lateinit var source: String

    /**
     * Assigned only by showRenewNowDialog, which first runs in onResume; dismissRenewNowDialog and
     * the click handlers read it and assume that has already happened.
     */
    lateinit var renewNowWebDialog: ExitConfirmationWebDialog

    /**
     * Destroys the web view before dismissing, so a dialog that is being replaced or paused does
     * not keep its page alive.
     */
    fun dismissRenewNowDialog() {
        renewNowWebDialog.getWebView().destroy()
        renewNowWebDialog.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().apply {
            // Missing arguments become empty strings rather than failing; both values feed the
            // view model, the analytics event and the replacement intent.
            nodeId = getString("NodeId").orEmpty()
            source = getString("Source").orEmpty()
        }

        viewModel.initData(nodeId, source)

        val event = Dcs.createEvent("DID_REACH_GET_NEW_TILES_SCREEN", "UserAction", "B")
        ComposeUtils.putTwoEntries(
            event.bundle,
            "bad_tile_uuid",
            nodeId,
            "source",
            source,
        )
        event.send()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ReplaceTileScreen(
                    viewModel,
                    onBuyTileClicked = {
                        viewModel.trackUserAction(
                            "buy_tile",
                        )
                        renewNowWebDialog.show()

                    },
                    onTileLegacyUserClicked = {
                        viewModel.trackUserAction(
                            "i_already_have_a_replacemen",
                        )
                        viewModel.analyticsDelegate.onAlreadyHaveReplacementClicked()

                        if (isAdded) {
                            val intent = Intent(
                                requireContext(),
                                NuxBrandSelectActivity::class.java,
                            ).apply {
                                putExtra("EXTRA_FLOW", "tile_details")
                                putExtra("EXTRA_TILE_UUID", nodeId)
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                putExtra("brand_code", "TILE")
                            }
                            // Runs only while the fragment is added, because requireContext would
                            // throw otherwise.
                            replaceTileLauncher.launch(intent)
                        }
                    },
                    onBannerClicked = { termsAndAgreementResId ->
                        dismissRenewNowDialog()
                        showRenewNowDialog(termsAndAgreementResId)
                        renewNowWebDialog.show()
                    },
                    onNavigationButtonClicked = {
                        viewModel.trackUserAction(
                            "back",
                        )
                        requireActivity().finish()
                    }
                )
            }
        }
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * constructed, before it starts. A 456 result is forwarded as this activity's result and
     * closes it; any other result leaves the screen open.
     */
    val replaceTileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 456) {
                activity?.setResult(456)
                activity?.finish()
            }
        }

    override fun onPause() {
        super.onPause()
        dismissRenewNowDialog()
    }

    override fun onResume() {
        super.onResume()
        // A fresh default dialog is needed here because onPause destroyed the previous one's web
        // view.
        showRenewNowDialog(null)
    }

    /**
     * For example, a banner id of "ABC" gives the tracking code
     * "replacetiles_upsellcardabc-batteryrevival".
     */
    fun showRenewNowDialog(bannerId: String?) {
        // A banner gets its own tracking code; without one the shop-now code is used
        val trackingCode = if (bannerId != null) {
            "replacetiles_upsellcard%-batteryrevival".replace("%", bannerId.lowercase(Locale.ROOT))
        } else {
            "replacetiles_shopnow-batteryrevival"
        }
        // The banner id, which may be null, is passed along with the tracking code.
        val url = viewModel.tileWebUrlProvider.getShopUrl(trackingCode, bannerId)
        renewNowWebDialog =
            ExitConfirmationWebDialog(activity, url, getString(R.string.renew_now))
    }
}
