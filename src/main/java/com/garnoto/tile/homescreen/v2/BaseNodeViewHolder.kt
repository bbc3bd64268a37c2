/*
 * Binds one node's home-screen card. bind takes a HomeNodeViewState and writes its title,
 * thumbnail, ring animations, icon circles, find button, address, status text and lost controls
 * into the views exposed by a HomeCardBindingWrapper, so the same code drives either card layout.
 * Taps go to the HomeNodeListener, and every click lambda reads the item field when it fires, so
 * it acts on the most recently bound state. The address line is filled asynchronously: bind asks
 * the GeocoderDelegate to resolve the location, and the private HolderGeoTarget writes each
 * callback into the address view. bind must run before any click handler can fire, because item is
 * lateinit.
 */
package com.garnoto.tile.homescreen.v2

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.location.Address
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.garnoto.tile.R
import com.garnoto.tile.geo.GeoTarget
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderDelegate

abstract class BaseNodeViewHolder(
    val bindingWrapper: HomeCardBindingWrapper,
    val geocoderDelegate: GeocoderDelegate,
    val geoUtils: GeoUtils,
    listener: HomeAdapterListener
) : HomeViewHolder(bindingWrapper.root) {

    /**
     * The adapter-wide listener is narrowed to its HomeNodeListener side, and only node callbacks
     * are used here.
     */
    val listener: HomeNodeListener = listener
    /**
     * Assigned at the start of each bind; reading it before the first bind throws, since it is
     * lateinit.
     */
    lateinit var item: HomeNodeViewState
    /**
     * One target per holder, reused on every bind, so cancelRequest on a later bind refers to the
     * same object that was passed to requestAddress.
     */
    private val geoTarget = HolderGeoTarget(this)
    /**
     * Kept so that the next bind can cancel the pulse started by the previous one.
     */
    private var statusAnimator: ObjectAnimator? = null

    override fun bind(state: HomeViewState) {
        // Throws ClassCastException if this holder is handed any HomeViewState other than
        // HomeNodeViewState.
        item = state as HomeNodeViewState
        bindingWrapper.title.text = item.nodeViewState.name
        bindingWrapper.tileIcon.setThumbnail(item.nodeViewState.imageRequester)
        // A tap on the card opens the node's details screen (the presenter's onNodeFindClicked).
        bindingWrapper.root.setOnClickListener {
            listener.onNodeFindClicked(item)
        }
        val tileState = item.tileViewState
        val iconState = tileState.iconViewState

        if (iconState.isAnimating) {
            bindingWrapper.tileIcon.ringAnimator.start()
        } else {
            bindingWrapper.tileIcon.ringAnimator.pause()
        }

        if (iconState.isRinging) {
            val ringingHelper = bindingWrapper.tileIcon.ringingAnimationHelper
            // Any wobble animation is cancelled and its reference cleared before ringing starts.
            ringingHelper.wobbleAnimator?.cancel()
            ringingHelper.wobbleAnimator = null
            ringingHelper.startRinging()
        } else {
            bindingWrapper.tileIcon.ringingAnimationHelper.stopRinging()
        }

        // The icon mode selects which of the two thumbnail circles is shown and how
        val thumbnailView = bindingWrapper.tileIcon
        val thumbnailBinding = thumbnailView.binding
        // Branching is on the mode's declaration position, so reordering that enum's constants
        // changes which branch each mode takes. Any ordinal other than 0 to 3 leaves both circles
        // as an earlier bind set them.
        when (iconState.mode.ordinal) {
            0 -> {
                thumbnailBinding.circleView.visibility = View.VISIBLE
                val color = ContextCompat.getColor(thumbnailView.context, R.color.tile_view_base_green)
                thumbnailBinding.circleView.setColor(color)
                thumbnailBinding.brokenCircleView.visibility = View.GONE
            }
            // Ordinal 1 hides both circles.
            1 -> {
                thumbnailBinding.circleView.visibility = View.GONE
                thumbnailBinding.brokenCircleView.visibility = View.GONE
            }
            // Ordinal 2 keeps the solid circle INVISIBLE, so it still takes layout space. The
            // broken circle draws animated green and white segments at full alpha, and invalidate
            // forces a redraw with the new paint settings.
            2 -> {
                thumbnailBinding.circleView.visibility = View.INVISIBLE
                val brokenCircle = thumbnailBinding.brokenCircleView
                brokenCircle.visibility = View.VISIBLE
                brokenCircle.nonSegmentDotted = false
                val segmentColor = ContextCompat.getColor(thumbnailView.context, R.color.tile_view_base_green)
                val secondarySegmentColor = ContextCompat.getColor(thumbnailView.context, R.color.white)
                brokenCircle.segmentPaint.setAlpha(255)
                brokenCircle.segmentColor = segmentColor
                brokenCircle.secondarySegmentColor = secondarySegmentColor
                brokenCircle.drawSegments = true
                brokenCircle.animateSegments = true
                brokenCircle.invalidate()
            }
            // Ordinal 3 shows only the broken circle, as a dotted green ring with segments
            // disabled.
            3 -> {
                thumbnailBinding.circleView.visibility = View.GONE
                val brokenCircle = thumbnailBinding.brokenCircleView
                brokenCircle.visibility = View.VISIBLE
                brokenCircle.nonSegmentColor =
                    ContextCompat.getColor(thumbnailView.context, R.color.tile_view_base_green)
                brokenCircle.nonSegmentDotted = true
                brokenCircle.areSegmentsEnabled = false
            }
        }

        updateFindButton(tileState.findButtonViewState)

        // Text and location are handled separately. Empty text hides the address view, but a
        // non-null location shows it again and starts a lookup whose callbacks overwrite the text.
        // For example, with null text and a set location, the view ends up visible and its text
        // comes from HolderGeoTarget.
        val addressViewState = tileState.addressViewState
        val addressText = addressViewState.text
        if (addressText.isNullOrEmpty()) {
            bindingWrapper.address.visibility = View.GONE
        } else {
            val address = addressText
            bindingWrapper.address.text = address
            bindingWrapper.address.visibility = View.VISIBLE
        }
        val location = addressViewState.location
        if (location != null) {
            bindingWrapper.address.visibility = View.VISIBLE
            geocoderDelegate.requestAddress(
                location.latitude,
                location.longitude,
                geoTarget
            )
        } else {
            // Without a location, any lookup that a previous bind started through the same
            // geoTarget is cancelled.
            geocoderDelegate.cancelRequest(geoTarget)
        }

        // Pulses the status text alpha from 1 to 0.2 over 1000 ms, then back, repeating
        // indefinitely. A new animator is built on each bind, and the previous one is cancelled.
        statusAnimator?.cancel()
        val animation = ObjectAnimator.ofFloat(
            bindingWrapper.statusText,
            "alpha",
            1f,
            .2f
        )
        animation.duration = 1000
        animation.repeatCount = ValueAnimator.INFINITE
        animation.repeatMode = ValueAnimator.REVERSE
        animation.interpolator = LinearInterpolator()
        statusAnimator = animation

        val statusViewState = tileState.statusViewState
        // Only non-empty status text starts the pulse. Otherwise the freshly built animator, which
        // was never started, is cancelled and the view is hidden.
        if (statusViewState.text.isNotEmpty()) {
            bindingWrapper.statusText.text = statusViewState.text
            bindingWrapper.statusText.visibility = View.VISIBLE
            animation.start()
        } else {
            bindingWrapper.statusText.visibility = View.GONE
            animation.cancel()
        }

        // Runs last in bind and is open, so a subclass override can adjust anything bind set
        // before it.
        updateLostState(item.lostViewState)
    }

    /**
     * Maps each FindButtonViewState onto the progress bar and find button. FIND and DONE restyle
     * the button and set its click target, onNodeMenuClicked or onNodeBannerClicked. WAITING swaps
     * the button for the spinner, and HIDDEN hides both. Both leave the button's last style and
     * listener in place while it is gone.
     */
    fun updateFindButton(findButton: FindButtonViewState) {
        when (findButton) {
            FindButtonViewState.FIND -> {
                bindingWrapper.progressBar.visibility = View.GONE
                bindingWrapper.findButton.visibility = View.VISIBLE
                bindingWrapper.findButton.setBackgroundResource(R.drawable.find_button_background)
                bindingWrapper.findButton.setText(R.string.find)
                bindingWrapper.findButton.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.find_button_text_color
                    )
                )
                bindingWrapper.findButton.setOnClickListener { listener.onNodeMenuClicked(item) }
            }
            FindButtonViewState.WAITING -> {
                bindingWrapper.progressBar.visibility = View.VISIBLE
                bindingWrapper.findButton.visibility = View.GONE
            }
            FindButtonViewState.DONE -> {
                bindingWrapper.progressBar.visibility = View.GONE
                bindingWrapper.findButton.visibility = View.VISIBLE
                bindingWrapper.findButton.setBackgroundResource(R.drawable.done_button_background)
                bindingWrapper.findButton.setText(R.string.done)
                bindingWrapper.findButton.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.white
                    )
                )
                bindingWrapper.findButton.setOnClickListener { listener.onNodeBannerClicked(item) }
            }
            FindButtonViewState.HIDDEN -> {
                bindingWrapper.progressBar.visibility = View.GONE
                bindingWrapper.findButton.visibility = View.GONE
            }
        }
    }

    /**
     * The panic icon shows only when isLost. isMaximized is tested before isMinimized, so if both
     * are true the maximized branch wins. If neither is true, the image is hidden but its previous
     * click listener stays set.
     */
    open fun updateLostState(lostViewState: LostViewState) {
        bindingWrapper.panicIcon.visibility =
            if (lostViewState.isLost) View.VISIBLE else View.GONE
        if (lostViewState.isMaximized) {
            bindingWrapper.maximizeImage.visibility = View.VISIBLE
            bindingWrapper.maximizeImage.setPadding(0, 0, 0, 0)
            bindingWrapper.maximizeImage.setImageResource(R.drawable.ic_minimize)
            bindingWrapper.maximizeImage.setOnClickListener {
                listener.onNodeClicked(item)
            }
        } else if (lostViewState.isMinimized) {
            bindingWrapper.maximizeImage.visibility = View.VISIBLE
            // The minimized icon is padded only at top and right with padding_xsmall; left and
            // bottom use DEFAULT_POSITION, which is 0.
            val xsmallSpace =
                itemView.context.resources.getDimensionPixelSize(R.dimen.padding_xsmall)
            bindingWrapper.maximizeImage.setPadding(
                DEFAULT_POSITION,
                xsmallSpace,
                xsmallSpace,
                DEFAULT_POSITION
            )
            bindingWrapper.maximizeImage.setImageResource(R.drawable.ic_maximize)
            bindingWrapper.maximizeImage.setOnClickListener {
                listener.onNodeMapClicked(item)
            }
        } else {
            bindingWrapper.maximizeImage.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Zero padding used for the minimized icon's left and bottom sides.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Writes geocoder callbacks into the holder's address view. onFinished empties the text. It
     * holds the holder, not a copy of item, so every callback writes to whatever card the holder
     * is showing at that moment.
     */
    private class HolderGeoTarget(val holder: BaseNodeViewHolder) : GeoTarget {
        /**
         * Shows the no_location_available string in the address view.
         */
        override fun onStarted() {
            holder.bindingWrapper.address.text =
                holder.itemView.context.getText(R.string.no_location_available)
        }

        override fun onAddressResolved(address: Address) {
            with(holder.bindingWrapper.address) {
                // Street and city are each optional, and null parts are dropped before
                // joinAddressParts. For example, an Address with only a city passes a one-element
                // list.
                val parts = ArrayList(listOfNotNull(
                    GeoUtils.getStreetName(address),
                    GeoUtils.getCityName(address)
                ))
                text = GeoUtils.joinAddressParts(parts)
            }
        }

        override fun onFinished() {
            holder.bindingWrapper.address.text = ""
        }
    }
}
