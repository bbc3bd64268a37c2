/*
 * Shows a trusted place's address with a next button, lets the user pick an address through
 * SearchAddressFragment, and passes the result to the hosting activity. Creating the view starts
 * TrustedPlaceLoadRunnable on the presenter's executor and, in the add flows, opens the search
 * screen. A selected search result updates the presenter's location and the map camera, then fills
 * the address from the result's title or from a reverse-geocode request. The next button reads the
 * presenter's place and location and calls onTrustedPlaceSaveRequested, so the activity must
 * implement InteractionListener.
 */
package com.garnoto.tile.leftbehind.leftywithoutx.ui

import app.analytics.ComposeUtils
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.garnoto.tile.R
import com.garnoto.tile.fragments.ActionBarBaseFragment
import com.garnoto.tile.mvpviews.SaveTrustedPlaceView
import com.garnoto.tile.searchaddress.TileMapWithReverseGeocoderCreator
import com.garnoto.tile.searchaddress.fragments.SearchAddressFragment
import com.garnoto.tile.searchaddress.listeners.SearchItem
import com.garnoto.tile.views.DynamicActionBarView
import com.pelsaza.android.analytics.dcs.Dcs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Used for adding and editing a trusted place.
 *
 * In the add-a-place flows the address search screen is shown as soon as the view is created;
 * once the user selects an address the fragment continues as an edit screen. Editing an existing
 * trusted place starts directly in edit mode.
 */
@AndroidEntryPoint
class LeftYWithoutXTrustedPlaceFragment : Hilt_LeftYWithoutXTrustedPlaceFragment(), SaveTrustedPlaceView, TileMapWithReverseGeocoderCreator {

    @Inject
    lateinit var presenter: LeftYTrustedPlacePresenter
    /**
     * Set in onAttach, and every callback through it relies on attach having run.
     */
    private lateinit var interactionListener: InteractionListener

    companion object {
        /**
         * Passed as the enter and pop-enter animation ids, where 0 means no animation.
         */
        const val NO_FLAG = 0
    }

    @BindView(R.id.address)
    lateinit var address: TextView

    @BindView(R.id.btn_next)
    lateinit var btnNext: TextView

    @JvmField
    @BindView(R.id.dynamic_action_bar)
    var dynamicActionBar: DynamicActionBarView? = null

    private var trustedPlaceId: String? = null
    private var lywxFlow: String? = null
    private var source: String? = null
    private var isAddPlaceFlow = false
    /**
     * Keeps the search screen from being pushed twice by this instance. It isn't saved in state,
     * so onCreateView also checks savedInstanceState.
     */
    private var searchShown = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            interactionListener = context as InteractionListener
        } catch (e: ClassCastException) {
            // A host without InteractionListener fails here at attach time, with a message naming
            // it.
            throw ClassCastException("$context must implement InteractionListener")
        }
    }

    @SuppressLint("WrongConstant")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // arguments must be set; a missing id gives null, which goes to the load runnable and
        // later to the save request.
        trustedPlaceId = arguments!!.getString(ARG_TRUSTED_PLACE_ID)

        val view = inflater.inflate(R.layout.frag_left_y_without_x_trusted_place, container, false)
        ButterKnife.bind(this, view)
        presenter.view = this
        // The view is bound and presenter.view is set before the load is handed to the presenter's
        // executor.
        val preLoadRunnable = TrustedPlaceLoadRunnable(presenter, this, trustedPlaceId, getString(R.string.error_loading_page_toast), this)
        presenter.executor.execute(preLoadRunnable)

        lywxFlow = arguments!!.getString(ARG_LYWX_FLOW)
        // Only these two flow values count as adding, and any other or missing value, such as
        // null, means editing, which also selects the action bar title.
        isAddPlaceFlow = "ADD_A_PLACE" == lywxFlow || "SEP_ALERT_ADD_A_PLACE" == lywxFlow
        source = arguments!!.getString(ARG_SOURCE)

        // The search screen is pushed once, on first creation, and added to the back stack, so back
        // returns to this screen.
        if (isAddPlaceFlow && savedInstanceState == null && !searchShown) {
            searchShown = true
            showSearchAddress(null)
        }

        return view
    }

    override fun getActionBarView(): DynamicActionBarView? {
        return dynamicActionBar
    }

    override fun setupActionBar(dynamicActionBar: DynamicActionBarView) {
        dynamicActionBar.visibility = View.VISIBLE
        dynamicActionBar.formatActionBar(ActionBarBaseFragment.ACTION_BAR_FORMAT)
        val title = getString(if (isAddPlaceFlow) R.string.add_location else R.string.edit_location)
        dynamicActionBar.setActionBarTitle(title)
        dynamicActionBar.setBtnRightText(getString(R.string.cancel))
    }

    /**
     * Back asks the activity to cancel, while the right-hand Cancel button only calls
     * onBackPressed.
     */
    override fun onActionBarBackClicked(dynamicActionBar: DynamicActionBarView) {
        interactionListener.onTrustedPlaceCancelled()
    }

    override fun onActionBarRightClick(dynamicActionBar: DynamicActionBarView) {
        activity!!.onBackPressed()
    }

    override fun showPlaceNameError(placeName: String?) {
        address.text = placeName
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
        btnNext.isEnabled = enabled
    }

    @OnClick(R.id.address)
    fun onClickAddress() {
        // The address currently shown becomes the search field's starting text.
        showSearchAddress(address.text.toString())
    }

    private fun showSearchAddress(startingText: String?) {
        // Only the separation-alert add flow gets a tip, and every other flow passes null.
        val tip = if ("SEP_ALERT_ADD_A_PLACE" == lywxFlow) {
            getString(R.string.add_location_tip)
        } else {
            null
        }
        val args = Bundle().apply {
            putParcelableArray("ARG_KNOWN_ZONES", null)
            putString("ARG_STARTING_TEXT", startingText)
            putString("ARG_TIP", tip)

        }
        val fragment = SearchAddressFragment()
        fragment.arguments = args
        val transaction: FragmentTransaction = activity!!.supportFragmentManager.beginTransaction()
        // The class name serves as both back stack name and tag, and replace swaps out whatever
        // fills frame_container.
        transaction.addToBackStack(SearchAddressFragment::class.java.name)
        // Only the exit and pop-exit transitions fade, because both enter transitions use NO_FLAG.
        transaction.setCustomAnimations(NO_FLAG, R.anim.fast_fade_out, NO_FLAG, R.anim.fast_fade_out)
        transaction.replace(R.id.frame_container, fragment, SearchAddressFragment::class.java.name)
        transaction.commit()
    }

    fun onSearchItemSelected(searchItem: SearchItem) {
        // The presenter's location is updated first, so a later next click saves the chosen
        // coordinates.
        presenter.updateLocation(searchItem.latLng)
        // The camera position is rebuilt from Float copies of the coordinates, whereas the
        // presenter keeps the original Double LatLng.
        val lat = searchItem.latLng.latitude.toFloat()
        val lon = searchItem.latLng.longitude.toFloat()
        val tileMapWithGeocoder = presenter.mapWithGeocoder
        // A null mapsWrapper skips the camera move and leaves the rest of the update unchanged.
        tileMapWithGeocoder.mapsWrapper?.apply {
            val position = LatLng(lat.toDouble(), lon.toDouble())
            val update = CameraUpdateFactory.newLatLngZoom(position, DEFAULT_ZOOM_LEVEL)
            map.moveCamera(update)
        }
        val title = searchItem.title
        // A result with a title fills the address and enables next at once; without one, the
        // geocoder is asked for an address that is delivered to geoTarget.
        if (title != null) {
            presenter.addressTarget.showPlaceNameError(title)
            presenter.addressTarget.setSaveButtonEnabled(true)
        } else {
            tileMapWithGeocoder.geocoderDelegate.requestAddress(searchItem.latLng.latitude, searchItem.latLng.longitude, tileMapWithGeocoder.geoTarget)
        }
    }

    @OnClick(R.id.btn_next)
    fun onNextClick() {
        val trustedPlaceId = trustedPlaceId
        val trustedPlace = presenter.trustedPlace
        // With no trusted place on the presenter, the type defaults to HOME and the label is null;
        // the name always comes from the address text.
        val type = trustedPlace?.type ?: "HOME"
        val name = address.text.toString()
        val lable = presenter.trustedPlace?.label
        val location = presenter.location
        interactionListener.onTrustedPlaceSaveRequested(trustedPlaceId, type, name, lable, location)
    }

    override fun onResume() {
        super.onResume()
        // Logged on each resume, with the source argument attached to the event.
        val event = Dcs.createEvent("SA_DID_REACH_CONFIGURE_LOCATION_SEARCH_SCREEN", "UserAction", "B")
        ComposeUtils.putAndLogEvent(event.bundle, "source", source, event)
    }

    interface InteractionListener {
        fun onTrustedPlaceCancelled()
        fun onTrustedPlaceSaveRequested(tileId: String?, placeType: String?, name: String?, label: String?, location: Location?)
    }

}

/**
 * These file-private keys are read from the fragment arguments in onCreateView.
 */
private const val ARG_TRUSTED_PLACE_ID = "ARG_TRUSTED_PLACE_ID"
private const val ARG_SOURCE = "ARG_SOURCE"
private const val ARG_LYWX_FLOW = "ARG_LYWX_FLOW"

/**
 * The zoom passed to newLatLngZoom when the map centers on a search result.
 */
private const val DEFAULT_ZOOM_LEVEL = 16f
