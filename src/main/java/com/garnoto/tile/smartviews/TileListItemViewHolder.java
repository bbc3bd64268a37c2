/*
 * Binds one Tile to a list row: a status ring, name, location, status texts, image, last-seen
 * time, renewal icon and car-wallet reset control. bindTile is the main entry point and sets the
 * row from the tile's current flags. bindConnectionState, bindRenewalIcon and bindCarWalletReset
 * are separate public entry points that touch some of the same views (locationText, overlayView,
 * brokenCircle), so the last call to run decides their state. The row's tooltip is driven by a
 * TileListItemPresenter: the holder forwards binds and tooltip clicks to it, and the presenter
 * calls showTip or hideTip back through the TileListItemView interface.
 */
package com.garnoto.tile.smartviews;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.RequestCreator;
import com.garnoto.tile.R;
import com.garnoto.tile.TileApplication;
import com.garnoto.tile.adapters.TilesListAdapter;
import com.garnoto.tile.logs.MasterLog;
import com.garnoto.tile.managers.LastPlaceSeenTipManager;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.mvpviews.TileListItemView;
import com.garnoto.tile.presenters.TileListItemPresenter;
import com.garnoto.tile.repositories.LastPlaceSeenTipRepository;
import com.garnoto.tile.responsibilities.DateProvider;
import com.garnoto.tile.responsibilities.DefaultAssetDelegate;
import com.garnoto.tile.responsibilities.GeoDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.utils.BleUtils;
import com.garnoto.tile.utils.GeneralUtils;
import com.garnoto.tile.utils.PicassoDiskBacked;
import com.garnoto.tile.utils.TileUtils;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.BrokenCircleView;
import com.garnoto.tile.views.ColoredCircleFrameView;
import com.garnoto.tile.views.ToolTipView;

import de.hdodenhof.circleimageview.CircleImageView;

public class TileListItemViewHolder implements TileListItemView,
        ToolTipView.TooltipListener {

    private static final String TAG = TileListItemViewHolder.class.getSimpleName();

    private Context context;
    private TextView nameText;
    private TextView statusText;
    private TextView statusSubText;
    private CircleImageView tileImage;
    private TextView locationText;
    private ColoredCircleFrameView statusCircle;
    private BrokenCircleView brokenCircle;
    private TextView lastSeenText;
    private ImageView renewIcon;
    private View resetButton;
    private View overlayView;
    private ToolTipView tooltipView;

    private final PersistenceDelegate persistenceDelegate;
    private final DateProvider dateProvider;
    private final GeoDelegate geoDelegate;
    private final DefaultAssetDelegate assetDelegate;
    /**
     * Created in the constructor with this holder as its view, so one presenter serves every tile
     * this holder is bound to.
     */
    private TileListItemPresenter presenter;

    public TileListItemViewHolder(Context context, View view,
                                  PersistenceDelegate persistenceDelegate,
                                  GeoDelegate geoDelegate, DateProvider dateProvider,
                                  DefaultAssetDelegate assetDelegate,
                                  LastPlaceSeenTipManager lastPlaceSeenTipManager,
                                  LastPlaceSeenTipRepository lastPlaceSeenTipRepository) {
        this.context = context;
        nameText = (TextView) view.findViewById(R.id.tvTitle);
        statusText = (TextView) view.findViewById(R.id.status);
        statusSubText = (TextView) view.findViewById(R.id.status_sub_text);
        tileImage = (CircleImageView) view.findViewById(R.id.imgItemTile);
        locationText = (TextView) view.findViewById(R.id.tvLocation);
        statusCircle = (ColoredCircleFrameView) view.findViewById(R.id.status_circle);
        brokenCircle = (BrokenCircleView) view.findViewById(R.id.broken_circle);
        lastSeenText = (TextView) view.findViewById(R.id.tvLastSeen);
        renewIcon = (ImageView) view.findViewById(R.id.renew_ring);
        resetButton = view.findViewById(R.id.cw_reset_button);
        overlayView = view.findViewById(R.id.adapter_overlay_id);
        tooltipView = (ToolTipView) view.findViewById(R.id.tip_view_id);

        this.persistenceDelegate = persistenceDelegate;
        this.dateProvider = dateProvider;
        this.geoDelegate = geoDelegate;
        this.assetDelegate = assetDelegate;

        // The holder is the tooltip's listener, so CTA and dismiss clicks arrive at onCtaClicked
        // and onDismissClicked below.
        tooltipView.setTooltipListener(this);
        tooltipView.setCtaText(context.getString(R.string.view_ring));
        tooltipView.setDescriptionText(context.getString(R.string.ring_tile_if_you_can_t_find_it));

        this.presenter = new TileListItemPresenter(this, lastPlaceSeenTipManager, lastPlaceSeenTipRepository);
    }

    /**
     * The first matching case sets the ring, in this order: alert, connected, seen in the last 30
     * s, lost, otherwise disconnected. For example, a tile that is both connected and lost shows
     * the solid connected circle. A tile that is not connected but was seen 10 s ago shows the
     * dotted broken circle in the connected colour, even if it is lost.
     */
    public void bindTile(Tile tile) {
        boolean connected = tile.isConnected();
        // The 30000 ms window is measured against dateProvider's clock, not the system clock that
        // bindConnectionState uses.
        boolean seen = tile.isSeenWithin(dateProvider.getCurrentTime(), 30000L);
        boolean lost = tile.isLost();
        boolean alert = tile.isAlertState();
        MasterLog.debug(TAG,"UUID: "+tile.getUuid()+" Connected: "+connected+" Seen: "+seen+" Lost: "+lost);
        // Alert reuses the solid circle with the disconnected colour, the same look that
        // showDisconnectedStatus gives.
        if(alert) {
            statusCircle.setVisibility(View.VISIBLE);
            brokenCircle.setVisibility(View.INVISIBLE);
            statusCircle.setColor(ViewUtils.getColor(context, R.color.color_disconnected));
        } else if(connected) {
            showConnectedStatus();
        } else if(seen) {
            statusCircle.setVisibility(View.INVISIBLE);
            brokenCircle.setVisibility(View.VISIBLE);
            brokenCircle.setNonSegmentColor(ViewUtils.getColor(context, R.color.color_connected));
            brokenCircle.setNonSegmentDotted(true);
            brokenCircle.setAreSegmentsEnabled(false);
        } else if(lost) {
            // Lost shows the solid two-colour segmented ring; bindConnectionState may later spin
            // this same view.
            statusCircle.setVisibility(View.INVISIBLE);
            brokenCircle.setVisibility(View.VISIBLE);
            brokenCircle.setNonSegmentDotted(false);
            brokenCircle.setAreSegmentsEnabled(true);
            brokenCircle.setSegmentColors(ViewUtils.getColor(context, R.color.darkish_gray),ViewUtils.getColor(context, R.color.lightish_gray));
        }  else {
            showDisconnectedStatus();
        }
        nameText.setText(tile.getName());
        // Set before bindStatusText, which may hide locationText in the alert or expired case.
        String locationString = TileUtils.getLocationText(tile, dateProvider);
        locationText.setText(locationString);
        bindStatusText(tile);
        bindImage(tile);
        bindLastSeen(tile);

        // Tip is hidden by default
        tooltipView.setVisibility(View.GONE);
        // The tip is hidden before presenter.onBind, so for each bound tile the presenter decides
        // afresh whether to call showTip, and the previous tile's tip does not carry over.
        presenter.onBind(tile);
    }

    /**
     * When the tile shows renewal status and is in alert or expired state, the texts come from
     * fixed strings and alert wins over expired for the sub text; otherwise ViewUtils fills both
     * texts from the display setting, geo data and current time.
     */
    private void bindStatusText(Tile tile) {
        if(tile.showsRenewalStatus() && (tile.isAlertState() || tile.isExpired())) {
            statusSubText.setText(tile.isAlertState()
                    ? R.string.at_least_half_percent_more_active_tiles : R.string.tile_bird_replace_batt_soon);
            // Nothing in bindTile makes locationText visible again; bindRenewalIcon does that when
            // renewal is current.
            locationText.setVisibility(View.INVISIBLE);
            statusText.setText(R.string.alert);
        } else {
            ViewUtils.setStatusTexts(context, tile,
                    persistenceDelegate.getDisplaySetting(), geoDelegate,
                    dateProvider.getCurrentTime(), statusText, statusSubText);
        }
    }

    /**
     * An empty or null URL falls back to the default asset chosen by product, archetype and
     * variant codes. Either way, the image is resized to item_tile_image_width on both sides and
     * centre-cropped into the circle view.
     */
    private void bindImage(Tile tile) {
        RequestCreator creator;
        if(TextUtils.isEmpty(tile.getImageUrl())) {
            MasterLog.debug(TAG, "tile image was EMPTY");
            creator = assetDelegate.loadDefaultImage(tile.getProductCode(), tile.getArchetypeCode(),tile.getVariantCode());
        } else {
            MasterLog.debug(TAG, "tile image was NOT EMPTY url=" + tile.getImageUrl());
            creator = PicassoDiskBacked.load(context, tile.getImageUrl());
        }
        creator.resizeDimen(R.dimen.item_tile_image_width, R.dimen.item_tile_image_width)
                .centerCrop()
                .into(tileImage);
    }

    /**
     * The primary time wins over the secondary one; with neither, the text is removed from the
     * layout (GONE) rather than left blank.
     */
    private void bindLastSeen(Tile tile) {
        if (tile.hasPrimaryTime()) {
            lastSeenText.setVisibility(View.VISIBLE);
            String time = GeneralUtils.formatTime(tile.getPrimaryTime());
            lastSeenText.setText(time);
        } else if (tile.hasSecondaryTime()) {
            lastSeenText.setVisibility(View.VISIBLE);
            String time = GeneralUtils.formatTime(tile.getSecondaryTime());
            lastSeenText.setText(time);
        } else {
            lastSeenText.setVisibility(View.GONE);
        }
    }

    public void setOverlayVisibility(int visibility) {
        overlayView.setVisibility(visibility);
    }

    /**
     * Spins the broken circle unless the tile is connected, or is neither lost nor in range. Being
     * in range needs a sighting within 30 s by the system clock and a last BLE scan timestamp
     * below BleUtils' threshold. For example: a connected tile stops spinning; a lost, unconnected
     * tile spins whether or not it is in range; a tile that is not lost, in range and not
     * connected spins.
     */
    public void bindConnectionState(Tile tile, boolean showUi) {
        boolean getWithinRange = tile.isSeenWithin(System.currentTimeMillis(), 30000L);
        boolean shouldOverrideGetWithinRange = TileApplication.getBleManager().getLastScanTimestamp() < BleUtils.getScanTimeThreshold();
        boolean isInRange = getWithinRange && shouldOverrideGetWithinRange;
        if ((!tile.isLost() && !isInRange) || tile.isConnected()) {
            stopRotation(brokenCircle);
        } else {
            startRotation(brokenCircle);
        }
        // showUi overwrites whatever bindStatusText set with the alert and second-or-less texts.
        if (showUi) {
            statusText.setText(context.getResources().getString(R.string.alert));
            statusSubText.setText(R.string.second_or_less);
        }
    }

    /**
     * When renewal is current, the icon is hidden and locationText is shown again, undoing the
     * hide in bindStatusText. Otherwise the icon is shown, with recalled taking precedence over
     * expired; if neither applies, the icon keeps the image it already had. The click listener is
     * replaced on each non-current bind, so it carries the latest tile.
     */
    public void bindRenewalIcon(final Tile tile, final TilesListAdapter.OnRenewalIconClickListener onRenewalIconClickListener) {
        if (tile.isRenewalCurrent()) {
            renewIcon.setVisibility(View.GONE);
            locationText.setVisibility(View.VISIBLE);
        } else {
            renewIcon.setVisibility(View.VISIBLE);
            if (tile.isRecalled()) {
                renewIcon.setImageResource(R.drawable.ic_renew_recalled);
            } else if (tile.isExpired()) {
                renewIcon.setImageResource(R.drawable.ic_renew_expired);
            }
            renewIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRenewalIconClickListener.onRenewalIconClicked(tile);
                }
            });
        }
    }

    /**
     * Only the row whose UUID equals carWalletTileId shows the reset button, and that row's
     * overlay is hidden; every other row gets the overlay. tile.getUuid() must not be null, while
     * a null carWalletTileId simply matches no row.
     */
    public void bindCarWalletReset(Tile tile, String carWalletTileId, final TilesListAdapter.CarWalletTileResetter resetter) {
        if (tile.getUuid().equals(carWalletTileId)) {
            resetButton.setVisibility(View.VISIBLE);
            overlayView.setVisibility(View.GONE);
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's usual overlay state is restored before resetter.reset() runs.
                    resetButton.setVisibility(View.GONE);
                    overlayView.setVisibility(View.VISIBLE);
                    resetter.reset();
                }
            });
        } else {
            resetButton.setVisibility(View.GONE);
            overlayView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The running animator is kept in the view's tag, so calls made while it spins start nothing
     * new; one full 0–360° turn takes 5000 ms, at a linear rate, repeating forever. The tag of
     * brokenCircle is reserved for this animator, because this method and stopRotation both cast
     * it to ObjectAnimator.
     */
    private void startRotation(BrokenCircleView view) {
        ObjectAnimator animator = (ObjectAnimator)view.getTag();
        if (animator == null) {
            final ObjectAnimator ring_alert = ObjectAnimator.ofFloat(view, "rotation", 0, 360);
            ring_alert.setDuration(5000);
            ring_alert.setRepeatCount(ObjectAnimator.INFINITE);
            ring_alert.setRepeatMode(ObjectAnimator.RESTART);
            ring_alert.setInterpolator(new LinearInterpolator());
            view.setTag(ring_alert);
            ring_alert.start();
        }
    }

    /**
     * Snaps the ring back to 0° before cancelling and clears the tag, so a later startRotation
     * builds a fresh animator; does nothing when the ring is not spinning.
     */
    private void stopRotation(BrokenCircleView view) {
        ObjectAnimator ring_alert = (ObjectAnimator)view.getTag();
        if (ring_alert != null) {
            view.setRotation(0);
            ring_alert.cancel();
            view.setTag(null);
        }
    }

    public void showConnected() {
        showConnectedStatus();
    }

    private void showConnectedStatus() {
        statusCircle.setVisibility(View.VISIBLE);
        brokenCircle.setVisibility(View.INVISIBLE);
        statusCircle.setColor(ViewUtils.getColor(context, R.color.color_connected));
    }

    public void showDisconnectedStatus() {
        statusCircle.setVisibility(View.VISIBLE);
        brokenCircle.setVisibility(View.INVISIBLE);
        statusCircle.setColor(ViewUtils.getColor(context, R.color.color_disconnected));
     }

    @Override
    public void showTip() {
        tooltipView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTip() {
        tooltipView.dismiss();
    }

    /**
     * Resuming the row is reported to the presenter as a tip dismissal.
     */
    public void resume() {
        presenter.onTipDismissed();
    }

    public void hideOverlay() {
        overlayView.setVisibility(View.GONE);
    }

    @Override
    public void onCtaClicked() {
        presenter.onCtaClicked();
    }

    @Override
    public void onDismissClicked() {
        presenter.onDismissClicked();
    }
}
