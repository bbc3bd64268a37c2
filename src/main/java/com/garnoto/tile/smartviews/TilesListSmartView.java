/*
 * Hosts the home tile list: a swipeable, drag-sortable list of tiles and ghost tiles with
 * pull-to-refresh, promo cards as header or footer rows, and dialogs for sharing, web help,
 * replacing, hiding and deleting. The owner must set the activity delegate and the banner
 * listener, then call onCreate, then drive onResume, onPause and onDestroyView. Data flows from
 * the tiles delegate through refreshList into the adapter, triggered by resume, refresh callbacks
 * and sharing changes. The isSorting, isDragging and isMenuOpen flags suspend that redraw while
 * the user is interacting with rows. A handler keeps a delayed redraw pending, and every refresh
 * result pushes it back.
 */
package com.garnoto.tile.smartviews;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;


import com.garnoto.tile.TileApplication;
import com.garnoto.tile.activities.AddTileActivity;
import com.garnoto.tile.activities.MainActivity;
import com.garnoto.tile.adapters.TilesListAdapter;
import com.garnoto.tile.comparators.TileListComparator;
import com.garnoto.tile.di.ApplicationComponent;
import com.garnoto.tile.dialogs.BinaryActionsDialog;
import com.garnoto.tile.dialogs.EditTextDialog;
import com.garnoto.tile.dialogs.GhostTilesFeedbackDialog;
import com.garnoto.tile.dialogs.MonoActionDialog;
import com.garnoto.tile.dialogs.MultiChoiceDialog;
import com.garnoto.tile.home.promocard.PromoCardView;
import com.garnoto.tile.home.promocard.models.PromoCard;
import com.garnoto.tile.home.tilelist.TileListView;
import com.garnoto.tile.home.tilelist.TileListViewPresenter;
import com.garnoto.tile.listeners.TilesListener;
import com.garnoto.tile.managers.GhostTilesManager;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.network.GenericCallListener;
import com.garnoto.tile.responsibilities.AnalyticsDelegate;
import com.garnoto.tile.responsibilities.MainActivityDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.swipe.SwipeMenu;
import com.garnoto.tile.swipe.SwipeMenuCreator;
import com.garnoto.tile.swipe.SwipeMenuItem;
import com.garnoto.tile.swipe.SwipeMenuListView;
import com.garnoto.tile.tables.GhostTile;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.LocalizationUtils;
import com.garnoto.tile.utils.NetworkUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.DynamicListView;
import com.garnoto.tile.views.SwitchableSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Acts as its own listener for adapter clicks, ghost-tile feedback, promo cards, presenter calls,
 * tile refresh events and swipe-menu gestures, so those callbacks all share the fields below.
 */
public class TilesListSmartView extends FrameLayout implements TilesListAdapter.OnGhostTileClickListener,
        TilesListAdapter.OnRenewalIconClickListener,
        GhostTilesFeedbackDialog.FeedbackListener,
        PromoCardView.PromoCardViewListener,
        TileListView,
        TilesListener,
        SwipeMenuListView.OnMenuItemClickListener,
        SwipeMenuListView.OnMenuStateChangeListener,
        SwipeMenuListView.OnSwipeListener {

    public static final String TAG = TilesListSmartView.class.getName();

    /**
     * Injected through setMainActivityDelegate. Almost every method dereferences it, so it must be
     * set before onCreate.
     */
    private MainActivityDelegate mainActivityDelegate;
    /**
     * Assigned by the view injector during construction and nulled by its reset in onDestroyView.
     */
    DynamicListView listTiles;
    ProgressBar progressBar;
    SwitchableSwipeRefreshLayout swipeRefreshLayout;

    private TilesListAdapter tilesListAdapter;
    private TileListViewPresenter tileListPresenter;

    private TileListComparator tileListComparator;

    private GhostTilesFeedbackDialog ghostTilesFeedbackDialog;
    private MultiChoiceDialog multiChoiceDialog;
    private MonoActionDialog monoActionDialog;

    private Dialog replaceTileDialog;
    private Dialog unshareDialog;
    private Dialog editTextDialog;

    /**
     * The three flags below are set by the long-press, swipe and menu callbacks. refreshList does
     * nothing while any of them is true.
     */
    private boolean isSorting;
    private boolean isDragging;
    private boolean isMenuOpen;

    /**
     * Created in onCreate on the calling thread, so it posts to that thread's looper. It drives
     * refreshRunnable.
     */
    private Handler handler;
    private Runnable refreshRunnable;

    /**
     * Receives the empty-state and welcome-banner visibility. updateViewVisibility and
     * maybeShowBanner call it unconditionally, so it must be set before onCreate and onResume.
     */
    private PopdownsBannerListener popdownsBannerListener;

    public interface PopdownsBannerListener {
        void setEmptyStateVisible(boolean visible);
        void setWelcomeBannerVisible(boolean visible);
    }

    public TilesListSmartView(Context context) {
        this(context, null);
    }

    public TilesListSmartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TilesListSmartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates with attachToRoot false and then adds the root by hand, so the layout ends up as
     * this frame's single child. The injector binds the fields only after that, because it looks
     * the ids up under this.
     */
    private void initViews() {
        View root = LayoutInflater.from(getContext()).inflate(2130903173, this, false);
        addView(root);
        new TilesListSmartView$$ViewInjector<TilesListSmartView>().inject(this, this);
    }

    /**
     * Must run after both setters and before onResume, because refreshPhoneTileUuid and
     * refreshList there use the adapter built here.
     */
    public void onCreate(Bundle savedInstanceState) {
        final PersistenceDelegate persistenceDelegate = mainActivityDelegate.getPersistenceDelegate();
        ApplicationComponent component = TileApplication.getInstance().getApplicationComponent();

        tilesListAdapter = new TilesListAdapter(getContext(), mainActivityDelegate.getImageDelegate(), this, this,
                persistenceDelegate.getSelectedTileId(), persistenceDelegate, mainActivityDelegate.getDeviceSettings(),
                TileApplication.getTilesStore(), component.getDateProvider(), component.getLastPlaceSeenTipManager(),
                component.getLastPlaceSeenTipRepository());

        handler = new Handler();

        tileListPresenter = new TileListViewPresenter(this, component.getApiService(),
                component.getNetworkDelegate(), component.getAuthenticationDelegate(),
                component.getAnalyticsDelegate(), component.getTileEventAnalyticsDelegate(), component.getPersistenceDelegate(),
                component.getDateProvider(), component.getLastPlaceSeenTipRepository());
        tileListPresenter.clearPromoState();

        tileListComparator = new TileListComparator();

        // Builds a row's swipe actions from the tile's view type. Each item's id, not its slot, is
        // what onMenuItemSelected switches on. For example, view type 3 yields ids 3 and 4, so
        // tapping its second slot (index 1) reaches case 4, the delete flow. Non-Tile rows and
        // view types outside 0 to 3 get an empty menu.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu, int position) {
                Resources res = getResources();
                if (tilesListAdapter.getItem(position) instanceof Tile) {
                    switch (TilesListAdapter.TileViewTypeHelper.getTileViewType((Tile) tilesListAdapter.getItem(position))) {
                        case 0:
                            menu.addMenuItem(createSwipeMenuItem(0, "...", res.getColor(2131689727)));
                            menu.addMenuItem(createSwipeMenuItem(1, res.getString(2131230959), res.getColor(2131689725)));
                            menu.addMenuItem(createSwipeMenuItem(2, res.getString(2131231034), res.getColor(2131689726)));
                            break;
                        case 1:
                            menu.addMenuItem(createSwipeMenuItem(3, res.getString(2131231398), res.getColor(2131689726)));
                            break;
                        case 2:
                            menu.addMenuItem(createSwipeMenuItem(4, res.getString(2131231234), res.getColor(2131689726)));
                            break;
                        case 3:
                            menu.addMenuItem(createSwipeMenuItem(3, res.getString(2131231398), res.getColor(2131689725)));
                            menu.addMenuItem(createSwipeMenuItem(4, res.getString(2131231234), res.getColor(2131689726)));
                            break;
                    }
                }
            }
        };
        listTiles.setMenuCreator(creator);
        listTiles.setSwipeDirection(1);
        listTiles.setOnMenuItemClickListener(this);
        listTiles.setOnSwipeListener(this);
        listTiles.setOnMenuStateChangeListener(this);
        listTiles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Looks the item up through the list's own adapter, which counts header and footer
                // rows in position, so taps on a promo header resolve to a non-Tile and are
                // ignored.
                Object item = listTiles.getAdapter().getItem(position);

                if (item instanceof Tile) {
                    final Tile tappedTile = (Tile) item;
                    // The first tap on a ghost tile only shows the warning and records it as seen;
                    // the tile itself opens from the next tap.
                    if (tappedTile.isGhost() && !persistenceDelegate.hasSeenGhostWarning()) {
                        persistenceDelegate.setGhostWarningSeen(true);
                        mainActivityDelegate.showPhoneTileDialog();
                    } else {
                        tilesListAdapter.closeSwipeMenu(view);
                        openTile(tappedTile);
                        AnalyticsDelegate.DeviceType tileType = tappedTile.isTileDevice()
                                ? AnalyticsDelegate.DeviceType.TILE : AnalyticsDelegate.DeviceType.PHONE;
                        mainActivityDelegate.getAnalyticsDelegate().trackTileSelected(tileType, tappedTile.getUuid());
                    }
                }
            }
        });

        listTiles.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Blocks pull-to-refresh and list rebuilds while rows are being reordered.
                // Returning false leaves the long press unconsumed for the list's own handling.
                swipeRefreshLayout.setShouldAllowScrollingRefresh(false);
                isSorting = true;
                return false;
            }
        });

        listTiles.setOnStoppedSortingRunnable(new Runnable() {
            @Override
            public void run() {
                // Runs when sorting stops: re-enables pull-to-refresh and persists the order the
                // adapter now holds.
                swipeRefreshLayout.setShouldAllowScrollingRefresh(true);
                isSorting = false;
                mainActivityDelegate.getTilesDelegate().saveTileOrder(tilesListAdapter.getTiles());
            }
        });

        listTiles.setOnItemVisibleListener(new DynamicListView.OnItemVisibleListener() {
            @Override
            public void onHeaderVisible() {
                // Counts an impression each time a promo card header or footer scrolls into view;
                // rows that are not PromoCardView are skipped.
                PromoCardView headerPromoCardView = getHeaderPromoCardView();
                if (headerPromoCardView != null) {
                    headerPromoCardView.trackImpression();
                }
            }

            @Override
            public void onFooterVisible() {
                PromoCardView promoCardView = getFooterPromoCardView();
                if (promoCardView != null) {
                    promoCardView.trackImpression();
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a network the spinner is stopped here at once. Otherwise it keeps
                // running until onTilesRefreshed or onTilesRefreshFailed stops it.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(getContext(), 2131231110, Toast.LENGTH_SHORT).show();
                } else {
                    updateGhostTileFlag();
                    mainActivityDelegate.getTilesDelegate().refreshTiles();
                }
            }
        });

        // Deferred to the list's message queue, after the current pass. The null check covers
        // onDestroyView having reset the bound views before this runs.
        listTiles.post(new Runnable() {
            @Override
            public void run() {
                if (listTiles != null) {
                    listTiles.setAdapter(tilesListAdapter);
                    refreshList();
                }
            }
        });

        updateViewVisibility();

        // Redraws the list every 90 seconds
        refreshRunnable = new Runnable() {
            @Override
            public void run() {
                tilesListAdapter.notifyDataSetChanged();
                handler.removeCallbacks(refreshRunnable);
                handler.postDelayed(refreshRunnable, 90000L);
            }
        };
        handler.postDelayed(refreshRunnable, 90000L);

        // The dialog gets the ghost tile ids as they stand now, during onCreate.
        ghostTilesFeedbackDialog = new GhostTilesFeedbackDialog(getContext(), mainActivityDelegate.getGhostTilesDelegate().getGhostTileIds(), this);
        // The single button on this dialog only dismisses it.
        monoActionDialog = new MonoActionDialog(getContext(), 2131230994, 2131230993, 2131231198, new OnClickListener() {
            @Override
            public void onClick(View v) {
                monoActionDialog.dismiss();
            }
        });
    }

    public void onResume() {
        // Registers for the tile callbacks below. onPause unregisters, so refresh results that
        // arrive while paused are not delivered to this view.
        mainActivityDelegate.getTilesDelegate().addListener(this);
        mainActivityDelegate.getTilesDelegate().refreshTiles();
        refreshPhoneTileUuid();
        updateGhostTileFlag();
        // Draws the cached tiles immediately instead of waiting for the refresh started above to
        // report back.
        refreshList();
        maybeShowBanner();
        mainActivityDelegate.refreshMainState();
        tileListPresenter.loadPromoCardIfStale();
    }

    public void onPause() {
        mainActivityDelegate.getTilesDelegate().removeListener(this);
        if (mainActivityDelegate.getPersistenceDelegate().shouldPromptOnPause()) {
            mainActivityDelegate.getPersistenceDelegate().setPromptOnPause(true);
        }
    }

    /**
     * Dismisses every dialog this view may have created and stops the periodic redraw. Only then
     * does it null the bound views, since the redraw and other callbacks touch them.
     */
    public void onDestroyView() {
        ViewUtils.dismissSafely(ghostTilesFeedbackDialog);
        ViewUtils.dismissSafely(multiChoiceDialog);
        ViewUtils.dismissSafely(monoActionDialog);
        ViewUtils.dismissSafely(replaceTileDialog);
        ViewUtils.dismissSafely(unshareDialog);
        ViewUtils.dismissSafely(editTextDialog);
        handler.removeCallbacks(refreshRunnable);
        new TilesListSmartView$$ViewInjector<TilesListSmartView>().reset(this);
    }

    private void refreshPhoneTileUuid() {
        // Updates the adapter only when its id is empty or differs. For example, if the adapter
        // holds A and the car wallet id is B, it switches to B and redraws; if both hold B,
        // nothing happens.
        String selectedTileId = getCorrectPhoneTileUuid();
        if (TextUtils.isEmpty(tilesListAdapter.getSelectedTileId()) ||
                (!tilesListAdapter.getSelectedTileId().equals(selectedTileId))) {
            tilesListAdapter.setSelectedTileId(selectedTileId);
            tilesListAdapter.notifyDataSetChanged();
        }
    }

    private String getCorrectPhoneTileUuid() {
        String selectedTileUuid = mainActivityDelegate.getPersistenceDelegate().getSelectedTileId();
        String carWalletTileUuid = mainActivityDelegate.getPersistenceDelegate().getCarWalletTileId();
        // A non-empty car wallet tile id takes priority over the stored selected tile id.
        return (TextUtils.isEmpty(carWalletTileUuid)? selectedTileUuid : carWalletTileUuid);
    }

    /**
     * Width and title size come from dimension resources as pixels. The id is the value
     * onMenuItemSelected later switches on.
     */
    private SwipeMenuItem createSwipeMenuItem(int id, String title, int bgColor) {
        SwipeMenuItem menuItem = new SwipeMenuItem(getContext());
        menuItem.setBackground(new ColorDrawable(bgColor));
        menuItem.setWidth(getResources().getDimensionPixelSize(2131427900));
        menuItem.setTitle(title);
        menuItem.setTitleSize(getResources().getDimensionPixelSize(2131427899));
        menuItem.setTitleColor(Color.WHITE);
        menuItem.setId(id);
        menuItem.setTypeface("Roboto-Light.ttf");
        return menuItem;
    }

    private void openTile(Tile tile) {
        updateGhostTileFlag();
        mainActivityDelegate.openTileDetails(tile.getUuid());
    }

    private void maybeShowBanner() {
        boolean shouldShowPopdownBanner = mainActivityDelegate.getTilesDelegate().shouldShowPopdownBanner();
        boolean hasShownBanner = mainActivityDelegate.getPersistenceDelegate().hasShownBanner();
        // Shows the welcome banner at most once: it is shown only when the delegate asks for it
        // and the persisted shown flag is still false, and that flag is set here.
        if (shouldShowPopdownBanner && !hasShownBanner) {
            popdownsBannerListener.setWelcomeBannerVisible(true);
            mainActivityDelegate.getPersistenceDelegate().setBannerShown(true);
        }
    }

    /**
     * Picks one of three states. With no tiles and not logged in, the progress bar shows, assuming
     * data is still loading. With an empty tile list, the empty state shows and both the list and
     * the bar are hidden. Otherwise the list shows, and the empty state appears alongside it only
     * when no tile is active.
     */
    private void updateViewVisibility() {
        boolean hasTiles = mainActivityDelegate.getTilesDelegate().hasTiles();
        boolean isLoggedIn = mainActivityDelegate.getAuthenticationDelegate().isLoggedIn();
        boolean hasTileList = !mainActivityDelegate.getTilesDelegate().getTilesList().isEmpty();
        boolean hasActiveTiles = mainActivityDelegate.getTilesDelegate().hasActiveTiles();
        if (!hasTiles && !isLoggedIn) {
            popdownsBannerListener.setEmptyStateVisible(false);
            progressBar.setVisibility(View.VISIBLE);
            listTiles.setVisibility(View.GONE);
        } else if (!hasTileList) {
            popdownsBannerListener.setEmptyStateVisible(true);
            progressBar.setVisibility(View.GONE);
            listTiles.setVisibility(View.GONE);
        } else {
            if (hasActiveTiles) {
                popdownsBannerListener.setEmptyStateVisible(false);
            } else {
                popdownsBannerListener.setEmptyStateVisible(true);
            }
            progressBar.setVisibility(View.GONE);
            listTiles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Copies before sorting, because Collections.sort reorders in place; this leaves the
     * delegate's list order untouched and gives the adapter its own list.
     */
    private List<Tile> getNewTileList() {
        List<Tile> tileList = new ArrayList<>();
        tileList.addAll(mainActivityDelegate.getTilesDelegate().getTilesList());
        Collections.sort(tileList, tileListComparator);
        return tileList;
    }

    private List<GhostTile> getNewGhostTileList() {
        List<GhostTile> ghostTileList = new ArrayList<>();
        ghostTileList.addAll(mainActivityDelegate.getGhostTilesDelegate().getGhostTiles());
        return ghostTileList;
    }

    /**
     * While any gesture flag is set the call is dropped, not queued. The next refresh, resume or
     * sharing change picks up the data.
     */
    private void refreshList() {
        if (!isSorting && !isDragging && !isMenuOpen) {
            List<Tile> tileList = getNewTileList();
            tilesListAdapter.setTiles(tileList);

            List<GhostTile> ghostTileList = getNewGhostTileList();
            tilesListAdapter.setGhostTiles(ghostTileList);

            tilesListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears the persisted ghost-tile flag when it is set, then mirrors whatever the persistence
     * layer now reports into the adapter's footer setting.
     */
    private void updateGhostTileFlag() {
        if (mainActivityDelegate.getPersistenceDelegate().isGhostTileFlagSet()) {
            mainActivityDelegate.getPersistenceDelegate().setGhostTileFlag(false);
        }
        tilesListAdapter.setShowFooter(mainActivityDelegate.getPersistenceDelegate().isGhostTileFlagSet());
    }

    /**
     * Redraws, stops a running pull-to-refresh spinner, re-evaluates visibility and the banner,
     * then restarts the timer so the next periodic redraw comes a full delay after this result.
     */
    @Override
    public void onTilesRefreshed() {
        refreshList();
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        updateViewVisibility();
        maybeShowBanner();

        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 90000L);
    }

    @Override
    public void onTilesRefreshFailed() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }

        handler.removeCallbacks(refreshRunnable);
        handler.postDelayed(refreshRunnable, 90000L);
    }

    /**
     * The per-tile events below are no-ops, so this view redraws only on full refreshes and
     * phone-tile changes.
     */
    @Override
    public void onTileAdded(String tileUuid) {

    }

    @Override
    public void onTileRemoved(String tileUuid) {

    }

    @Override
    public void onTileUpdated(String tileUuid) {

    }

    @Override
    public void onTileSharingChanged(String tileUuid) {

    }

    @Override
    public void onTilesCleared() {

    }

    @Override
    public void onPhoneTileChanged(String uuidOfNewTile) {
        refreshPhoneTileUuid();
    }

    public void setMainActivityDelegate(MainActivityDelegate mainActivityDelegate) {
        this.mainActivityDelegate = mainActivityDelegate;
    }

    public void setPopdownsBannerListener(PopdownsBannerListener popdownsBannerListener) {
        this.popdownsBannerListener = popdownsBannerListener;
    }

    @Override
    public void onRenewalIconClicked(Tile tile) {
        if (tile.isRenewalRequired()) {
            mainActivityDelegate.getAnalyticsDelegate().trackPurchaseRenewal("List Screen");
        } else if (tile.isRenewalExpired()){
            mainActivityDelegate.getAnalyticsDelegate().trackRenewalDismissed("List Screen");
        }
        mainActivityDelegate.showRenewalScreen();
    }

    @Override
    public void onGhostTileClicked(String ghostTileId) {
        mainActivityDelegate.getAnalyticsDelegate().trackGhostTileSelected(ghostTileId, mainActivityDelegate.getGhostTilesDelegate().getGhostTileName());
        // Casts the delegate to MainActivity, so the delegate must be that activity. The result
        // comes back to it with request code 123.
        Intent addTile = new Intent((MainActivity) mainActivityDelegate, AddTileActivity.class);
        addTile.putExtra("EXTRA_TILE_NAME", ghostTileId);
        addTile.putExtra("EXTRA_IS_GHOST", true);
        ((MainActivity) mainActivityDelegate).startActivityForResult(addTile, 123);
    }

    @Override
    public void onGhostHeaderLinkClicked() {
        mainActivityDelegate.getAnalyticsDelegate().trackGhostHeaderLinkClicked();
        // Marks ghost tiles as not dismissed and clears the flag, then reloads the ghost tiles so
        // they are drawn again.
        mainActivityDelegate.getPersistenceDelegate().setGhostTileDismissType(GhostTilesManager.GhostTileDismissType.GHOST_TILES_NOT_DISMISSED);
        mainActivityDelegate.getPersistenceDelegate().setGhostTileFlag(false);
        tilesListAdapter.setShowFooter(mainActivityDelegate.getPersistenceDelegate().isGhostTileFlagSet());
        tilesListAdapter.setGhostTiles(getNewGhostTileList());
        tilesListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGhostHeaderButtonClicked() {
        mainActivityDelegate.getAnalyticsDelegate().trackGhostHeaderButtonClicked();
        ghostTilesFeedbackDialog.show();
    }

    @Override
    public void onOptionSelected(String tileNotFound) {
        mainActivityDelegate.getAnalyticsDelegate().trackGhostTileDismissed(tileNotFound, mainActivityDelegate.getGhostTilesDelegate().getGhostTileName());
        // Removes the chosen ghost tile, redraws without it, and then replaces the feedback dialog
        // with the one-button confirmation.
        mainActivityDelegate.getGhostTilesDelegate().removeGhostTile(tileNotFound);
        mainActivityDelegate.getPersistenceDelegate().setGhostTileFlag(false);
        tilesListAdapter.setShowFooter(mainActivityDelegate.getPersistenceDelegate().isGhostTileFlagSet());
        tilesListAdapter.setGhostTiles(getNewGhostTileList());
        tilesListAdapter.notifyDataSetChanged();
        ghostTilesFeedbackDialog.dismiss();
        monoActionDialog.show();
    }

    @Override
    public boolean onMenuItemSelected(int position, SwipeMenu swipeMenu, int index) {
        Object item = tilesListAdapter.getItem(position);
        if (item instanceof Tile) {
            final Tile selectedTile = (Tile) item;
            // Switches on the item id set in the menu creator, not on index, so reordering items
            // in the creator does not change which action runs.
            switch (swipeMenu.getMenuItem(index).getId()) {
                case 0:
                    View.OnClickListener transferListener = new OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            mainActivityDelegate.getAnalyticsDelegate().trackTransferScreen(AnalyticsDelegate.TransferScreen.TILE_LIST_SCREEN);
                            mainActivityDelegate.showWebPage(getResources().getString(2131231388),
                                LocalizationUtils.getHelpBaseUrl() + "articles/202732306?app=1");
                        }
                    };

                    View.OnClickListener replaceListener = new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mainActivityDelegate.getAnalyticsDelegate().trackReplaceScreen(AnalyticsDelegate.ReplaceScreen.TILE_LIST_SCREEN);
                            replaceTileDialog = new BinaryActionsDialog(getContext(), 2131231249,
                                    2131230889, 2131230833, new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mainActivityDelegate.getAnalyticsDelegate().trackReplaceConfirmed(false);
                                    replaceTileDialog.dismiss();
                                }
                            }, 2131230913, new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mainActivityDelegate.getAnalyticsDelegate().trackReplaceConfirmed(true);
                                    mainActivityDelegate.replaceTile(selectedTile);
                                    replaceTileDialog.dismiss();
                                }
                            });
                            replaceTileDialog.show();
                        }
                    };

                    CharSequence[] items;
                    View.OnClickListener[] clickListeners;
                    // items and clickListeners are parallel arrays: entry i of one pairs with
                    // entry i of the other. A shareable tile gets three entries with the sharing
                    // choice first; any other tile gets two.
                    if (selectedTile.isShareable()) {
                        items = new CharSequence[]{
                                getContext().getResources().getString(2131231398),
                                getContext().getResources().getString(2131231388),
                                getContext().getResources().getString(2131231244)};

                        clickListeners = new View.OnClickListener[] {
                                new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showSharingDialog(selectedTile);
                                    }
                                },
                                transferListener, replaceListener};
                    } else {
                        items = new CharSequence[]{
                                getContext().getResources().getString(2131231388),
                                getContext().getResources().getString(2131231244)};

                        clickListeners = new View.OnClickListener[] {
                                transferListener, replaceListener};
                        }
                    multiChoiceDialog = new MultiChoiceDialog(getContext(), 2131231205,
                            items, clickListeners);
                    multiChoiceDialog.show();
                    break;
                case 1:
                    mainActivityDelegate.getAnalyticsDelegate().trackSwipeMenuSource("List Screen Swipe Menu");
                    mainActivityDelegate.startFindTile(selectedTile);
                    // This path returns true, while every other path falls through and returns
                    // false. All paths clear isMenuOpen so refreshList is no longer blocked.
                    isMenuOpen = false;
                    return true;
                case 2:
                    mainActivityDelegate.getAnalyticsDelegate().trackHideScreen(AnalyticsDelegate.HideScreen.TILE_LIST_SCREEN, AnalyticsDelegate.DeviceType.TILE);
                    hideTile(selectedTile.getUuid(), false);
                    break;
                case 3:
                    showSharingDialog(selectedTile);
                    break;
                case 4:
                    mainActivityDelegate.getAnalyticsDelegate().trackHideScreen(AnalyticsDelegate.HideScreen.TILE_LIST_SCREEN, AnalyticsDelegate.DeviceType.PHONE);
                    editTextDialog = new EditTextDialog(getContext(), 2131230810,
                            2131230888,
                            LocalizationUtils.getLocalizedTileName(getContext()),
                            2131231430, InputType.TYPE_CLASS_TEXT, new EditTextDialog.EditTextListener() {
                        @Override
                        public void onTextEntered(String text) {
                            // Deletion only goes ahead when the typed confirmation word matches
                            if (getContext().getString(2131231234).toLowerCase().equals(text.toLowerCase())) {
                                // Outcomes are reported only by toast. The list is not refreshed
                                // here.
                                TileApplication.getTileApi().deleteTile(selectedTile.getUuid(), new GenericCallListener() {
                                    @Override
                                    public void onSuccess() {
                                        Toast.makeText(getContext(), 2131231236, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onFailure() {
                                        Toast.makeText(getContext(), 2131231235, Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNoNetwork() {
                                        Toast.makeText(getContext(), 2131231110, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } else {
                                GeneralUtils.showToast(getContext(), LocalizationUtils.getLocalizedTileName(getContext()), Toast.LENGTH_SHORT);
                            }
                        }
                    });
                    editTextDialog.show();
                    break;
            }
        }
        isMenuOpen = false;
        return false;
    }

    private void hideTile(String tileUuid, boolean fromTileDetailsPage) {
        // Passes an empty string and null for the delegate's other parameters. Success does
        // nothing here; failure and a missing network each show a toast.
        mainActivityDelegate.getTilesDelegate().hideTile(tileUuid, "", null, fromTileDetailsPage, new GenericCallListener() {
            @Override
            public void onSuccess() {
                // Empty
            }

            @Override
            public void onFailure() {
                Toast.makeText(getContext(), 2131230989, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNoNetwork() {
                Toast.makeText(getContext(), 2131231110, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSharingDialog(final Tile tile) {
        // The title and message depend only on whether the tile is a device. Shared-with-me and
        // shareable tiles get the same two-button dialog, and a tile that is neither gets none.
        int title = (tile.isTileDevice() ? 2131231403 : 2131231401);
        int message = (tile.isTileDevice() ? 2131231404 : 2131231402);
        if (tile.isSharedWithMe()) {
            unshareDialog = new BinaryActionsDialog(getContext(), title, message, 2131230833,
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            unshareDialog.dismiss();
                        }
                    }, 2131231398, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivityDelegate.getAnalyticsDelegate().trackUnshareScreen(AnalyticsDelegate.UnshareScreen.TILE_LIST_SCREEN);
                    updateSharing(tile);
                    unshareDialog.dismiss();
                }
            });
            unshareDialog.show();
        } else if (tile.isShareable()) {
            unshareDialog = new BinaryActionsDialog(getContext(), title, message, 2131230833,
                    new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            unshareDialog.dismiss();
                        }
                    }, 2131231398, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivityDelegate.getAnalyticsDelegate().trackUnshareScreen(AnalyticsDelegate.UnshareScreen.TILE_LIST_SCREEN);
                    updateSharing(tile);
                    unshareDialog.dismiss();
                }
            });
            unshareDialog.show();
        }
    }

    private void updateSharing(Tile tile) {
        // A shareable tile is updated with the shared user's id, any other tile with the shared
        // user's email. The list is redrawn only on success.
        String userId = (tile.isShareable() ? tile.getSharedUserId() : tile.getSharedUserEmail());
        mainActivityDelegate.getTilesDelegate().updateSharingState(tile.getUuid(), userId, new GenericCallListener() {
            @Override
            public void onSuccess() {
                refreshList();
            }

            @Override
            public void onFailure() {
                // Do nothing
            }

            @Override
            public void onNoNetwork() {
                // Do nothing
            }
        });
    }

    @Override
    public void onSwipeStart(int position) {
        // A horizontal swipe blocks both pull-to-refresh and list rebuilds until onSwipeEnd.
        isDragging = true;
        swipeRefreshLayout.setShouldAllowScrollingRefresh(false);
    }

    @Override
    public void onSwipeEnd(int position) {
        isDragging = false;
        swipeRefreshLayout.setShouldAllowScrollingRefresh(true);
    }

    @Override
    public void onMenuOpen(int position) {
        isMenuOpen = true;
    }

    @Override
    public void onMenuClose(int position) {
        isMenuOpen = false;
    }

    /**
     * The adapter only redraws here; the stored tile list is not reloaded.
     */
    public void setCarWalletBanner(String carWalletTileId) {
        tilesListAdapter.setCarWalletTileId(carWalletTileId);
        tilesListAdapter.notifyDataSetChanged();
    }

    public void refreshTiles() {
        refreshList();
    }

    private PromoCardView getHeaderPromoCardView() {
        // With no null convertView, the list's header-aware adapter hands back the header view
        // object itself at position 0. That exact instance is what removeHeaderView needs.
        if (listTiles.getHeaderViewsCount() > 0) {
            View headerView = listTiles.getAdapter().getView(0, null, null);
            if (headerView instanceof PromoCardView) {
                return (PromoCardView) headerView;
            }
        }
        return null;
    }

    private PromoCardView getFooterPromoCardView() {
        if(listTiles.getFooterViewsCount() > 0){
            // The footer is the last position of the wrapped adapter, which counts headers and
            // footers. For example, with 1 header, 4 tiles and 1 footer the count is 6, so it
            // reads position 5.
            int footerPosition = listTiles.getAdapter().getCount() - 1;
            View footerView = listTiles.getAdapter().getView(footerPosition, null, null);
            if(footerView instanceof PromoCardView) {
                return (PromoCardView) footerView;
            }
        }
        return null;
    }

    @Override
    public void showPromoCard(PromoCard promoCard, String headerText) {
        PromoCardView promoCardView = getHeaderPromoCardView();
        if (promoCardView != null) {
            listTiles.removeHeaderView(promoCardView);
        }
        listTiles.addHeaderView(createPromoCardView(promoCard, headerText), null, false);
    }

    @Override
    public void showPromoCardAlternate(PromoCard promoCard, String headerText) {
        PromoCardView promoCardView = getFooterPromoCardView();
        if (promoCardView != null) {
            listTiles.removeFooterView(promoCardView);
        }
        listTiles.addFooterView(createPromoCardView(promoCard, headerText), null, false);
    }

    /**
     * Removes the given view from the list's header rows.
     */
    @Override
    public void removePromoCard(PromoCardView promoCardView) {
        listTiles.removeHeaderView(promoCardView);
    }

    @Override
    public void restorePromoCard(PromoCardView promoCardView) {
        listTiles.removeFooterView(promoCardView);
    }

    private PromoCardView createPromoCardView(PromoCard promoCard, String headerText) {
        PromoCardView promoCardView = new PromoCardView(getContext());
        promoCardView.bind(promoCard, headerText);
        promoCardView.setPromoCardViewListener(this);
        return promoCardView;
    }

    @Override
    public void onPromoCardDismissed(PromoCardView promoCardView, PromoCard promoCard) {
        tileListPresenter.onPromoCardDismissed(promoCardView, promoCard);
    }

    @Override
    public void refreshPromoCards() {
        tilesListAdapter.notifyDataSetChanged();
    }
}
