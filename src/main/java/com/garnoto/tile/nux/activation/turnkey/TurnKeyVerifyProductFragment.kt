/*
 * Binds five views in onViewCreated, hides the next button and hands the fragment arguments to the
 * presenter's load. The presenter and NuxActivationPresenter then call back through the
 * TurnKeyVerifyProductView methods to set the texts and image, toggle progress and report the
 * result. A successful check reveals the next button, and its click goes through
 * presenter.onContinue back into showNextScreen, which routes to the hosting TurnKeyNuxActivity.
 * The view fields are cleared in onDestroyView, so callbacks that arrive later do nothing.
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
import com.garnoto.tile.R
import com.garnoto.tile.utils.PicassoDiskBacked
import com.garnoto.tile.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Asks the user to confirm the product on the device (for products that need the user's
 * authorization) while NuxActivationPresenter verifies it. Arguments: tile_uuid,
 * product_group_code, flow.
 */
@AndroidEntryPoint
class TurnKeyVerifyProductFragment : Hilt_TurnKeyVerifyProductFragment(), TurnKeyVerifyProductView {

    @Inject
    lateinit var presenter: TurnKeyVerifyProductPresenter

    @Inject
    lateinit var picassoDiskBacked: PicassoDiskBacked

    /**
     * Nullable so that presenter callbacks arriving after onDestroyView fall through the safe
     * calls instead of touching a destroyed view.
     */
    private var titleView: TextView? = null
    private var bodyView: TextView? = null
    private var imageView: ImageView? = null
    private var progressView: View? = null
    private var nextButton: Button? = null

    fun requirePresenter(): TurnKeyVerifyProductPresenter = presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.turn_key_verify_product_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.title)
        bodyView = view.findViewById(R.id.body)
        imageView = view.findViewById(R.id.image_view)
        progressView = view.findViewById(R.id.progress_bar)
        nextButton = view.findViewById(R.id.btn_next)
        nextButton?.setOnClickListener { presenter.onContinue() }
        // Stays hidden until onVerificationSucceeded shows it, so the user cannot continue before
        // the check passes.
        ViewUtils.setVisible(false, nextButton)
        // tile_uuid may be absent and flow defaults to "activation", but a missing
        // product_group_code throws here, before the presenter is loaded.
        presenter.load(
            this,
            arguments?.getString("tile_uuid"),
            requireNotNull(arguments?.getString("product_group_code")),
            arguments?.getString("flow") ?: "activation"
        )
    }

    override fun onDestroyView() {
        // Runs before the fields are cleared: the presenter drops this view and also clears
        // NuxActivationPresenter's verifyView when it still points here.
        presenter.onDestroyView()
        titleView = null
        bodyView = null
        imageView = null
        progressView = null
        nextButton = null
        super.onDestroyView()
    }

    override fun setTitle(title: String) {
        titleView?.text = title
    }

    override fun setBody(body: String) {
        bodyView?.text = body
    }

    override fun setImageUrl(url: String?) {
        // Returns when the view is already destroyed; a null url loads nothing and leaves the
        // image as it was.
        val target = imageView ?: return
        url?.let { picassoDiskBacked.loadUrl(it).into(target) }
    }

    override fun showProgress() {
        ViewUtils.setVisible(true, progressView)
    }

    override fun hideProgress() {
        ViewUtils.setVisible(false, progressView)
    }

    override fun showVerificationFailed() {
        // The spinner is stopped first; when the fragment has no context, the toast is skipped.
        hideProgress()
        context?.let { Toast.makeText(it, R.string.turn_key_verify_failed, Toast.LENGTH_LONG).show() }
    }

    override fun onVerificationSucceeded() {
        hideProgress()
        ViewUtils.setVisible(true, nextButton)
    }

    /**
     * Only stops the spinner; no message is shown for an image error.
     */
    override fun showBitmapError() {
        hideProgress()
    }

    /**
     * A pairing failure shows the same toast as a failed verification.
     */
    override fun showPairingFailure() {
        showVerificationFailed()
    }

    override fun prepareForNextStep() {
        // presenter.onContinue calls this just before showNextScreen, so the button cannot be
        // tapped again while the flow moves on.
        ViewUtils.setVisible(false, nextButton)
    }

    override fun showNextScreen(flow: String, productGroupCode: String) {
        // Without a tile id from load, or when the host is another activity, the call does
        // nothing.
        val tileId = presenter.tileId ?: return
        val host = activity as? TurnKeyNuxActivity ?: return
        // After the post-activation check the flow is over; otherwise the activation goes on to
        // the post-activation screens.
        if (arguments?.getBoolean("is_post_activation") == true) {
            host.nuxPostActivationManager.onPostActivationDone()
        } else {
            // presenter.product is set only when the catalog lookup in load succeeded, so the code
            // passed here may be null.
            host.onTileActivated(tileId, presenter.product?.code)
        }
    }

    /**
     * The detected product is unknown (no group code): the user goes back to choose again.
     * With a group code the flow goes on as after a verification.
     */
    override fun onFlowSelected(flow: String, productGroupCode: String?) {
        if (productGroupCode == null) {
            activity?.onBackPressed()
        } else {
            showNextScreen(flow, productGroupCode)
        }
    }

    companion object {
        const val TAG = "TurnKeyVerifyProductFragment"
    }
}
