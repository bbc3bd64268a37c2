/*
 * Shows the activated product and passes the outcome to the hosting TurnKeyNuxActivity.
 * onViewCreated reads the arguments and hands them, with itself, to
 * TurnKeyActivatedPresenter.load. The presenter answers through the TurnKeyActivatedView methods,
 * which toggle the progress bar, fill the title and image, and pass activation or finishing to the
 * host. View references live only between onViewCreated and onDestroyView, and the presenter is
 * unbound before they are cleared.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.bratavia.berbixverify.fragments.SwitchingClickListener
import com.garnoto.tile.R
import com.garnoto.tile.utils.PicassoDiskBacked
import com.garnoto.tile.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The "your Tile is activated" screen: the activated product's image and name, and a next button
 * (SwitchingClickListener 21) that finishes the activation or goes on to the product details.
 * Arguments: product_code, tile_uuid, flow, finish_immediately.
 */
@AndroidEntryPoint
class TurnKeyActivatedFragment : Hilt_TurnKeyActivatedFragment(), TurnKeyActivatedView {

    /**
     * Injected during onAttach, so it is set by the time onViewCreated calls load.
     */
    @Inject
    lateinit var presenter: TurnKeyActivatedPresenter

    @Inject
    lateinit var picassoDiskBacked: PicassoDiskBacked

    /**
     * Set only between onViewCreated and onDestroyView. Every use goes through a safe call, so a
     * callback that comes without a view changes nothing on screen.
     */
    private var titleView: TextView? = null
    private var bodyView: TextView? = null
    private var imageView: ImageView? = null
    private var progressView: View? = null
    private var nextButton: Button? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.turn_key_activated_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.title)
        bodyView = view.findViewById(R.id.body)
        imageView = view.findViewById(R.id.image_view)
        progressView = view.findViewById(R.id.progress_bar)
        nextButton = view.findViewById(R.id.btn_next)
        nextButton?.setOnClickListener(SwitchingClickListener(this, 21))
        // A missing product_code or tile_uuid makes requireNotNull throw IllegalArgumentException.
        // flow falls back to "activation", and finish_immediately falls back to false when there
        // are no arguments at all.
        presenter.load(
            this,
            requireNotNull(arguments?.getString(ARG_PRODUCT_CODE)),
            requireNotNull(arguments?.getString(ARG_TILE_UUID)),
            arguments?.getString(ARG_FLOW) ?: "activation",
            arguments?.getBoolean(ARG_FINISH_IMMEDIATELY) ?: false
        )
    }

    override fun onDestroyView() {
        // Unbinding first stops presenter callbacks before the views they touch are nulled.
        presenter.unbindView()
        titleView = null
        bodyView = null
        imageView = null
        progressView = null
        nextButton = null
        super.onDestroyView()
    }

    /**
     * Null when detached or hosted by another activity. The calls made through host are then
     * skipped.
     */
    private val host: TurnKeyNuxActivity?
        get() = activity as? TurnKeyNuxActivity

    override fun showProgress() {
        ViewUtils.setVisible(true, progressView)
    }

    override fun showErrorMessage(errorRes: Int) {
        ViewUtils.setVisible(false, progressView)
        // The progress bar is hidden even when no context is left for the toast.
        context?.let { Toast.makeText(it, errorRes, Toast.LENGTH_LONG).show() }
    }

    /** The tile's image is uploaded: the flow goes on to the post-activation screens. */
    override fun showActivatedTile(tileId: String) {
        ViewUtils.setVisible(false, progressView)
        // The product code comes from the presenter's loaded product, not from the arguments.
        host?.onTileActivated(tileId, presenter.product.code)
    }

    /** The user still picks what the tile is attached to (the post-activation screens do that). */
    override fun showProductDetails(productCode: String, productGroupCode: String) {
        ViewUtils.setVisible(false, progressView)
        // The tile id is the presenter's activatedTileUuid.
        host?.onTileActivated(presenter.activatedTileUuid, productCode)
    }

    /** Called with the best image url that DispatchRunnable 6 resolves (SwitchRunnable 5). */
    override fun showTileName(tileName: String) {
        val target = imageView ?: return
        // The string is loaded as a URL into the image view. Nothing is loaded once the view is
        // gone.
        picassoDiskBacked.loadUrl(tileName).into(target)
    }

    override fun showProductName(productName: String) {
        titleView?.text = productName
    }

    override fun finishActivation(tileUuid: String) {
        // The host passes this on to NuxPostActivationManager.onPostActivationDone.
        host?.onPostActivationStepDone(tileUuid)
    }

    companion object {
        const val TAG = "TurnKeyActivatedFragment"
        /**
         * Argument keys read in onViewCreated. The two codes must be present.
         */
        const val ARG_PRODUCT_CODE = "product_code"
        const val ARG_TILE_UUID = "tile_uuid"
        const val ARG_FLOW = "flow"
        const val ARG_FINISH_IMMEDIATELY = "finish_immediately"
    }
}
