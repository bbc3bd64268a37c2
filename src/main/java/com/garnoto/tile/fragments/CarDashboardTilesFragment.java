/*
 * Shows the car dashboard as a two-column grid of tile ids. One tile at a time can be highlighted,
 * shown on the map, and have its last-seen place written on the right panel's bottom button. Grid
 * item clicks and adapter callbacks both go through selectTile. An adapter click on a connected
 * tile makes it the held selection and dims the other visible tiles, locking scrolling until
 * clearSelectedTile undoes it. Tile and car-data events come through listeners registered in
 * onResume and removed in onPause, and are posted to uiHandler before the grid is refreshed. The
 * static selectedTileIndex lets refreshAllTiles scroll back to the last highlighted tile after the
 * next layout.
 */
package com.garnoto.tile.fragments;

import android.location.Address;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.activities.BaseActivity;
import com.garnoto.tile.adapters.CarGridAdapter;
import com.garnoto.tile.adapters.CarGridAdapter.ViewHolder;
import com.garnoto.tile.adapters.CarTileGridAdapter;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.geo.GeocoderDelegate;
import com.garnoto.tile.listeners.CarSmartUpdateListener;
import com.garnoto.tile.listeners.NavBarIconClickListener;
import com.garnoto.tile.responsibilities.CarDelegate;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.tiles.Tile;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.TilesListeners;
import com.garnoto.tile.utils.TileUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.TileVisibleItemUpdatingGridViewWithScrollLock;

public class CarDashboardTilesFragment extends BaseCarDashboardFragment implements CarGridAdapter.OnEssentialTileClicked, CarSmartUpdateListener, NavBarIconClickListener, TilesListener {

    /**
     * These injected fields are filled by getAppComponent().inject(this) in onCreate and are null
     * before it runs.
     */
    GeocoderDelegate geocoderDelegate;
    DateProvider dateProvider;
    CarDelegate carDelegate;
    GeoUtils geoUtils;
    Handler uiHandler;
    TilesListeners tilesListeners;

    public static final String TAG = CarDashboardTilesFragment.class.getName();
    /**
     * Static, so the last highlighted position is shared by every instance and outlives a
     * recreated fragment; scrollToSelectedTile resets it to 0 when it falls outside the adapter.
     */
    private static int selectedTileIndex = 0;

    private TileVisibleItemUpdatingGridViewWithScrollLock tileGridView;
    private CarTileGridAdapter tileGridAdapter;

    /**
     * These three fields describe the connected tile picked through onTileClicked; selectTile sets
     * them together and clearSelectedTile clears them together, with -1 as the empty position.
     */
    private Tile selectedTile;
    private ViewHolder selectedViewHolder;
    private int selectedTilePosition;

    public static CarDashboardTilesFragment newInstance() {
        return new CarDashboardTilesFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView reads carDelegate and tilesListeners.
        getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // The grid is built in code and added to fragment_container below instead of being
        // inflated from the layout.
        tileGridView = new TileVisibleItemUpdatingGridViewWithScrollLock(getActivity());
        tileGridView.setClipToPadding(false);
        tileGridView.setHorizontalSpacing((int) getResources().getDimension(R.dimen.grid_vertical_spacing));
        tileGridView.setVerticalSpacing((int) getResources().getDimension(R.dimen.grid_vertical_spacing));
        tileGridView.setPadding(0, (int) getResources().getDimension(R.dimen.car_tiles_padding_top), (int) getResources().getDimension(R.dimen.grid_vertical_spacing), 0);
        tileGridView.setNumColumns(2);
        tileGridView.setVerticalScrollBarEnabled(false);

        BaseActivity baseActivity = (BaseActivity) getActivity();
        tileGridAdapter = new CarTileGridAdapter(getActivity(), this, baseActivity.getTilesDelegate(), carDelegate);
        tileGridView.setAdapter(tileGridAdapter);
        tileGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Adapter items are tile id strings. An empty slot drops any selection, and any
                // other item goes through selectTile as a grid click, which highlights but never
                // starts a connected selection.
                if (tileGridAdapter.isEmptySlot(position)) {
                    clearSelectedTile();
                } else {
                    Tile tile = ((BaseActivity) getActivity()).getTilesDelegate().getTileById((String) tileGridAdapter.getItem(position));
                    selectTile((ViewHolder) view.getTag(), tile, true);
                }
            }
        });

        FrameLayout tileContainer = (FrameLayout) rootView.findViewById(R.id.fragment_container);
        tileContainer.addView(tileGridView);

        View cogwheelSettingsButtonContainer = rootView.findViewById(R.id.cogwheelSettingsButton);
        cogwheelSettingsButtonContainer.setVisibility(View.VISIBLE);

        // Binding comes after the grid is in place; scrollingButtonGroup and the other bound views
        // used below are only valid from here on.
        unbinder = ButterKnife.bind(this, rootView);
        scrollingButtonGroup.setVisibility(View.VISIBLE);

        attachScrollListener(tileGridView);

        // Runs once, after the first layout, when scrollingButtonGroup has a measured width. It
        // pads the tile container by that width so the grid starts beside the button group, then
        // removes itself so later layouts do not reapply the padding.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                FrameLayout.LayoutParams cParams =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        );
                tileContainer.setPadding(scrollingButtonGroup.getMeasuredWidth(), 0, 0, 0);
                ((ViewGroup) tileContainer.getParent()).setLayoutParams(cParams);
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        cogwheelSettingsButton.setVisibility(View.GONE);
        rightSidePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearSelectedTile();
            }
        });
        tilesListeners.registerListener(this);
        loadTiles(true);

        rightSidePanelBottomButton.setVisibility(View.GONE);
        googleMapView.setLocationEnabled(false);
        googleMapView.refreshMap();

        return rootView;
    }

    /**
     * Replaces the adapter's ids and decides whether scrolling is allowed. Scrolling stays on when
     * the grid has no empty slots or when there are more than two car smart ids; that count is
     * always read with false, whatever the argument. For example, two ids and one empty slot give
     * false || 2 > 2, so scrolling is off, and a third id turns it on. Does nothing once the
     * fragment is detached.
     */
    private void loadTiles(boolean goingToScrollToSelected) {
        if (isAdded()) {
            tileGridAdapter.setTileIds(carDelegate.getCarSmartTileIds(goingToScrollToSelected));
            tileGridView.setScrollingEnabled(!tileGridAdapter.hasEmptySlots()
                    || carDelegate.getCarSmartTileIds(false).size() > 2);
            updateScrollButtons((AbsListView) tileGridView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The grid is brought up to date first, and only then do the listeners start delivering
        // changes.
        refreshAllTiles();
        tilesListeners.registerListener(this);
        carDelegate.addCarSmartUpdateListener(this);
    }

    /**
     * Waits for the next global layout, so the adapter count and child views match the ids just
     * loaded. An index past the end falls back to 0. An empty slot at that index leaves the
     * highlight, the bottom button and the scroll position untouched. The listener removes itself,
     * so each call acts once.
     */
    private void scrollToSelectedTile() {
        if (getView() != null && isAdded()) {
            getView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (tileGridAdapter.getCount() <= selectedTileIndex) {
                        selectedTileIndex = 0;
                    }

                    if (!tileGridAdapter.isEmptySlot(selectedTileIndex)) {
                        selectTileAt(selectedTileIndex);
                        if (isAdded()) {
                            updateBottomButton(((BaseActivity) getActivity()).getTilesDelegate().getTileById((String) tileGridAdapter.getItem(selectedTileIndex)));
                        }
                        tileGridView.smoothScrollToPosition(selectedTileIndex);
                    }
                    getView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        tilesListeners.unregisterListener(this);
        carDelegate.removeCarSmartUpdateListener(this);
        // Leaving the screen with a connected tile still held writes its id as the car id, the
        // same step clearSelectedTile takes.
        if (selectedTile != null) {
            carDelegate.setCarId(selectedTile.getTileUuid());
        }
    }

    @Override
    public void onTilesUpdated() {
        // Posting moves the adapter notification onto uiHandler's thread instead of the thread
        // that reported the change; the other listener callbacks below do the same.
        uiHandler.post(this::refreshGrid);
    }

    public void refreshGrid() {
        tileGridAdapter.notifyDataSetChanged();
    }

    /**
     * Order matters: the ids are reloaded and the adapter notified before the scroll is scheduled,
     * so the deferred scroll sees the new count.
     */
    public void refreshAllTiles() {
        if (isAdded()) {
            loadTiles(false);
            refreshGrid();
            scrollToSelectedTile();
        }
    }

    /**
     * If a selection is already held, any adapter click, or a grid click on a different tile,
     * clears it, while a grid click on the same tile leaves it. If none is held, an adapter click
     * on a connected tile becomes the selection, its id is removed from the car smart list and the
     * others are dimmed. An adapter click on an unconnected tile saves its id instead. In that
     * no-selection branch, both click kinds then highlight the tile, store its position in
     * selectedTileIndex and show it on the bottom button. The tile's view state is rebound in
     * every case.
     */
    private void selectTile(ViewHolder tileHolder, Tile tile, boolean gridClick) {
        if (isAdded()) {
            if (selectedTile != null) {
                if (!gridClick || (gridClick && !selectedTile.equals(tile))) {
                    clearSelectedTile();
                }
            } else {
                if (!gridClick) {
                    if (tile.isConnected()) {
                        selectedTile = tile;
                        selectedTilePosition = tileHolder.position;
                        selectedViewHolder = tileHolder;
                        carDelegate.removeCarSmartTileId(tile.getTileUuid());
                        setOtherTilesDimmed(true);
                    } else {
                        carDelegate.saveCarSmartTileId(tile.getTileUuid());
                    }
                }
                selectTileAt(tileHolder.position);
                selectedTileIndex = tileHolder.position;
                updateBottomButton(tile);
            }
            tileGridAdapter.bindTileState(tile, tileHolder);
        }
    }

    /**
     * Styles the button and hides it for a tile without a valid location. Otherwise the button is
     * filled later from a reverse geocode, with the last-seen text computed once before the
     * request and captured by the callbacks.
     */
    private void updateBottomButton(Tile tile) {
        if (!isAdded()) {
            return;
        }

        rightSidePanelBottomButton.setBackgroundColor(ViewUtils.getColor(getContext(), R.color.dark_text_box));
        rightSidePanelBottomButton.setTextColor(ViewUtils.getColor(getContext(), R.color.text_blue));
        rightSidePanelBottomButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.txt_small));
        if (!tile.hasValidLocation()) {
            rightSidePanelBottomButton.setVisibility(View.GONE);
        } else {
            final String lastSeenText = TileUtils.getLastSeenText(tile, dateProvider);

            GeoTarget geoTarget = new GeoTarget() {
                @Override
                public void onAddressFound(final Address address) {
                    // Callbacks can arrive after the fragment is detached, so each one rechecks
                    // isAdded before touching views. An empty formatted address falls back to the
                    // last-seen text alone.
                    if (isAdded()) {
                        String locationName = geoUtils.formatAddress(address);
                        rightSidePanelBottomButton.setVisibility(View.VISIBLE);
                        if (TextUtils.isEmpty(locationName)) {
                            rightSidePanelBottomButton.setText(getString(R.string.HomeScreenActivity_lastSeen, lastSeenText));
                        } else {
                            rightSidePanelBottomButton.setText(getString(R.string.HomeScreenActivity_lastSeenAt, locationName, lastSeenText));
                        }
                    }
                }

                @Override
                public void onNoAddressFound() {
                    if (isAdded()) {
                        rightSidePanelBottomButton.setText(getString(R.string.HomeScreenActivity_lastSeen, lastSeenText));
                        rightSidePanelBottomButton.setVisibility(View.VISIBLE);
                    }
                }

                // A geocode error changes nothing, so the button keeps the visibility and text it
                // already had.
                @Override
                public void onGeocodeError() {
                }
            };

            geocoderDelegate.reverseGeocode(tile.getLatitude(), tile.getLongitude(), geoTarget);
        }
    }

    /**
     * Highlights the position in the adapter, hands that tile to the map while attached, and
     * redraws the grid. The position must hold a tile id; callers reach it only from a tile's
     * holder or after checking for an empty slot.
     */
    private void selectTileAt(int position) {
        tileGridAdapter.setHighlightedPosition(position);
        if (isAdded()) {
            googleMapView.setTilesToShow(((BaseActivity) getActivity()).getTilesDelegate().getTileById((String) tileGridAdapter.getItem(position)));
        }
        refreshGrid();
    }

    /**
     * Does nothing without a held selection. The old holder is rebound before the fields are
     * cleared, and the tile's id is written as the car id. Position -1 matches no child, so later
     * undimming passes exclude nothing.
     */
    private void clearSelectedTile() {
        if (selectedTile == null || selectedViewHolder == null) {
            return;
        }

        tileGridAdapter.bindTileState(selectedTile, selectedViewHolder);
        setOtherTilesDimmed(false);

        carDelegate.setCarId(selectedTile.getTileUuid());
        selectedTile = null;
        selectedViewHolder = null;
        selectedTilePosition = -1;
        refreshGrid();
    }

    /**
     * Toggles the add button on every visible child except the selected position and empty slots;
     * a null child or tag is skipped. getChildAt only reaches children on screen, and that set
     * stays fixed because dimming also disables scrolling. While dimmed, the scroll buttons are
     * deactivated and the scroll listener is detached; undimming restores both.
     */
    private void setOtherTilesDimmed(boolean dimmed) {
        for (int i = 0; i <= tileGridView.getChildCount(); i++) {
            View itemView = tileGridView.getChildAt(i);
            if (itemView != null) {
                ViewHolder viewHolder = (ViewHolder) itemView.getTag();
                if (viewHolder != null && viewHolder.position != selectedTilePosition && !tileGridAdapter.isEmptySlot(viewHolder.position)) {
                    viewHolder.addButton.setVisibility(dimmed ? View.VISIBLE : View.GONE);
                }
            }
        }
        tileGridView.setScrollingEnabled(!dimmed);

        scrollDownButton.setActivated(!dimmed);
        scrollUpButton.setActivated(!dimmed);

        if (dimmed) {
            detachScrollListener(tileGridView);
        } else {
            attachScrollListener(tileGridView);
        }
    }

    @Override
    public void onDataChanged(DataChangeType changeType) {
        // A change in the number of user tiles restarts from index 0 with a full reload. An update
        // of unknown extent only redraws. Other change types are ignored.
        uiHandler.post(() -> {
            if (isAdded()) {
                if (changeType == DataChangeType.NUMBER_USER_TILE_HAS_CHANGED) {
                    selectedTileIndex = 0;
                    refreshAllTiles();
                } else if (changeType == DataChangeType.UPDATE_OCCURRED_UNKNOWN_ANY_CHANGES) {
                    refreshGrid();
                }
            }
        });
    }

    @Override
    public void onTileClicked(Tile tile, ViewHolder viewHolder) {

        // A null tile is ignored. Otherwise this is an adapter click, the only kind that can start
        // a connected selection.
        if (tile != null) {
            selectTile(viewHolder, tile, false);
        }
    }

    @Override
    public void onAddTileClicked() {
        clearSelectedTile();
    }

    @Override
    public void onNavTilesClicked() {
        clearSelectedTile();
    }

    @Override
    public void onNavMapClicked() {
        // no-op
    }

    @Override
    public void onNavSettingsClicked() {
        // Settings only reports the car as disconnected and leaves any selection in place.
        carDelegate.onCarDisconnected();
    }

    @Override
    public void onNavCommunityClicked() {
        clearSelectedTile();
    }

    @Override
    public void onNavMoreClicked() {
        // no-op
    }

    /**
     * Scrolling away also ends the selection. The down button scrolls toward the last adapter
     * position.
     */
    @OnClick
    public void onScrollUp(View view) {
        scrollUp(tileGridView);
        clearSelectedTile();
    }

    @OnClick
    public void onScrollDown(View view) {
        scrollDown(tileGridView, tileGridAdapter.getCount() - 1);
        clearSelectedTile();
    }

    @Override
    public void onTileAdded(String tileUuid) {
        uiHandler.post(this::refreshGrid);
    }

    @Override
    public void onTilesLoaded() {
        // no-op
    }

    @Override
    public void onTileRemoved(String tileUuid) {
        // The dimming is undone only while attached, but the grid is redrawn either way.
        uiHandler.post(() -> {
            if (isAdded()) {
                setOtherTilesDimmed(false);
            }
            refreshGrid();
        });
    }

    @Override
    public void onTileUpdated(String tileUuid) {
        uiHandler.post(this::refreshGrid);
    }
}
