/*
 * Form for adding or editing a trusted place: its address, a type, an optional custom name and,
 * when a tile is given, whether to alert for that tile. onCreateView seeds the injected presenter
 * with the argument values (tile, place id, type, location) and with this fragment as its view,
 * then shows the address and any known type. The type is picked from a bottom sheet. Choosing one
 * sets presenter.placeType and enables Next. Next checks the network and the location, then asks
 * the presenter's trusted place manager to save, reporting back through presenter.saveListener.
 * saveAlertSettings sends the analytics event, applies the tile alert and tells the host activity,
 * which must implement InteractionListener.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.fragments.TileBottomSheetFragment
import com.garnoto.tile.listeners.BottomSheetListener
import com.garnoto.tile.trustedplace.TrustedPlaceHelper
import com.garnoto.tile.utils.NetworkUtils
import com.garnoto.tile.utils.ViewUtils
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.analytics.dcs.Dcs
import com.pelsaza.utils.GeneralUtils
import java.lang.ref.WeakReference
import java.util.EnumSet
import javax.inject.Inject

class ConfigureTrustedPlaceFragment : 
    Hilt_ConfigureTrustedPlaceFragment(),
    ConfigureTrustedPlaceView,
    BottomSheetListener {

    companion object {
        @JvmField
        val FRAGMENT_TAG = LeftYWithoutXTrustedPlaceFragment::class.java.name
    }

    @JvmField @Inject
    var presenter: ConfigureTrustedPlacePresenter? = null

    @JvmField @BindView(R.id.txtAddressName)
    var txtAddressName: TextView? = null

    @JvmField @BindView(R.id.txtAddressType)
    var txtAddressType: TextView? = null

    @JvmField @BindView(R.id.editTextName)
    var editTextName: EditText? = null

    @JvmField @BindView(R.id.dynamicActionBar)
    var dynamicActionBar: DynamicActionBarView? = null

    @JvmField @BindView(R.id.btnNext)
    var btnNext: View? = null

    @JvmField @BindView(R.id.containerAlert)
    var containerAlert: View? = null

    @JvmField @BindView(R.id.alertGroup)
    var alertGroup: RadioGroup? = null

    @JvmField @BindView(R.id.progressBar)
    var progressBar: View? = null

    /**
     * Set in onCreateView from ARG_LYWX_FLOW. It only chooses between the add and the edit title
     * in configureActionBar.
     */
    var isAddPlace = false
    /**
     * Held weakly, so this fragment does not keep a closed sheet alive. If get() returns null,
     * onBottomSheetItemSelected simply skips the dismiss.
     */
    var bottomSheetRef: WeakReference<TileBottomSheetFragment>? = null

    var listener: InteractionListener? = null

    interface InteractionListener {
        fun onClosed()
        fun onPlaceSaved(trustedPlaceType: String?, alert: Boolean)
    }

    override fun getActionBarView() = dynamicActionBar

    override fun configureActionBar(actionBarView: DynamicActionBarView) = actionBarView.run {
        visibility = View.VISIBLE
        formatActionBar(EnumSet.of(DynamicActionBarView.ActionBarFlag.CHEVRON, DynamicActionBarView.ActionBarFlag.TITLE_TEXT, DynamicActionBarView.ActionBarFlag.RIGHT_BUTTON))
        // For example, the flow SEP_ALERT_ADD_A_PLACE gives add_location, and any other flow, or
        // none, gives edit_location.
        setActionBarTitle(getString(if (isAddPlace) R.string.add_location else R.string.edit_location))
        setBtnRightText(getString(R.string.cancel))
    }

    override fun onActionBarRightClick(dynamicActionBarView: DynamicActionBarView) =
        listener?.onClosed().let { }

    override fun showLoading() {
        // Opens the type picker. The labels and drawables are paired by index (home, work, school,
        // other), and the picked label comes back through onBottomSheetItemSelected because the
        // sheet's listener is set to this fragment.
        bottomSheetRef = WeakReference(
            TileBottomSheetFragment.newInstanceWithDrawables(
                getString(R.string.select_type), arrayOf(
                    R.string.zone_label_home,
                    R.string.zone_label_work,
                    R.string.zone_label_school,
                    R.string.other
                ), arrayOf(
                    R.drawable.ic_home,
                    R.drawable.ic_work,
                    R.drawable.ic_school,
                    R.drawable.ic_location
                )
            )
                .also {
                    it.listener = this
                    it.show(parentFragmentManager, FRAGMENT_TAG)
                })
    }

    override fun onBackClicked(dynamicActionBarView: DynamicActionBarView) =
        activity!!.onBackPressed()

    override fun showProgress() {
        // Each view callback checks isAdded, so a call that arrives while the fragment is detached
        // leaves the views untouched instead of dereferencing bindings.
        if (isAdded) progressBar!!.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        if (isAdded) progressBar!!.visibility = View.GONE
    }

    override fun setAddress(address: String?) {
        if (isAdded) txtAddressName!!.text = address
    }

    override fun setNextEnabled(value: Boolean) {
        if (isAdded) btnNext!!.isEnabled = value
    }

    override fun showAlert(drawableLeftResId: Int, alertText: String) {
        if (isAdded) {
            txtAddressType!!.text = alertText
            // Relative placement: the type icon goes at the start and a chevron at the end. The
            // zeros leave top and bottom without drawables.
            txtAddressType!!.setCompoundDrawablesRelativeWithIntrinsicBounds(
                drawableLeftResId,
                0,
                R.drawable.ic_chevron_right_gray,
                0
            )
        }
    }

    override fun showNoInternetError() {
        if (isAdded) Toast.makeText(context, R.string.internet_down, Toast.LENGTH_SHORT).show()
    }

    override fun showSaveError() {
        if (isAdded) Toast.makeText(context, R.string.failed_to_save_trusted_place, Toast.LENGTH_SHORT).show()
    }

    /**
     * The label is the localized text shown in the sheet, and TrustedPlaceHelper maps it back to a
     * type. placeType is overwritten even when the mapping gives null; in that case the shown type
     * and the Next button are left as they were.
     */
    override fun onBottomSheetItemSelected(view: View, label: String) {
        if (isAdded) {
            bottomSheetRef?.get()?.dismiss()
            val presenter = presenter!!
            val type = TrustedPlaceHelper.getType(presenter.context, label)
            presenter.placeType = type
            if (type != null) {
                presenter.view.showAlert(TrustedPlaceHelper.getDrawableLeftResourceId(type), label)
                presenter.view.setNextEnabled(true)
            }
        }
    }

    @SuppressLint("WrongConstant")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.frag_left_y_configure_place, container, false)
        ButterKnife.bind(this, view)

        val args = arguments!!
        val trustedPlaceId = args.getString("ARG_TRUSTED_PLACE_ID")
        val trustedPlaceType = args.getString("ARG_TRUSTED_PLACE_TYPE")
        val lywxFlow = args.getString("ARG_LYWX_FLOW")
        val tileId = args.getString("ARG_TILE_ID")
        // Only these two flow names count as adding. Every other value, including a missing one,
        // is treated as editing.
        isAddPlace = "ADD_A_PLACE" == lywxFlow || "SEP_ALERT_ADD_A_PLACE" == lywxFlow

        val presenter = presenter!!
        val address = args.getString("ARG_TRUSTED_PLACE_ADDRESS")
        val label = args.getString("ARG_TRUSTED_PLACE_LABEL")
        val location = args.getParcelable<Location>("ARG_LOCATION")
        presenter.tileId = tileId
        // The view must be set before the presenter.view.showAlert and setNextEnabled calls below.
        presenter.view = this
        presenter.placeId = trustedPlaceId
        presenter.placeType = trustedPlaceType
        presenter.location = location
        setAddress(address)
        val localizedType = TrustedPlaceHelper.getLocalizedType(presenter.context, trustedPlaceType)
        val placeType = presenter.placeType
        // Next is enabled up front only when the arguments already carry a type. In the add flow
        // without a type, it stays in its layout state until a type is picked.
        if (placeType != null) {
            presenter.view.showAlert(TrustedPlaceHelper.getDrawableLeftResourceId(placeType), localizedType)
            presenter.view.setNextEnabled(true)
        }

        // The alert choice is shown only when a tile id was passed. setAlertVisible also
        // preselects the alert button either way.
        setAlertVisible(tileId != null)
        if (label != null) {
            setNameText(label)
        }

        // The tile_id field is added only when a tile id was passed.
        Dcs.createEvent("SA_DID_REACH_CONFIGURE_LOCATION_DETAIL_SCREEN", "UserAction", "B")
            .also { event ->
                if (tileId != null) event.bundle.put("tile_id", tileId)
            }.send()

        return view
    }

    @OnClick(R.id.txtAddressType)
    fun onSelectTypeClick() = presenter!!.view.showLoading()

    @OnClick(R.id.btnNext)
    fun onBtnNextClick() {
        val presenter = presenter!!
        val address = txtAddressName!!.text.toString()
        val name = editTextName!!.text.toString()
        val isNameEmpty = GeneralUtils.isEmpty(name)
        // An empty name is saved as no custom name
        val customName = if (isNameEmpty) null else name
        // Progress is shown before the checks. Both failure paths hide it again, while the save
        // path leaves it showing for presenter.saveListener to handle.
        presenter.view.showProgress()
        val context = presenter.context
        // With no network, nothing is saved and a toast is shown. A missing location (ARG_LOCATION
        // absent) fails the same way with the save error toast.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            presenter.view.hideProgress()
            presenter.view.showNoInternetError()
        } else {
            val location = presenter.location
            if (location == null) {
                presenter.view.hideProgress()
                presenter.view.showSaveError()
            } else {
                presenter.trustedPlaceManager.saveTrustedPlace(
                    presenter.placeId,
                    presenter.placeType,
                    address,
                    customName,
                    location.latitude,
                    location.longitude,
                    location.accuracy,
                    presenter.saveListener
                )
            }
        }
        // Runs on every tap, including both failure paths, and is read later by saveAlertSettings.
        // For example, an empty name with type work stores the localized work label.
        presenter.placeName = if (isNameEmpty) TrustedPlaceHelper.getLocalizedType(context, presenter.placeType) else name
    }

    override fun saveAlertSettings() {
        // listener is set in onAttach, so this only skips when no host has been attached.
        if (listener != null) {
            // True only when the alert button is the checked one. Because setAlertVisible checks
            // it by default, the value is true unless the user picked the other option.
            val alert = alertGroup!!.checkedRadioButtonId == R.id.alert
            val presenter = presenter!!
            val event = Dcs.createEvent("SA_DID_TAKE_ACTION_CONFIGURE_LOCATION_DETAIL_SCREEN", "UserAction", "B")
            event.bundle.put("location_type", presenter.placeType)
            event.bundle.put("location_name", presenter.placeName)
            event.bundle.put("location_id", presenter.placeId)
            val tileId = presenter.tileId
            // Without a tile id, the event goes out with no tile_id or alert fields and no alert
            // is set. The host still receives the radio value, which is true by default because
            // the hidden group keeps its preselection.
            if (tileId != null) {
                event.bundle.put("tile_id", tileId)
                event.bundle.put("alert", if (alert) "alert" else "do_not_alert")
                presenter.trustedPlaceAlertManager.setAlert(tileId, presenter.placeId, alert, false)
            }
            event.send()
            // The host gets presenter.placeName, the custom name or the localized type label, as
            // its first argument.
            listener!!.onPlaceSaved(presenter.placeName, alert)
        }
    }

    fun setNameText(address: String?) { editTextName!!.setText(address) }

    fun setAlertVisible(isAlertVisible: Boolean) {
        ViewUtils.setVisible(isAlertVisible, containerAlert!!)
        // Checks the alert button whether or not the container is shown, so there is always a
        // selection for saveAlertSettings to read.
        alertGroup!!.check(R.id.alert)
    }

    // region Interaction listener
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            this.listener = context as InteractionListener
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement InteractionListener")
        }
    }
    // endregion
}
