/*
 * Shows the tiles held in a NodeCache on a map view bound by ButterKnife, passing the fragment
 * lifecycle on to that view. Markers and community info are refreshed on resume and on
 * refreshData. An info-window tap is matched to a tile by comparing the marker title with tile
 * names, and that tile's details are opened through MainActivity. Community info is applied only
 * when the app policies allow its level, and once hasLoadedInfo is set, later info is ignored. The
 * fragment listens to CommunityInfoManager only between onResume and onPause.
 */
package com.garnoto.tile.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.MainActivity;
import com.garnoto.tile.apppolicies.AppPoliciesDelegate;
import com.garnoto.tile.community.info.CommunityInfoManager;
import com.garnoto.tile.community.info.TilesCommunityInfo;
import com.garnoto.tile.listeners.TilesCommunityInfoListener;
import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.garnoto.tile.smartviews.TilesGoogleMapSmartView;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.log.TLog;

public class TilesMapFragment extends BaseFragment
        implements GoogleMap.OnInfoWindowClickListener, TilesCommunityInfoListener {

    public static final String TAG = TilesMapFragment.class.getName();

    @BindView(R.id.map)
    public TilesGoogleMapSmartView tilesMapSmartView;

    public AppPoliciesDelegate appPoliciesDelegate;

    public TileEventAnalyticsDelegate analyticsDelegate;

    public CommunityInfoManager communityInfoManager;

    public Unbinder binding;

    public boolean hasLoadedInfo = false;

    public NodeCache nodeCache;

    @Override
    public void refreshData() {
        refreshMapInfo();
    }

    /**
     * Linear scan that returns the first tile whose name equals the given one, or null if none
     * matches; when names are duplicated, the earlier tile in cache order wins.
     */
    public final Tile findTileByName(String name) {
        for (Tile tile : nodeCache.getTiles()) {
            if (tile.getName().equals(name)) {
                return tile;
            }
        }

        return null;
    }

    public final void refreshMapInfo() {
        showCommunityInfo(communityInfoManager.getTilesCommunityInfo());
        tilesMapSmartView.refreshMarkers();
    }

    public void resetMapView() {
        if (tilesMapSmartView != null) {
            tilesMapSmartView.resetView();
        }
    }

    /**
     * Null info is never shown; otherwise the policy delegate decides, based on the info's level.
     */
    public final boolean shouldShowInfo(TilesCommunityInfo info) {
        if (info == null) {
            return false;
        }
        int level = info.getLevel();
        return appPoliciesDelegate.shouldShowCommunityInfo(level);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_map, container, false);
        binding = ButterKnife.bind(this, view);
        // Called after ButterKnife binding and before nodeCache is read for the tile count below.
        getAppComponent().inject(this);
        tilesMapSmartView.setOnInfoWindowClickListener(this);

        tilesMapSmartView.onCreate(savedInstanceState);

        int size = nodeCache.getTiles().size();
        tilesMapSmartView.setTileCount(size);


        return view;
    }

    @Override
    public void onDestroyView() {
        // Map teardown and listener removal happen before unbind, because ButterKnife unbinding
        // clears the bound view field.
        tilesMapSmartView.onDestroy();
        tilesMapSmartView.setOnInfoWindowClickListener(null);
        super.onDestroyView();
        binding.unbind();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Tile tile = findTileByName(marker.getTitle());
        // The click is logged before the lookup, so it is counted even when no tile matches the
        // marker title.
        analyticsDelegate.logInfoWindowClick(0);
        if (tile != null) {
            ((MainActivity) Q9()).openTileDetails(tile.getId());
        } else {
            TLog.d(TAG, "somehow marker led to a NULL TILE!!!");
        }
    }

    @Override
    public void onLowMemory() {
        tilesMapSmartView.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onPause() {
        // Pause then stop on the view mirrors start then resume in onResume; removing the listener
        // here stops community updates while the fragment is not resumed.
        tilesMapSmartView.onPause();
        tilesMapSmartView.onStop();
        communityInfoManager.removeListener(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        tilesMapSmartView.onStart();
        tilesMapSmartView.onResume();
        // Refreshes before the listener is added, so current info is applied even if no callback
        // ever arrives.
        refreshMapInfo();
        communityInfoManager.addListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because state can be saved while no view is bound, when tilesMapSmartView is
        // null.
        if (tilesMapSmartView != null) {
            tilesMapSmartView.onSaveInstanceState(outState);
        }
    }

    public final void showCommunityInfo(TilesCommunityInfo info) {
        // After the first accepted info sets hasLoadedInfo, later calls from refreshes change
        // nothing.
        if (!hasLoadedInfo && shouldShowInfo(info)) {
            tilesMapSmartView.setCommunityInfo(info);
            hasLoadedInfo = true;
        }
    }
}
