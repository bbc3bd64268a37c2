/*
 * A non-cancelable dialog asks whether the detected device is the user's, since its product
 * matches none of the picked groups. onViewCreated binds the views and wires the continue and
 * not-my-device buttons to ProductMismatchClickListener, differing only in the int passed. It then
 * starts the presenter with the detected code and the picked group codes, and the presenter fills
 * the screen through setTitle, showTileBrand, showPartnerBrand, showProductImage or
 * showUnknownProduct. onDestroyView unbinds the presenter and clears every view field, so later
 * callbacks reach only null-safe calls and change nothing.
 */
package com.garnoto.tile.nux.activation.turnkey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.nux.callbacks.ProductMismatchClickListener
import com.garnoto.tile.R
import com.garnoto.tile.utils.PicassoDiskBacked
import com.garnoto.tile.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Shown over the scanning screen when the detected device's product is none of the product
 * groups the user picked: the user goes on with the detected product or says it is not theirs.
 * Arguments: product_code (detected), product_group_codes (picked).
 */
@AndroidEntryPoint
class TurnKeyProductMismatchFragment : Hilt_TurnKeyProductMismatchFragment(), TurnKeyProductMismatchView {

    /**
     * Started in onViewCreated and unbound in onDestroyView.
     */
    @Inject
    lateinit var presenter: TurnKeyProductMismatchPresenter

    @Inject
    lateinit var picassoDiskBacked: PicassoDiskBacked

    /**
     * Stays null when the host activity does not implement the listener; onNotMyDevice then only
     * dismisses.
     */
    var interactionListener: NuxActivationProductMismatchFragmentInteractionListener? = null

    private var titleView: TextView? = null
    private var bodyView: TextView? = null
    private var imageView: ImageView? = null
    private var continueButton: Button? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.turn_key_product_mismatch_frag, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close the dialog, so it ends only through one of
        // its buttons.
        isCancelable = false
        interactionListener = activity as? NuxActivationProductMismatchFragmentInteractionListener
        titleView = view.findViewById(R.id.title)
        bodyView = view.findViewById(R.id.body)
        imageView = view.findViewById(R.id.image_view)
        continueButton = view.findViewById(R.id.btn_continue)
        continueButton?.setOnClickListener(ProductMismatchClickListener(this, 0))
        view.findViewById<Button>(R.id.btn_not_my_device).setOnClickListener(ProductMismatchClickListener(this, 1))
        // A missing product_code makes requireNotNull throw, while missing group codes become an
        // empty array.
        presenter.start(
            this,
            requireNotNull(arguments?.getString(ARG_PRODUCT_CODE)),
            arguments?.getStringArray(ARG_PRODUCT_GROUP_CODES) ?: emptyArray()
        )
    }

    /**
     * Unbinding comes before the view fields are cleared, so the presenter stops targeting this
     * screen first.
     */
    override fun onDestroyView() {
        presenter.unbindView()
        titleView = null
        bodyView = null
        imageView = null
        continueButton = null
        super.onDestroyView()
    }

    /**
     * With continue hidden, the not-my-device button is the only way out.
     */
    override fun showUnknownProduct() {
        titleView?.setText(R.string.turn_key_mismatch_unknown_title)
        ViewUtils.setVisible(false, continueButton)
    }

    override fun setTitle(title: String) {
        titleView?.text = title
    }

    override fun showTileBrand() {
        bodyView?.setText(R.string.turn_key_mismatch_body)
    }

    override fun showPartnerBrand(title: String) {
        bodyView?.text = getString(R.string.turn_key_mismatch_partner_body, title)
    }

    /**
     * An image loads only when both the view and the URL exist; a null URL leaves the image as it
     * is.
     */
    override fun showProductImage(url: String?) {
        val target = imageView ?: return
        url?.let { picassoDiskBacked.loadUrl(it).into(target) }
    }

    override fun dismissDialog() {
        // Dismisses only while attached; the state-loss variant still works after the activity's
        // state was saved.
        if (isAdded) dismissAllowingStateLoss()
    }

    /**
     * The dialog closes before the host is told to try again.
     */
    override fun onNotMyDevice() {
        dismissDialog()
        interactionListener?.onTryAgain()
    }

    /**
     * The caller must put the product code and group codes into the arguments under these keys.
     */
    companion object {
        const val TAG = "TurnKeyProductMismatchFragment"
        const val ARG_PRODUCT_CODE = "product_code"
        const val ARG_PRODUCT_GROUP_CODES = "product_group_codes"
    }
}
