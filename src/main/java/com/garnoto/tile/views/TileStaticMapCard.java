/*
 * A card that shows a map snapshot centred on a coordinate, plus a line of text naming the address
 * there, with its width capped. Construction inflates the layout, binds the two child views and
 * injects GeoUtils and GeocoderDelegate, all before showLocation can be used. showLocation starts
 * an address lookup whose callbacks change the text only while the text view's tag still matches
 * that coordinate's key. In both branches it then passes the coordinate, zoom and accuracy on to
 * the map view. onMeasure clamps the width to the dimension read in initView.
 */
package com.garnoto.tile.views;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.smartviews.TileMapScreenshotImageView;
import com.pelsaza.utils.GeneralUtils;

public class TileStaticMapCard extends CardView {

    @BindView(R.id.map_view)
    public TileMapScreenshotImageView mapView;
    @BindView(R.id.text_notification)
    public TextView textNotification;

    public GeoUtils geoUtils;
    public GeocoderDelegate geocoderDelegate;

    /**
     * Holds the last measure spec passed upward, not a pixel width; it is null until the first
     * measure pass.
     */
    public Integer measuredWidth;
    /**
     * A pixel cap read from resources in initView; onMeasure never offers the card more width than
     * this.
     */
    public int maxWidth;

    public TileStaticMapCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        // Passing true attaches the inflated layout as children of this card, which must happen
        // before ButterKnife.bind can find map_view and text_notification.
        LayoutInflater.from(getContext()).inflate(R.layout.view_rounded_static_map, this, true);
        ButterKnife.bind(this);
        // Fills geoUtils and geocoderDelegate, which showLocation uses for any valid, non-zero
        // coordinate.
        DiApplication.appComponent.inject(this);
        maxWidth = getResources().getDimensionPixelSize(R.dimen.responsive_max_size_map_view_notification);
    }

    public void showLocation(double latitude, double longitude, float accuracy, int zoom) {
        // Invalid or zero coordinates skip the lookup and go straight to the fallback text, but
        // the map below is still set up with the same values.
        if (GeneralUtils.isValidLocation(latitude, longitude) && !GeneralUtils.isZeroLocation(latitude, longitude)) {
            final String tag = geoUtils.getLocationKey(latitude, longitude);
            // The tag marks which request the text view currently belongs to; a later showLocation
            // for another coordinate replaces it, so late callbacks for the old one are ignored.
            textNotification.setTag(tag);
            GeoTarget geoTarget = new GeoTarget() {
                @Override
                public void onFailure() {
                    // Compares against the tag as it is now, not as it was at request time, so a
                    // stale failure leaves newer text untouched.
                    if (tag.equals(textNotification.getTag())) {
                        textNotification.setText(com.garnoto.tile.utils.GeneralUtils.getString(R.string.see_map_for_location));
                    }
                }

                @Override
                public void onAddressFound(Address address) {
                    if (tag.equals(textNotification.getTag())) {
                        String location = geoUtils.formatAddress(address);
                        // An address that formats to null or an empty string falls back to the
                        // same text as a failure.
                        if (TextUtils.isEmpty(location)) {
                            textNotification.setText(com.garnoto.tile.utils.GeneralUtils.getString(R.string.see_map_for_location));
                        } else {
                            textNotification.setText(location);
                        }
                    }
                }

                @Override
                public void onFetching() {
                    if (tag.equals(textNotification.getTag())) {
                        textNotification.setText(com.garnoto.tile.utils.GeneralUtils.getString(R.string.fetching_location));
                    }
                }
            };

            geocoderDelegate.lookupAddress(latitude, longitude, geoTarget);
        } else {
            // Clearing the tag makes every pending callback from an earlier call fail its check,
            // since tag.equals(null) is false.
            textNotification.setTag(null);
            textNotification.setText(com.garnoto.tile.utils.GeneralUtils.getString(R.string.see_map_for_location));
        }

        TileMapScreenshotImageView.TileMapScreenshotSetUpBuilder setUpBuilder =
                new TileMapScreenshotImageView.TileMapScreenshotSetUpBuilder(latitude, longitude, zoom, accuracy);
        // Passes a color resource id, not a resolved color value.
        setUpBuilder.setCircleColor(R.color.static_circle_color);
        TileMapScreenshotImageView.TileMapScreenshotParams params = setUpBuilder.build();
        mapView.setParams(params);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: with maxWidth 400 and a parent offering 1080, desiredWidth is 400; a parent
        // offering 300 gives 300. The parent's mode is replaced by EXACTLY, so an UNSPECIFIED spec
        // of size 0 yields a width of 0.
        int desiredWidth = Math.min(maxWidth, MeasureSpec.getSize(widthMeasureSpec));
        measuredWidth = MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY);
        super.onMeasure(measuredWidth, heightMeasureSpec);
    }
}
