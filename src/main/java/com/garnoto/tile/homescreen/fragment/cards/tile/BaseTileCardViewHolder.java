/*
 * Binds one node card in a RecyclerView list and carries out the view calls a presenter makes on
 * it. Each call either changes the card's icon ring, address line, status line and find button, or
 * opens another screen or dialog for the node. The constructor binds the layout's views through
 * ButterKnife, fills the service fields through the app's Dagger component, and then builds the
 * blink animator and ringing helper from the bound views. Find, card and menu clicks go through
 * getNode, which asks the presenter for the node at the holder's adapter position and does nothing
 * when there is none. Writing an address, directly or from the geocoding callback, always hides
 * and stops the blinking status line.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.skydoves.powermenu.AbstractPowerMenu;
import com.skydoves.powermenu.OnDismissedListener;
import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.R;
import com.garnoto.tile.activities.MainActivity;
import com.garnoto.tile.activities.RenewalsActivity;
import com.garnoto.tile.di.modules.DiApplication;
import com.garnoto.tile.dialogs.ResetTileDialogController;
import com.garnoto.tile.geo.GeoTarget;
import com.garnoto.tile.geo.GeoUtils;
import com.garnoto.tile.homescreen.fragment.cards.popup.CardPopupBuilder;
import com.garnoto.tile.leftbehind.common.LeftBehindLauncher;
import com.garnoto.tile.locationhistory.view.HistoryActivity;
import com.garnoto.tile.nux.activation.turnkey.TurnKeyNuxActivity;
import com.garnoto.tile.peltedor.PelteDorLauncher;
import com.garnoto.tile.peltedor.v1.edit.EditNodeActivity;
import com.garnoto.tile.replacements.ReplacementsDcsData;
import com.garnoto.tile.replacements.ReplacementsLauncher;
import com.garnoto.tile.replacements.ShareeNotAllowedToReplaceBattery;
import com.garnoto.tile.share.NodeSubscribersActivity;
import com.garnoto.tile.share.ShareLaunchHelper;
import com.garnoto.tile.tiles.TilesDelegate;
import com.garnoto.tile.trackers.TimeToRingTracker;
import com.garnoto.tile.utils.LocationUtils;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.utils.RingingTileAnimationHelper;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.TileThumbnailView;
import com.pelsaza.android.data.table.Node;
import com.pelsaza.android.data.table.TileLocation;

import app.home.cards.node.view.defaults.impl.NodeCardViewHelper;

import kotlin.Unit;

/**
 * Several view methods are empty in this class (applySubtitle, showStatusRes, setCardColor,
 * showTileLocation and others); LostTileCardViewHolder overrides setCardColor, showTileLocation,
 * showMessage and hideRefresh with its own layout handling.
 */
public class BaseTileCardViewHolder extends RecyclerView.ViewHolder implements NodeCardMvp$View {

    /**
     * Supplies nodes by adapter position and receives the find, card, menu-dismiss and
     * battery-replacement events; set once in the constructor.
     */
    public final NodeCardMvp$Presenter presenter;
    /**
     * A single animator is reused for every status message: showStatusMessage starts it,
     * hideStatusText cancels it, and in between it loops without end.
     */
    public final ObjectAnimator statusBlinkAnimator;
    @BindView(R.id.tileIconView) public TileThumbnailView tileIconView;
    @BindView(R.id.tv_address) public TextView tvAddress;
    @BindView(R.id.btn_find) public TextView btnFind;
    @BindView(R.id.progressbar) public ProgressBar progressBar;
    @BindView(R.id.panic_icon) public ImageView panicIcon;
    @BindView(R.id.tv_status) public TextView tvStatus;
    @BindView(R.id.menuView) public View menuView;
    /**
     * Services set by the Dagger members injector when the constructor calls appComponent.inject;
     * none of them is available before that call returns.
     */
    public PicassoDiskBacked picassoDiskBacked;
    public TilesDelegate tilesDelegate;
    public GeoUtils geoUtils;
    public ShareLaunchHelper shareLaunchHelper;
    public TimeToRingTracker timeToRingTracker;
    public LeftBehindLauncher leftBehindLauncher;
    public ReplacementsLauncher replacementsLauncher;
    public PelteDorLauncher pelteDorLauncher;
    /**
     * Wraps tileIconView; close starts it and showPromoCard stops it.
     */
    public RingingTileAnimationHelper ringingAnimationHelper;

    public BaseTileCardViewHolder(View itemView, NodeCardMvp$Presenter cardPresenter) {
        super(itemView);
        presenter = cardPresenter;
        // Binding must come first: createBlinkAnimator reads tvStatus and the ringing helper takes
        // tileIconView, and both would get null views without it.
        ButterKnife.bind(this, itemView);
        // Nothing later in the constructor reads the injected services; they are used only by
        // click handlers and presenter callbacks that run afterwards.
        DiApplication.appComponent.inject(this);

        statusBlinkAnimator = createBlinkAnimator();

        ringingAnimationHelper = new RingingTileAnimationHelper(tileIconView);
    }

    @Override
    public void showProgress() {
        // Passes this holder to a static NodeCardViewHelper method; showNetworkError,
        // showRingDialog, showSearchHint, showAddCardOptions and the two badge methods follow the
        // same pattern.
        NodeCardViewHelper.showProgress(this);
    }

    @Override
    public void showMessage(String message) {
        // applySubtitle does nothing in this class, so any visible effect comes from a subclass
        // overriding one of the two methods.
        applySubtitle(message);
    }

    public void applySubtitle(String message) {

    }

    /**
     * Swaps the address line for the status line and makes it pulse; it keeps pulsing until an
     * address setter or hideRefresh in a subclass calls hideStatusText.
     */
    public void showStatusMessage(int resId) {
        tvStatus.setText(resId);
        tvStatus.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.GONE);
        statusBlinkAnimator.start();
    }

    @Override
    public void showOfflineState() {
        // Goes through setAddressRes, so besides writing the no-location text it also hides and
        // stops the status line.
        setAddressRes(R.string.no_location_available);
    }

    @Override
    public void showNoPermission() {

    }

    @Override
    public void showPermissionPrompt() {

    }

    @Override
    public void showDialog(String nodeId, String productCode) {
        // Starts the activation flow for this one node, wrapped in a one-element id array, with
        // the product code and a fixed source tag; the item view's context must be an Activity for
        // the cast to succeed.
        TurnKeyNuxActivity.Companion.launch((Activity) itemView.getContext(), new String[]{nodeId}, productCode, "activate_missing");
    }

    @Override
    public void showConnectingState() {
        // Two-colour pulsing ring plus the update message; showEmptyState differs by using a
        // single ring colour and the connecting message.
        tileIconView.setRingColors(R.color.tile_view_base_green, R.color.opacity_base_green);
        tileIconView.startPulse();
        showStatusMessage(R.string.update_in_progress);
    }

    @Override
    public void showRingAnimation2() {

    }

    @Override
    public void showEmptyState() {
        tileIconView.setRingColor(R.color.tile_view_base_green);
        tileIconView.startPulse();
        showStatusMessage(R.string.connecting);
    }

    @Override
    public void hideProgress() {
        // Opens the renewals screen from the card's context and changes nothing on the card.
        RenewalsActivity.start(itemView.getContext());
    }

    @Override
    public void showPromoCard() {
        // Returns the card to its address view: find button and progress bar hidden, and the
        // ringing animation that close starts is stopped.
        tvAddress.setVisibility(View.VISIBLE);
        btnFind.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        ringingAnimationHelper.stop();
    }

    @Override
    public void showTileLocation(TileLocation tileLocation) {

    }

    @Override
    public void showNoTiles() {
        tileIconView.setRingColor(R.color.tile_view_base_green);
        tileIconView.stopPulse();
    }

    @Override
    public void showNetworkError() {
        NodeCardViewHelper.showNetworkError(this);
    }

    @Override
    public void showLocationUnavailable() {
        // Shows the find button in its default look; close reuses the same button with a done
        // background, white text and ringing, so each of these two methods sets background, text
        // and colour together.
        tvAddress.setVisibility(View.GONE);
        btnFind.setVisibility(View.VISIBLE);
        btnFind.setBackgroundResource(R.drawable.find_button_background);
        btnFind.setText(R.string.find);
        btnFind.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.find_button_text_color));
    }

    @Override
    public void showLoading() {
        tileIconView.setSolidColor(R.color.tile_view_base_green);
        tileIconView.stopPulse();
    }

    @Override
    public void showToast(String message) {
        // The context is read once and captured, so the failure callback checks and uses that same
        // context rather than reading it again later.
        Context context = itemView.getContext();
        // The message is passed as the first argument, together with a fixed ReplacementsDcsData
        // of source tags; success runs onBatteryReplaced and failure runs the lambda below.
        replacementsLauncher.startBatteryReplacement(message, itemView.getContext(),
                new ReplacementsDcsData("list_screen", "", "home_battery_icon"),
                this::onBatteryReplaced,
                e -> {
                    // With no context, neither the dialog nor the toast is shown; a sharee error
                    // opens its own dialog, and any other error shows a long toast with the
                    // internet_down text.
                    if (context != null) {
                        if (e instanceof ShareeNotAllowedToReplaceBattery) {
                            replacementsLauncher.showShareeNotAllowedDialog(context);
                        } else {
                            Toast.makeText(context, context.getString(R.string.internet_down), Toast.LENGTH_LONG).show();
                        }
                    }
                    // The launcher's callbacks are Kotlin function types returning Unit, so the
                    // Java lambda must return Unit.INSTANCE.
                    return Unit.INSTANCE;
                });
    }

    /**
     * Success callback passed by method reference; it only tells the presenter the replacement
     * finished.
     */
    private Unit onBatteryReplaced() {
        presenter.onReplacementFinished();
        return Unit.INSTANCE;
    }

    @Override
    public void showFindMode() {
        tileIconView.setSolidColor(R.color.tile_view_base_green);
        tileIconView.stopPulse();
    }


    @Override
    public void showRetry() {
        ViewUtils.setVisible(true, menuView);
    }

    @Override
    public void showSuccess() {
        tileIconView.resetRing();
    }

    @Override
    public void showUpsell() {
        // Only reveals panicIcon; hideCards hides it again.
        ViewUtils.setVisible(true, panicIcon);
    }

    @Override
    public void hideUpsell() {
        // Progress look used after a find tap: onFindClick calls this right after notifying the
        // presenter, and showPromoCard later restores the address line.
        tvAddress.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        btnFind.setVisibility(View.GONE);
    }

    @Override
    public void showLocation(double latitude, double longitude) {
        LocationUtils.openInMaps(itemView.getContext(), latitude, longitude);
    }

    @Override
    public void showRingAnimation() {
        tileIconView.resetRing();
        tileIconView.stopPulse();
    }

    @Override
    public void hideCards() {
        ViewUtils.setVisible(false, panicIcon);
    }

    @Override
    public void showCardsOnboarding() {

    }

    @Override
    public void showRingDialog() {
        NodeCardViewHelper.showRingDialog(this);
    }

    @Override
    public void showRingPrompt() {
        setAddressRes(R.string.this_phone);
    }

    @Override
    public void showUpdateBanner() {
        setAddressRes(R.string.nearby);
    }

    @Override
    public void hideDialog() {

    }

    @Override
    public void showSearchHint() {
        NodeCardViewHelper.showSearchHint(this);
    }

    @Override
    public void showAddCardOptions() {
        NodeCardViewHelper.showAddCardOptions(this);
    }

    @Override
    public void showNodeLocation(Node node) {
        // Each of the node methods from here to showNodeRemovedMessage opens a different screen or
        // dialog for the given node, most with the source tag list_screen; each calls a method on
        // the node, so it must not be null.
        EditNodeActivity.start(itemView.getContext(), node.getId(), "list_screen");
    }

    @Override
    public void showNodeMap(Node node) {
        // Builds the reset dialog with the injected tilesDelegate and shows it at once.
        ResetTileDialogController.create(itemView.getContext(), tilesDelegate, node).show();
    }

    @Override
    public void showNodeDetails(Node node) {
        shareLaunchHelper.launchShare(itemView.getContext(), node, "list_screen");
    }

    @Override
    public void showNodeSettings(Node node) {
        HistoryActivity.start(node.getId(), itemView.getContext(), "list_screen");
    }

    @Override
    public void showNodeDeleted(Node node) {
        NodeSubscribersActivity.start(itemView.getContext(), node.getId(), "list_screen");
    }

    @Override
    public void showNodeRemovedMessage(Node node) {
        shareLaunchHelper.launchShareOptions(itemView.getContext(), node);
    }

    @Override
    public void setBadgeCount(Integer count) {
        NodeCardViewHelper.setBadgeCount(this, count);
    }

    @Override
    public void clearBadge() {
        NodeCardViewHelper.clearBadge(this);
    }

    @Override
    public void showNodeState(Node node, boolean isCurrentlyOffRegistry) {
        // Forwards the off-registry flag unchanged, together with the node id, to the PelteDor
        // launcher.
        pelteDorLauncher.launch(itemView.getContext(), node.getId(), isCurrentlyOffRegistry);
    }

    @Override
    public void hideRefresh() {
        // showStatusRes is empty here, so in this class nothing on screen changes; the lost card
        // overrides hideRefresh entirely.
        showStatusRes(R.string.now_seen_ago);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Not used in this viewholder
    }

    public void showStatusRes(int message) {

    }

    @Override
    public void setCardColor(int bannerVisibility, int locationNameTextColor, int message) {
    }

    /**
     * Static entry points used by the GeoTarget callbacks; each just forwards to the matching
     * final instance setter.
     */
    public static void setAddressTextStatic(BaseTileCardViewHolder vh, String text) {
        vh.setAddressText(text);
    }

    /**
     * Final, so no subclass can separate writing the address from stopping the status blink.
     */
    public final void setAddressText(String text) {
        tvAddress.setText(text);
        hideStatusText();
    }

    public static void setAddressResStatic(BaseTileCardViewHolder vh, int resId) {
        vh.setAddressRes(resId);
    }

    public final void setAddressRes(int resId) {
        tvAddress.setText(resId);
        hideStatusText();
    }

    /**
     * Cancelling leaves the alpha wherever the animation had reached, but the view is hidden, and
     * the next start of this two-value animator begins again at 1.0.
     */
    public void hideStatusText() {
        tvStatus.setVisibility(View.GONE);
        statusBlinkAnimator.cancel();
    }

    @Override
    public boolean isNodeVisible(Node node) {
        // Launches the left-behind flow for the node with fixed source tags and MainActivity's
        // fragment manager, and returns the launcher's boolean; the context must be a
        // MainActivity.
        return leftBehindLauncher.launch(itemView.getContext(), node.getId(), "list_screen", "list_screen", "smart_alerts", ((MainActivity) itemView.getContext()).getSupportFragmentManager());
    }

    /**
     * Example: alpha fades from 1.0 to 0.2 over 1000 ms, then REVERSE brings it back over the next
     * 1000 ms, so one blink takes 2 s and repeats until cancelled; the linear interpolator keeps
     * the fade rate even.
     */
    public final ObjectAnimator createBlinkAnimator() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(tvStatus, "alpha", 1.0f, 0.2f);
        animator.setDuration(1000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setInterpolator(new LinearInterpolator());

        return animator;
    }

    @Override
    public void loadImage(RequestCreator requestCreator) {
        tileIconView.setThumbnail(requestCreator);
    }

    @Override
    public GeoTarget getGeoTarget() {
        // A new callback is made on each call, and all three outcomes end in an address setter, so
        // every result also hides the status line; no address writes an empty string, while
        // failure writes the no-location text.
        return new GeoTarget() {
            @Override
            public void onFailure() {
                setAddressResStatic(BaseTileCardViewHolder.this, R.string.no_location_available);
            }

            @Override
            public void onAddressFound(Address address) {
                String formattedAddress = geoUtils.formatAddress(address);
                setAddressTextStatic(BaseTileCardViewHolder.this, formattedAddress);
            }

            @Override
            public void onNoAddress() {
                setAddressTextStatic(BaseTileCardViewHolder.this, "");
            }
        };
    }

    public Node getNode() {
        // NO_POSITION is what RecyclerView reports when the holder is not tied to an adapter item;
        // the null returned here makes every click handler return without acting.
        int adapterPosition = getAdapterPosition();
        if (adapterPosition == RecyclerView.NO_POSITION) return null;
        return presenter.getNodeAt(adapterPosition);
    }

    @OnClick
    public void onFindClick() {
        Node node = getNode();
        if (node != null) {
            // Order: the time-to-ring timer starts for the node id first, then the presenter is
            // told, and only then does the card switch to its progress look.
            timeToRingTracker.startTimer(node.getId(), "tile_list_screen");
            presenter.onNodeAdded(node);
            hideUpsell();
        }
    }

    @OnClick
    public void onCardClick(View view) {
        Node node = getNode();
        if (node != null)
            presenter.onNodeClicked(node);
    }

    @OnClick
    public void onMenuClick(View view) {
        Node node = getNode();
        if (node == null) return;
        // Stops early when the presenter gives no popup builder for this node; otherwise the menu
        // is built with the icon view's context.
        CardPopupBuilder popupBuilder = presenter.buildPopup(node);
        if (popupBuilder == null) return;
        AbstractPowerMenu powerMenu = popupBuilder.createPowerMenu(tileIconView.getContext());
        // Attaching the shared listener makes the presenter refresh through onTilesUpdated
        // whenever this menu closes.
        powerMenu.setOnDismissedListener(dismissListener);
        powerMenu.z(view);
    }

    /**
     * One listener shared by every menu this holder opens; each dismissal calls the presenter's
     * onTilesUpdated.
     */
    public OnDismissedListener dismissListener = new OnDismissedListener() {
        @Override
        public void onDismissed() {
            presenter.onTilesUpdated();
        }
    };

    @Override
    public void close() {
        // Turns the find button into a done button with white text and starts the ringing
        // animation; showPromoCard and showLocationUnavailable reset the button afterwards.
        tvAddress.setVisibility(View.GONE);
        btnFind.setVisibility(View.VISIBLE);
        btnFind.setBackgroundResource(R.drawable.done_button_background);
        btnFind.setText(R.string.done);
        btnFind.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        ringingAnimationHelper.start();
    }

    @Override
    public void dismissPopup() {

    }
}
