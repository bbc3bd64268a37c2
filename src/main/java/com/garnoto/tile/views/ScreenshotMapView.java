/*
 * Shows tiles on a map as a greyed, slightly darkened snapshot image instead of a live map. init
 * inflates the layout, binds the child views, puts a desaturating color filter on the image view,
 * and registers a listener that shows each map snapshot and hides the progress bar. setTilesToShow
 * hands tiles to the hidden map view and shows the progress bar. When no tile has a valid
 * location, it also shows the no-locations frame. The lifecycle methods pass straight through to
 * the map view.
 */
package com.garnoto.tile.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnoto.tile.R;
import com.garnoto.tile.listeners.TileSnapshotListener;
import com.garnoto.tile.smartviews.TilesGoogleMapSmartView;
import com.garnoto.tile.tiles.Tile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ScreenshotMapView extends FrameLayout {

    @BindView(R.id.google_map_view)
    TilesGoogleMapSmartView googleMapView;

    @BindView(R.id.no_locations_frame)
    View viewNoLocations;

    @BindView(R.id.no_locations_screenshot)
    ImageView imgView;

    @BindView(R.id.progress_bar)
    View progressBar;

    private AtomicBoolean hasLocations;

    private List<Tile> tilesToShow;

    private TileSnapshotListener snapshotListener;

    public ScreenshotMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScreenshotMapView(Context context) {
        super(context);
        init();
    }

    private void init() {
        tilesToShow = new ArrayList<>();
        inflate(getContext(), 2131493154, this);
        findViewById(R.id.mock_map_shim).setVisibility(View.INVISIBLE);
        // Binding must follow inflate, because it looks up the inflated children. Every later use
        // of imgView, googleMapView and progressBar depends on it.
        ButterKnife.bind(this);

        hasLocations = new AtomicBoolean(false);

        float brightness = 0.95f;
        // Each color channel is multiplied by 0.95 and shifted by -2.5 on the 0–255 scale, with
        // alpha unchanged. For example, a channel value of 200 becomes 187.5.
        ColorMatrix matrix = new ColorMatrix(new float[]
            {
                brightness,0,0,0,-2.5f,
                0,brightness,0,0,-2.5f,
                0,0,brightness,0,-2.5f,
                0,0,0,1,0
            });

        ColorMatrix matrixA = new ColorMatrix();
        matrixA.setSaturation(0);
        // setConcat(matrix, matrixA) applies the zero-saturation matrix first and the brightness
        // matrix second, so the image turns grey before it is darkened.
        matrix.setConcat(matrix, matrixA);

        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        imgView.setColorFilter(filter);

        snapshotListener = new TileSnapshotListener() {
            @Override
            public void onSnapshotReady(Bitmap snapshot) {
                // A null snapshot is ignored, which leaves the progress bar visible; the imgView
                // check guards against the bound field being null.
                if(snapshot!=null && imgView !=null){
                    imgView.setImageBitmap(snapshot);
                    progressBar.setVisibility(GONE);
                }
            }
        };
        googleMapView.setSnapshotListener(snapshotListener);
    }

    public void onCreate(Bundle savedInstanceState) {
        googleMapView.onCreate(savedInstanceState);
    }

    public void onResume() {
        googleMapView.onResume();
    }

    public void onPause() {
        googleMapView.onPause();
    }

    public void onDestroyView() {
        googleMapView.onDestroyView();
    }

    public void setTilesToShow(List<Tile> tilesToShow) {
        // An identical set returns early, leaving the current snapshot and views untouched.
        if(hasSameTiles(tilesToShow)) return;
        boolean showMap = false;
        // showMap becomes true if any tile has a valid location. An empty list leaves it false,
        // which shows the no-locations frame.
        for(Tile tile : tilesToShow) {
            if(tile.hasValidLocation()) {
                showMap = true;
            }
        }
        googleMapView.setTilesToShow(tilesToShow);
        googleMapView.setVisibility(INVISIBLE);
        this.tilesToShow.clear();
        this.tilesToShow.addAll(tilesToShow);
        updateNoLocationsView(showMap);
        progressBar.setVisibility(VISIBLE);
    }

    public void setTilesToShow(Tile tileToShow) {
        // This returns early only when the stored list holds exactly this one tile, compared with
        // equals. It does not change tilesToShow or the no-locations frame.
        if(tilesToShow.size() == 1 && tilesToShow.get(0).equals(tileToShow)) return;

        googleMapView.setTilesToShow(tileToShow);
        googleMapView.setVisibility(INVISIBLE);
        progressBar.setVisibility(VISIBLE);
    }

    /**
     * Two lists count as the same when they have equal sizes and every new tile is contained in
     * the stored list, whatever the order. With duplicates, a new [A, A] against a stored [A, B]
     * also counts as the same.
     */
    private boolean hasSameTiles(List<Tile> tiles) {
        if(this.tilesToShow.size() == tiles.size()){
            boolean isDifferent = false;
            for(Tile tile : tiles) {
                if (!this.tilesToShow.contains(tile)) {
                    isDifferent = true;
                }
            }
            if(!isDifferent){
                return true;
            }
        }
        return false;
    }

    private void updateNoLocationsView(boolean showLocations) {
        if(showLocations){
            viewNoLocations.setVisibility(GONE);
            hasLocations.set(true);
        } else {
            viewNoLocations.setVisibility(VISIBLE);
            hasLocations.set(false);
        }
    }

    public void setLocationEnabled(boolean locationEnabled) {
        googleMapView.setLocationEnabled(locationEnabled);
    }

    public void onStart() {
        googleMapView.onStart();
    }

    public void onLowMemory() {
        googleMapView.onLowMemory();
    }
}
