/*
 * Binds the home-screen card for a lost node. After the base binding, it gives the thumbnail
 * layers and the card one shared elevation and fills the nearby and most-recent-location texts
 * with the node name. It then switches the status, progress, nearby, last-location and
 * disconnected views by icon state. When the lost state has a location, it estimates the card
 * width from the screen and grid sizes and loads a map screenshot zoomed to fit it. Last, it sets
 * the link and divider under the map; `updateLostState` hides the overflow menu after each base
 * update.
 */
package com.garnoto.tile.homescreen.v2

import android.view.View
import com.garnoto.tile.R
import com.garnoto.tile.contacttheowner.ContactTheOwnerManager
import com.garnoto.tile.databinding.CardHomeTileLostBinding
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderDelegate
import com.garnoto.tile.smartviews.TileMapScreenshotImageView
import com.garnoto.tile.utils.MapUtils
import com.garnoto.tile.utils.ViewUtils
import com.pelsaza.productcatalog.TwhUtils
import kotlin.math.ceil

/**
 * The base class gets the binding wrapped in `CardHomeTileLostBindingWrapper`, while this class
 * keeps the raw binding for the lost-only views.
 */
class LostNodeViewHolder(
    val binding: CardHomeTileLostBinding,
    geocoderDelegate: GeocoderDelegate,
    geoUtils: GeoUtils,
    homeAdapterListener: HomeAdapterListener,
    val contactTheOwnerManager: ContactTheOwnerManager
) : BaseNodeViewHolder(
    CardHomeTileLostBindingWrapper(binding),
    geocoderDelegate,
    geoUtils,
    homeAdapterListener,
) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * `super.bind` runs first, so the elevations and visibilities set below override anything the
     * base binding set.
     */
    override fun bind(homeViewState: HomeViewState) {
        super.bind(homeViewState)
        // All four thumbnail layers and the card get this same value, so none of them draws above
        // the others.
        val elevation = itemView.context.resources.getDimension(R.dimen.home_card_lost_icon_elevation)

        with(binding) {
            with(tileContainer.thumbnail) {
                backgroundView.elevation = elevation
                thumbnailDot.elevation = elevation
                thumbnailRing.elevation = elevation
                thumbnailIcon.elevation = elevation
                backgroundView.visibility = View.VISIBLE
            }
            card.elevation = elevation

            val nodeViewState = item
            val currentState = item

            val foundString = itemView.context.getString(R.string.tile_nearby, nodeViewState.nodeViewState.name)
            nearbyText.text = foundString

            val lastLocationString = itemView.context.getString(R.string.most_recent_location, nodeViewState.nodeViewState.name)
            lastLocationText.text = lastLocationString

            // Connected, Ringing and MaxConnecting count as in range: only the nearby text shows.
            val isConnectedTileState =
                currentState.tileViewState.iconViewState == IconViewState.ConnectedViewState ||
                    currentState.tileViewState.iconViewState == IconViewState.RingingViewState ||
                    currentState.tileViewState.iconViewState == IconViewState.MaxConnectingViewState

            if (isConnectedTileState) {
                // Of the in-range states, only MaxConnecting also resets the find button to FIND.
                if (currentState.tileViewState.iconViewState is IconViewState.MaxConnectingViewState) {
                    updateFindButton(FindButtonViewState.FIND)
                }
                this.statusContainer.visibility = View.GONE
                progressView.visibility = View.GONE
                nearbyText.visibility = View.VISIBLE
                this.lastLocationText.visibility = View.GONE
                disconnectedIcon.visibility = View.GONE
            } else {
                // Any state other than Disconnected, Updating or Connecting leaves these
                // visibilities as an earlier binding of this recycled holder left them.
                if (currentState.tileViewState.iconViewState == IconViewState.DisconnectedViewState) {
                    progressView.visibility = View.GONE
                    nearbyText.visibility = View.GONE
                    lastLocationText.visibility = View.VISIBLE
                    disconnectedIcon.visibility = View.VISIBLE
                } else if (currentState.tileViewState.iconViewState == IconViewState.UpdatingViewState ||
                    currentState.tileViewState.iconViewState == IconViewState.ConnectingViewState) {
                    progressView.visibility = View.VISIBLE
                    nearbyText.visibility = View.GONE
                    lastLocationText.visibility = View.GONE
                    disconnectedIcon.visibility = View.GONE
                }
            }

            // The map is requested only when the lost state carries a location.
            nodeViewState.lostViewState.location?.let { geoLocation ->
                val mapDiameter = itemView.resources.getDimensionPixelSize(R.dimen.home_card_lost_diameter).toFloat()
                val radius = mapDiameter / 2
                val mapHeight = itemView.context.resources.getDimension(R.dimen.home_card_lost_map_height)
                val displayMetrics = itemView.context.resources.displayMetrics
                val screenWidth = displayMetrics.widthPixels.toFloat()

                val cardMargin = itemView.context.resources.getDimension(R.dimen.home_card_margin)

                val gridMaxSpanWidth = itemView.context.resources.getDimension(R.dimen.home_grid_maximum_span_width)
                // Example: a 1080 px screen, 16 px margin and 400 px span width give 1064
                // available, 2.66 rounded up to 3 columns, 354.67 per column and 354.67 × 2 − 16 =
                // 693.33, shown as 693.
                val availableWidth = screenWidth - (cardMargin * 1)
                val resultWidth = availableWidth / gridMaxSpanWidth

                val columnCount = ceil(resultWidth.toDouble()).toInt()
                // Fewer than two columns is treated as two.
                val columnSpan = if (columnCount < 2) 2 else columnCount
                val cardWidthGrid = availableWidth / columnSpan
                // The margin is subtracted and added back, so this is twice the column width less
                // one margin.
                val cardWidth = (cardWidthGrid - cardMargin + cardMargin) * 2 - cardMargin
                val shownWidth = cardWidth.toInt()

                // Example: a 300 px map height and 200 px diameter give radius 100, so
                // `radiusDivisor` is 3; `scale` is the height over the shown width.
                val scale = mapHeight / shownWidth
                val radiusDivisor = mapHeight / radius

                val zoom = MapUtils.getZoomLevel(geoLocation.latitude, geoLocation.accuracy, shownWidth, scale, radiusDivisor)

                val mapViewParams = TileMapScreenshotImageView.TileMapScreenshotSetUpBuilder(
                    geoLocation.latitude, geoLocation.longitude, scale, zoom
                ).apply {
                    this.radiusDivisor = radiusDivisor
                    filled = true
                }

                mapScreenshot.loadScreenshot(TileMapScreenshotImageView.TileMapScreenshotParams(mapViewParams))
            }

            val recentlyUpdated = item.lostViewState.recentlyUpdated
            val iconViewState = item.tileViewState.iconViewState
            val nwfViewVisibility = if (recentlyUpdated) View.VISIBLE else View.GONE

            // This is null when the node is not in the cache; `== true` below then treats it as
            // not a group.
            val isGroup = contactTheOwnerManager.nodeCache.findNodeById(item.id)?.let { TwhUtils.isGroupOrTwh(it) }

            this.nwfLinkText.apply {
                setText(R.string.contact_owner_nwf_turn_off_nwf_link)
                setTextColor(itemView.context.getColor(R.color.card_nwf_hyperlink))
                setOnClickListener {
                }
            }

            // This runs after the state branches, so it overrides the disconnected icon visibility
            // they set.
            ViewUtils.setVisible(false, nwfContainer, disconnectedIcon)

            // The divider shows only while the lost state is flagged recently updated.
            nwfDivider.visibility = nwfViewVisibility
            // The link shows only for a disconnected node that is not a group.
            nwfLinkText.visibility = if (isGroup == true || iconViewState != IconViewState.DisconnectedViewState)
                View.GONE else View.VISIBLE
        }
    }

    override fun updateLostState(lostViewState: LostViewState) {
        super.updateLostState(lostViewState)
        binding.menuMore.visibility = View.GONE
    }
}
