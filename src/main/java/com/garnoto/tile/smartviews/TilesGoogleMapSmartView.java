/*
 * Shows a map of tiles inside a TileMapBase view, together with a horizontal, snapping strip of
 * community cards. The constructor inflates the layout, binds views and injects dependencies.
 * initMap must then run to set up the map and the card strip, and cards may be added or refreshed
 * only after that, because those steps use communityCardAdapter. Selecting a card, whether through
 * the adapter's callback, a fling or a drag, goes through setCommunityMapUi, which tracks
 * currentCardIndex; map touches and marker clicks report that same index.
 * loadTrustedPlacesInBackground starts a tile subscription that feeds onTilesUpdated until stopMap
 * disposes it.
 */
package com.garnoto.tile.smartviews;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.Marker;
import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.community.info.CommunityCard;
import com.garnoto.tile.community.info.CommunityCardAdapter;
import com.garnoto.tile.community.info.CommunityCardInfoProvider;
import com.garnoto.tile.community.info.TilesCommunityInfo;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.dialogs.BinaryActionsDialog;
import com.garnoto.tile.listeners.TilesCommunityInfoListener;
import com.garnoto.tile.mapwrappers.google.GoogleMapViewWrapper;
import com.garnoto.tile.responsibilities.TileMap;
import com.garnoto.tile.responsibilities.TileMapOnInfoWindowClickListener;
import com.garnoto.tile.tiles.TileRingManager;
import com.garnoto.tile.tiles.TilesListener;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.tiles.truewireless.NodeRepository;
import com.garnoto.tile.utils.TileMapBase;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.log.TLog;
import com.pelsaza.utils.android.AndroidUtilsKt;
import com.pelsaza.utils.android.TileSchedulers;

import tile.app.tiles.defaults.TilesListenerHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class TilesGoogleMapSmartView extends TileMapBase implements TilesListener, CommunityCardAdapter.CommunityCardListener, CommunityCardInfoProvider, TilesCommunityInfoListener, View.OnGenericMotionListener {

    public Unbinder unbinder;
    public static final String TAG = TilesGoogleMapSmartView.class.getName();

    @BindView(R.id.frame_map)
            public FrameLayout frameMap;
    @BindView(R.id.empty_view)
            public View viewNoLocations;
    @BindView(R.id.rv_community_card)
            public RecyclerView recyclerView;

    public Handler handler;

    /**
     * Set through setCommunityTileInfo or addCommunityRadiusCard. Until then it is null:
     * getNumberOfTilers would throw, and onRadiusCardShown does nothing.
     */
    public TilesCommunityInfo communityTileInfo;
    public CommunityCardAdapter communityCardAdapter;
    /**
     * Backing list shared with communityCardAdapter; each addition here is followed by
     * notifyItemInserted so the adapter sees it.
     */
    public final List<CommunityCard> communityCards = new ArrayList<>();
    /**
     * Index of the card last passed to setCommunityMapUi. It starts at 0, so selecting card 0
     * first reports no change.
     */
    public int currentCardIndex = 0;
    public int numberOfTiles;
    public Dialog noLocationsDialog;
    public Disposable tilesSubscription;

    public NodeCache nodeCache2;
    public NodeRepository nodeRepository;
    public TileSchedulers tileSchedulers;

    public TilesGoogleMapSmartView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setUpViews();
    }

    /**
     * Returns at once in the layout editor, which leaves the map, the bindings and the injected
     * fields unset. Order matters here: the layout must be inflated and added before ButterKnife
     * can find frameMap and viewNoLocations, and the map's view can go into frameMap only after
     * binding. markerClickListener is already set at this point because field initializers run
     * before the constructor body.
     */
    public final void setUpViews() {
        if (isInEditMode()) return;

        MapsInitializer.initialize(getContext());
        addView(LayoutInflater.from(getContext()).inflate(R.layout.frag_tiles_map, this, false));

        unbinder = ButterKnife.bind(this);
        DiApplication.appComponent.inject(this);

        googleMap = new GoogleMapViewWrapper(getContext());
        googleMap.setOnGenericMotionListener(this);
        googleMap.setOnMarkerClickListener2(markerClickListener);

        // set up view no locations
        setViewNoLocations(viewNoLocations);

        frameMap.addView(googleMap.getView());

    }

    /**
     * Needs the bound recyclerView, so it runs from initMap rather than from the constructor. It
     * creates communityCardAdapter, which refreshCommunityCards and both add methods depend on.
     */
    public final void setUpRecyclerView() {
        communityCardAdapter = new CommunityCardAdapter(communityCards, this);
        recyclerView.setAdapter(communityCardAdapter);
        // Flings are caught here: whatever card the snap helper picks is selected at once, as long
        // as it is a real position inside communityCards.
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper(){
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                if (targetPosition != RecyclerView.NO_POSITION && targetPosition<communityCards.size()) {
                    setCommunityMapUi(targetPosition);
                }
                return targetPosition;
            }
        };
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // 16 px on each side, so neighbouring cards sit 32 px apart.
                outRect.right = 16;
                outRect.left = 16;
            }
        };
        recyclerView.i(itemDecoration);

        recyclerView.m(new RecyclerView.OnScrollListener() {
            // Starts at 0, the value of SCROLL_STATE_IDLE, so the first callback never looks like
            // the end of a drag.
            public int previousState;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only a drag that ends straight in idle, with no settling in between, selects a
                // card here. A fling passes through settling and is handled by the snap helper
                // above.
                if(previousState == RecyclerView.SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    final LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());
                    final int firstVisibleView = layoutManager.k2();
                    if (firstVisibleView != RecyclerView.NO_POSITION && firstVisibleView<communityCards.size()) {
                        setCommunityMapUi(firstVisibleView);
                    }
                }

                previousState = newState;
            }
        });

        // Side padding that lets the first and last cards sit centred. With a 1080 px screen and a
        // 300 px card, the padding is (1080 - 300) / 2 = 390 px, and integer division drops any
        // odd pixel. Turning off clip to padding lets the neighbouring cards draw into that
        // padding.
        final int screenWidth = getResources().getDisplayMetrics().widthPixels;
        final int cardWidth = getResources().getDimensionPixelSize(R.dimen.community_card_width);
        final int padding = (screenWidth - cardWidth) / 2;

        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(padding, 0, padding, 0);
    }

    /**
     * cardIndex must be inside communityCards, or get throws. The change event fires only when the
     * index differs from currentCardIndex, while the card's onSelected runs on every call, even
     * when the same index repeats.
     */
    private void setCommunityMapUi(int cardIndex) {
        if (cardIndex != currentCardIndex) {
            TileApplication.getAppComponent().getCommunityEventHandler().onCommunityCardChanged(cardIndex);
        }
        currentCardIndex = cardIndex;
        final CommunityCard communityCard = communityCards.get(cardIndex);
        communityCard.onSelected(this, cardIndex);
    }

    public void enableMapUpdates() {
        showAllTiles = true;
    }

    public void disableMapUpdates() {
        showAllTiles = false;
        fitBoundsOnLayout = false;
    }

    public void refreshRadiusCards() {
        for (int i = 0; i<communityCards.size(); i++) {
            if (communityCards.get(i) instanceof CommunityCard.CommunityRadiusCard) {
                onRadiusCardShown(i);
            }
        }
    }

    /**
     * Must run once after construction and before any card is added. It forwards the saved state
     * to the map, starts map setup with this view as the callback, then builds the card strip.
     */
    public void initMap(Bundle savedInstanceState) {
        googleMap.onCreate(savedInstanceState);
        googleMap.invokeSetupCallback(this);
        setUpRecyclerView();
    }

    /**
     * unbind empties the bound view fields and throws if the bindings were already cleared, so
     * this may run only once per view.
     */
    public void releaseMap() {
        if (googleMap != null) {
            googleMap.onDestroy();
        }
        recyclerView.v();
        unbinder.unbind();
    }

    @Override
    public void onCommunityInfoChanged() {
        refreshCommunityCards();
        refreshRadiusCards();
    }

    public void resumeMap() {
        if (googleMap != null) {
            googleMap.onResume();
        }
    }

    /**
     * Disposing the subscription and setting it to null makes a second stopMap harmless.
     * onTilesUpdated then stops until loadTrustedPlacesInBackground subscribes again.
     */
    public void stopMap() {
        if (tilesSubscription != null) {
            tilesSubscription.dispose();
            tilesSubscription = null;
        }
        if (googleMap != null) googleMap.onPause();
    }

    public void saveMapState(Bundle outState) {
        try {
            if (googleMap != null) googleMap.onSaveInstanceState(outState);
        } catch (NullPointerException e) {
            // the map view can throw while saving its state
            TLog.d(TAG, "NPE in onSaveInstanceState e=" + e);
        }
    }

    /**
     * Reports the touch with the current card index and returns false, so the event is not
     * consumed here.
     */
    @Override
    public boolean onGenericMotion(View view, MotionEvent motionEvent) {
        TileApplication.getAppComponent().getCommunityEventHandler().onCommunityMapTouched(currentCardIndex);
        return false;
    }

    @Override
    public int getNumberOfTilers() {
        return communityTileInfo.getNumberOfTilers();
    }

    @Override
    public int getNumberOfTiles() {
        return numberOfTiles;
    }

    public void setCommunityTileInfo(TilesCommunityInfo communityTileInfo) {
        this.communityTileInfo = communityTileInfo;
    }

    /**
     * Unlike the snap and scroll paths this has no bounds check, so cardIndex must be a valid
     * position in communityCards.
     */
    @Override
    public void onCommunityCardSelected(int cardIndex) {
        recyclerView.v1(cardIndex);
        setCommunityMapUi(cardIndex);
    }

    public void refreshCommunityCards() {
        for (CommunityCard card : communityCards) {
            card.refresh(this);
        }
        communityCardAdapter.notifyDataSetChanged();
    }

    /**
     * numberOfTiles is updated before the cards refresh, so any card that reads getNumberOfTiles
     * during the refresh sees the new count. refreshMapMarkers takes no argument, so the list
     * itself supplies only that count.
     */
    public final void onTilesUpdated(List<Tile> tiles) {
        TLog.i(TAG, "UpdateTiles: size=" + tiles.size());
        refreshMapMarkers();
        numberOfTiles = tiles.size();
        refreshCommunityCards();
    }

    @Override
    public boolean getShouldMoveToMyLocation() {
        return true;
    }

    /**
     * Does nothing until both the map and communityTileInfo exist; then it passes the info's
     * latitude, longitude and radius to showRadius.
     */
    @Override
    public void onRadiusCardShown(int position) {
        if (googleMap.getTileMap() != null && communityTileInfo != null) {
            showRadius(communityTileInfo.getLatitude(),
                    communityTileInfo.getLongitude(),
                    communityTileInfo.getRadius(),
                    googleMap.getTileMap());
            recyclerView.v1(position);
        }
    }

    @Override
    public void onTileCardSelected(int position) {
        if (googleMap.getTileMap() != null) {
            setTileMapUi(googleMap.getTileMap());
            recyclerView.v1(position);
        }
    }

    /**
     * Each TilesListener callback below hands this view and its arguments to TilesListenerHelper
     * and adds nothing of its own.
     */
    @Override
    public void onTileRingRequested(String uuid) {
        TilesListenerHelper.onTileRingRequested(this, uuid);
    }

    @Override
    public void onTileRingEnded(String uuid, TileRingManager.RingEndSource ringEndSource) {
        TilesListenerHelper.onTileRingEnded(this, uuid, ringEndSource);
    }

    @Override
    public void onMapFocusGained() {
        TilesListenerHelper.onMapFocusGained(this);
    }

    @Override
    public void onTileUpdated(String uuid) {
        TilesListenerHelper.onTileUpdated(this, uuid);
    }

    @Override
    public void onTileAdded(String uuid) {
        TilesListenerHelper.onTileAdded(this, uuid);
    }

    @Override
    public void onTileDeleted(String uuid) {
        TilesListenerHelper.onTileDeleted(this, uuid);
    }

    @Override
    public void onTilesRefreshed() {
        TilesListenerHelper.onTilesRefreshed(this);
    }

    @Override
    public void onTileSelected(String uuid) {
        TilesListenerHelper.onTileSelected(this, uuid);
    }

    @Override
    public void onTileLocated(String uuid) {
        TilesListenerHelper.onTileLocated(this, uuid);
    }

    @Override
    public void onTileNameChanged(String name) {
        TilesListenerHelper.onTileNameChanged(this, name);
    }

    public TileMap getMap() {
        return googleMap.getTileMap();
    }

    /**
     * A new dialog is built on each click and kept in noLocationsDialog. The cancel action's
     * handler is empty, and the second action opens the system location settings.
     */
    @OnClick(R.id.empty_view)
    public void showNoLocationsDialog() {
        noLocationsDialog = new BinaryActionsDialog(
                getContext(),
                R.string.location_unavailable,
                R.string.location_unavailable_explanation_multiple,
                R.string.cancel,
                new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                }, R.string.go_to_settings_location, new OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = getContext();
                AndroidUtilsKt.openLocationSettings(context);
            }
        });
        noLocationsDialog.show();
    }

    /**
     * Needs nodeRepository and tileSchedulers from injection. Besides the base work, it resumes
     * the map and shows the card strip. The tile chain's result is kept in tilesSubscription so
     * that stopMap can dispose it.
     */
    @Override
    public void loadTrustedPlacesInBackground() {
        super.loadTrustedPlacesInBackground();
        if (googleMap != null) {
            googleMap.onResume();
        }
        recyclerView.setVisibility(VISIBLE);
        tilesSubscription = nodeRepository.observeTiles()
                .B(List::size)
                .Z(tileSchedulers.main())
                .k0(this::onTilesUpdated);
    }

    /**
     * Stores the info first so that getNumberOfTilers sees it, and requires initMap to have built
     * communityCardAdapter. The insert notice uses the last index: for example 2 when the list
     * grows to 3.
     */
    public void addCommunityRadiusCard(TilesCommunityInfo tileInfo) {

        setCommunityTileInfo(tileInfo);
        communityCards.add(new CommunityCard.CommunityRadiusCard(getContext(), tileInfo.getNumberOfTilers()));
        communityCardAdapter.notifyItemInserted(communityCards.size()-1);
    }

    public void addCommunityTileCard(int numberTiles) {
        numberOfTiles = numberTiles;
        communityCards.add(new CommunityCard.CommunityTileCard(getContext(), numberOfTiles));
        communityCardAdapter.notifyItemInserted(communityCards.size()-1);
    }

    /**
     * Returns false, which under the Google Maps API keeps the default marker behaviour of moving
     * the camera and opening the info window.
     */
    public final GoogleMap.OnMarkerClickListener markerClickListener = new GoogleMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            TileApplication.getAppComponent().getCommunityEventHandler().onCommunityMarkerClicked(currentCardIndex);
            return false;
        }
    };

    /**
     * Wraps the Google Maps listener in a TileMapOnInfoWindowClickListener that forwards each
     * marker unchanged.
     */
    public void setOnInfoWindowClickListener(final GoogleMap.OnInfoWindowClickListener listener) {
        setInfoWindowClickListener(new TileMapOnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                listener.onInfoWindowClick(marker);
            }
        });
    }

}
