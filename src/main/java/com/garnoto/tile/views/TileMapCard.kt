package com.garnoto.tile.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.garnoto.tile.R
import com.garnoto.tile.TileApplication
import com.garnoto.tile.databinding.CardMapBinding
import com.garnoto.tile.geo.GeoUtils
import com.garnoto.tile.geo.GeocoderDelegate
import com.garnoto.tile.smartviews.TileMapScreenshotImageView
import javax.inject.Inject
import kotlin.math.min

class TileMapCard(context: Context, attributeSet: AttributeSet?) : NotificationContentCard(context, attributeSet, 0) {

    @Inject
    lateinit var geocoderDelegate: GeocoderDelegate

    @Inject
    lateinit var geoUtils: GeoUtils

    private val maxMapWidth = resources.getDimensionPixelSize(R.dimen.responsive_max_size_map_view_notification)

    lateinit var mapBinding: CardMapBinding

    init {
        // Injection runs first so geocoderDelegate and geoUtils are set before anything in this
        // card reads them.
        TileApplication.appComponent().injectTileMapCard(this)
        binding.contentStub.layoutResource = R.layout.card_map

        // The listener is registered before inflate() so mapBinding is assigned during that call and
        // is ready once init ends.
        binding.contentStub.setOnInflateListener { _, view ->
            mapBinding = CardMapBinding.bind(view)
        }
        binding.contentStub.inflate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is capped at maxMapWidth and forced to EXACTLY, dropping the incoming mode: a
        // 1200px parent with an 800px cap gives exactly 800px.
        val responsiveMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            min(maxMapWidth, View.MeasureSpec.getSize(widthMeasureSpec)), View.MeasureSpec.EXACTLY)
        super.onMeasure(responsiveMeasureSpec, heightMeasureSpec)
    }

    /**
     * Shows the static map centred on the location and, once the geocoder answers, its address
     * as the description. The container is tagged with the location first, so an answer for an
     * earlier location that arrives after the card was set up again is ignored.
     */
    fun setup(latitude: Double, longitude: Double, zoom: Int) {
        val builder = TileMapScreenshotImageView.TileMapScreenshotSetUpBuilder(latitude, longitude, MAP_ASPECT_RATIO, zoom)
        mapBinding.firstMap.loadScreenshot(TileMapScreenshotImageView.TileMapScreenshotParams(builder))

        val tag = "$latitude,$longitude"
        binding.contentContainer.tag = tag
        geocoderDelegate.requestAddress(latitude, longitude, GeoTargetCallback(tag, this))
    }

    companion object {
        const val INITIAL_VALUE = 0

        /**
         * Height over width of the map image; the notification card computes its zoom for the
         * same 640 px wide image at this ratio.
         */
        const val MAP_ASPECT_RATIO = 0.45833334f
    }
}
