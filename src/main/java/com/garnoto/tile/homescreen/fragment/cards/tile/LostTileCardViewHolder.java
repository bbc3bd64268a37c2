/*
 * Holds the lost-tile variant of the node card, adding a map snapshot, three title lines, a
 * last-seen place line and a banner to the base card. create inflates the lost layout and builds
 * the holder, and the constructor then gives the icon and panic icon one shared elevation. The
 * four state overrides each leave exactly one of the three title lines visible, after running the
 * base behaviour where they call super. showTileLocation sizes and zooms the circular map from the
 * location and the card dimensions.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garnoto.tile.R;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.homescreen.HomeUtils;
import com.garnoto.tile.smartviews.TileMapScreenshotImageView;
import com.garnoto.tile.utils.MapUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.pelsaza.android.data.table.TileLocation;

public class LostTileCardViewHolder extends BaseTileCardViewHolder {

    @BindView(R.id.mapView) public TileMapScreenshotImageView mapView;
    @BindView(R.id.titleNearby) public TextView titleNearby;
    @BindView(R.id.titleSearching) public TextView titleSearching;
    @BindView(R.id.title) public TextView title;
    @BindView(R.id.lastPlaceSeen) public TextView lastPlaceSeen;
    @BindView(R.id.banner) public TextView banner;

    public LostTileCardViewHolder(View view, NodeCardMvp$Presenter presenter) {
        super(view, presenter);
        DiApplication.appComponent.inject(this);

        Context context = view.getContext();
        float iconElevation = context.getResources().getDimension(R.dimen.home_card_lost_icon_elevation);
        // tileIconView and panicIcon were bound in the base constructor, so they are set by the
        // time they are used here.
        tileIconView.setIconElevation(iconElevation);
        panicIcon.setElevation(iconElevation);
    }

    public static LostTileCardViewHolder create(ViewGroup parent, NodeCardMvp$Presenter presenter) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the view itself; the parent only
        // supplies layout parameters.
        View view = layoutInflater.inflate(R.layout.card_home_tile_lost, parent, false);
        return new LostTileCardViewHolder(view, presenter);
    }

    @Override
    public void showEmptyState() {
        super.showEmptyState();
        // The base call sets the ring and status message; these lines then hide the place,
        // address, nearby and find views and show the plain title.
        ViewUtils.setVisibility(View.GONE, lastPlaceSeen, tvAddress, titleNearby, btnFind, titleSearching);
        ViewUtils.setVisibility(View.VISIBLE, title);
    }

    @Override
    public void hideRefresh() {
        // Replaces the base behaviour entirely: the nearby title and find button are shown and the
        // status line is hidden and stopped.
        ViewUtils.setVisibility(View.GONE, titleSearching, lastPlaceSeen, tvAddress, title);
        ViewUtils.setVisibility(View.VISIBLE, titleNearby, btnFind);
        hideStatusText();
    }

    @Override
    public void showConnectingState() {
        super.showConnectingState();
        ViewUtils.setVisibility(View.GONE, lastPlaceSeen, tvAddress, titleNearby, btnFind, titleSearching);
        ViewUtils.setVisibility(View.VISIBLE, title);
    }

    @Override
    public void showMessage(String message) {
        // Switches to the searching layout: searching title, last place and address are shown,
        // while the nearby title, find button and plain title are hidden.
        ViewUtils.setVisibility(View.VISIBLE, titleSearching, lastPlaceSeen, tvAddress);
        ViewUtils.setVisibility(View.GONE, titleNearby, btnFind, title);
        hideStatusText();
    }

    @Override
    public void setCardColor(int bannerVisibility, int locationNameTextColor,
                             int message) {
        // The visibility must be a View constant and the message a string resource id, as
        // setVisibility and setText(int) take them.
        banner.setVisibility(bannerVisibility);
        lastPlaceSeen.setTextColor(locationNameTextColor);
        lastPlaceSeen.setText(message);
    }

    @Override
    public void showTileLocation(TileLocation tileLocation) {
        int lostCardDiameter = itemView.getResources()
                .getDimensionPixelSize(R.dimen.home_card_lost_diameter);
        float lostCardRadius = lostCardDiameter / 2f;
        float lostCardMapHeight = mapView.getContext()
                .getResources()
                .getDimension(R.dimen.home_card_lost_map_height);

        // Example: a diameter of 100 px gives a radius of 50; a map height of 200 with a span
        // count of 2 gives heightPixels 100 and widthPixels 200 / 50 = 4, and that 4 is also the
        // radius ratio.
        int spanCount = HomeUtils.calculateSpanCount(itemView.getContext(), 2);
        float heightPixels = lostCardMapHeight / spanCount;
        float widthPixels = lostCardMapHeight / lostCardRadius;

        // These sizes are computed before the null check. A null location therefore hides the
        // map view so no earlier snapshot stays visible.
        if (tileLocation == null) {
            mapView.setVisibility(View.GONE);
            return;
        }

        // The latitude is narrowed to float for the zoom calculation, while the builder below gets
        // the full-precision coordinates.
        int zoom = MapUtils.calculateZoom(
                (float) tileLocation.getLatitude(),
                tileLocation.getPrecision() ,
                spanCount,
                heightPixels,
                widthPixels
        );

        TileMapScreenshotImageView.TileMapScreenshotSetUpBuilder builder = new TileMapScreenshotImageView.TileMapScreenshotSetUpBuilder(
                tileLocation.getLatitude(),
                tileLocation.getLongitude(),
                zoom,
                heightPixels
        );
        builder.setRadiusRatio(widthPixels);
        builder.setCircular(true);
        // Made visible before setUp because a previous null location may have hidden the view.
        mapView.setVisibility(View.VISIBLE);
        mapView.setUp(builder.build());
    }

    @Override
    public void setTitle(String tileName) {
        // Fills all three title lines at once, so switching states only changes visibility; the
        // nearby and searching lines put the name into format strings.
        titleNearby.setText(itemView.getContext().getString(R.string.tile_nearby, tileName));
        titleSearching.setText(itemView.getContext().getString(R.string.searching_for_tile, tileName));
        title.setText(tileName);
    }
}
