/*
 * Binds the home-screen tile card layout to a presenter and turns the presenter's view calls into
 * changes of visibility, text, colour and badges on that layout. create() inflates card_home_tile
 * and wraps it in a holder; the annotated fields are filled from that view. The three row layouts
 * forward clicks to the presenter with the holder's current node. Several overrides first call the
 * base implementation and then adjust tvLastSeen, which keeps the last-seen line consistent with
 * what the base class shows. Rows are cleared with INVISIBLE rather than GONE, so their space in
 * the card is kept.
 */
package com.garnoto.tile.homescreen.fragment.cards.tile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.garnoto.tile.R;
import com.garnoto.tile.utils.ViewUtils;
import com.garnoto.tile.views.BadgesView;

public class TileCardViewHolder extends BaseTileCardViewHolder {

    /**
     * Retile row. showRingAnimation shows it in red and dismissPopup in orange;
     * showPermissionPrompt makes it INVISIBLE.
     */
    @BindView(R.id.layout_replaceRetile)
    public View layoutRetile;
    @BindView(R.id.ivReplaceRetile)
    public ImageView ivRetile;
    @BindView(R.id.tvReplaceRetile)
    public TextView tvRetile;

    /**
     * Battery row. showNetworkError shows it red with the low-battery icon, showAddCardOptions
     * shows it orange with the mid-battery icon, and clearBadge makes it INVISIBLE.
     */
    @BindView(R.id.layoutBatteryReplacement)
    public View layoutBatteryReplacement;
    @BindView(R.id.ivBatteryReplace)
    public ImageView ivBatteryReplace;
    @BindView(R.id.tvBatteryReplace)
    public TextView tvBatteryReplace;

    /**
     * Earbud row. setBadgeCount shows it with formatted text, and showSearchHint makes it
     * INVISIBLE.
     */
    @BindView(R.id.layoutEarbudActivate)
    public View layoutEarbudActivated;
    @BindView(R.id.ivEarbudActivate)
    public ImageView ivEarbudActivated;
    @BindView(R.id.tvEarbudActivate)
    public TextView tvEarbudActivated;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.badgeContainer)
    public BadgesView badgeView;
    @BindView(R.id.tvLastSeen)
    public TextView tvLastSeen;
    /**
     * Shimmer placeholder. showRingDialog shows it while the address and last-seen lines are
     * hidden, and showProgress removes it again.
     */
    @BindView(R.id.loadingPlaceholder)
    public ShimmerFrameLayout loadingPlaceholder;

    public TileCardViewHolder(View itemView, NodeCardMvp$Presenter presenter) {
        super(itemView, presenter);
    }

    public static TileCardViewHolder create(ViewGroup parent, NodeCardMvp$Presenter presenter) {
        // Passing parent with attachToRoot false gives the view layout params from parent but
        // leaves attaching it to the caller.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.card_home_tile, parent, false);
        return new TileCardViewHolder(view, presenter);
    }

    @Override
    public void showRingDialog() {
        // Paired with showProgress, which reverses each of these three steps.
        tileIconView.showLoading();
        ViewUtils.setVisible(false, tvAddress, tvLastSeen);
        loadingPlaceholder.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStatusRes(int stringRes) {
        // Set and shown before hideStatusText is called, so the base status handling runs with the
        // new last-seen text already in place.
        tvLastSeen.setText(stringRes);
        tvLastSeen.setVisibility(View.VISIBLE);
        hideStatusText();
    }

    @Override
    public void applySubtitle(String text) {
        tvLastSeen.setText(text);
        tvLastSeen.setVisibility(View.VISIBLE);
        hideStatusText();
    }

    @Override
    public void showNetworkError() {
        layoutBatteryReplacement.setVisibility(View.VISIBLE);
        tvBatteryReplace.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.renewal_red));
        ivBatteryReplace.setImageResource(R.drawable.ic_home_urb_low_battery);
    }

    @Override
    public void clearBadge() {
        layoutBatteryReplacement.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showStatusMessage(int stringRes) {
        // The base class updates its own views first. The last-seen line is then set to GONE so it
        // takes no space next to the status message.
        super.showStatusMessage(stringRes);
        tvLastSeen.setVisibility(View.GONE);
    }

    @Override
    public void hideUpsell() {
        super.hideUpsell();
        tvLastSeen.setVisibility(View.GONE);
    }

    @Override
    public void showRingPrompt() {
        super.showRingPrompt();
        tvLastSeen.setVisibility(View.GONE);
    }

    @Override
    public void setRefreshing(boolean isRefreshEnabled) {
        // Both branches add a badge with the same label; the flag chooses only the icon.
        if (isRefreshEnabled) {
            badgeView.addBadge(R.drawable.ic_cancelled, R.string.obj_details_lir_protected_unknown);
        } else {
            badgeView.addBadge(R.drawable.ic_icon_protect_home, R.string.obj_details_lir_protected_unknown);
        }
    }

    @Override
    public void hideDialog() {
        badgeView.clearBadges();
    }

    @Override
    public void showAddCardOptions() {
        layoutBatteryReplacement.setVisibility(View.VISIBLE);
        tvBatteryReplace.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.renewal_orange));
        ivBatteryReplace.setImageResource(R.drawable.ic_home_mid_battery);
    }

    @Override
    public void showSearchHint() {
        layoutEarbudActivated.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showPermissionPrompt() {
        layoutRetile.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showNoPermission() {
        badgeView.addBadge(2131165327, R.string.badge_smart_alerts);
    }

    @Override
    public void showCardsOnboarding() {
        badgeView.addBadge(2131165326, R.string.badge_shared);
    }

    @Override
    public void setBadgeCount(Integer badgeCount) {
        // badgeCount is used as a string resource id, not as a number. It is auto-unboxed, so a
        // null value throws. The looked-up text is then inserted into the miss_activate format
        // string.
        String count = itemView.getContext().getString(badgeCount);
        layoutEarbudActivated.setVisibility(View.VISIBLE);
        tvEarbudActivated.setText(itemView.getContext().getString(R.string.miss_activate, count));
    }

    @Override
    public void showPromoCard() {
        super.showPromoCard();
        // Unlike the other overrides that follow a base call, this one makes the last-seen line
        // visible.
        tvLastSeen.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.layout_replaceRetile})
    @Optional
    public void onReTileClick() {
        // Each row click passes whatever getNode() returns at click time, so the node always
        // matches the holder's current binding.
        presenter.onNodeShown(getNode());
    }

    @OnClick({R.id.layoutBatteryReplacement})
    @Optional
    public void onBatteryStatusClick() {
        presenter.onNodeDetailsClicked(getNode());
    }

    @OnClick({R.id.layoutEarbudActivate})
    @Optional
    public void onEarbudActivatedClick() {
        presenter.onNodeFindClicked(getNode());
    }

    @Override
    public void showRingAnimation() {
        layoutRetile.setVisibility(View.VISIBLE);
        tvRetile.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.renewal_red));
        // The text colour and the icon tint use the same colour, so the row changes as one unit.
        ViewUtils.tintImage(ivRetile, R.color.renewal_red);
    }

    @Override
    public void dismissPopup() {
        layoutRetile.setVisibility(View.VISIBLE);
        tvRetile.setTextColor(ViewUtils.getColor(itemView.getContext(), R.color.renewal_orange));
        ViewUtils.tintImage(ivRetile, R.color.renewal_orange);
    }

    @Override
    public void showProgress() {
        // Reverses showRingDialog: both text lines come back, and the placeholder is set to GONE.
        ViewUtils.setVisible(true, tvAddress, tvLastSeen);
        loadingPlaceholder.setVisibility(View.GONE);
        loadingPlaceholder.c();
    }

    @Override
    public void showLocationUnavailable() {
        super.showLocationUnavailable();
        tvLastSeen.setVisibility(View.GONE);
    }

    @Override
    public void close() {
        super.close();
        tvLastSeen.setVisibility(View.GONE);
    }
}
