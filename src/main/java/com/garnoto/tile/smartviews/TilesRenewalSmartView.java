/*
 * Shows a renewal banner with two inner panels: the main message and a dismiss panel offering
 * one-day or thirty-day snoozes. The delegate decides visibility: isRenewalBannerShown controls
 * the whole banner, and shouldShowRenewalBanner picks the visible panel. The delegate attaches the
 * banner on resume and detaches it on pause. setUp must run before updateVisibility or showBanner,
 * since both use bound views. After onDestroyBanner the delegate is null, so no delegate-using
 * method may run.
 */
package com.garnoto.tile.smartviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.managers.TilesBannerManager;
import com.garnoto.tile.responsibilities.TileBannerController;
import com.garnoto.tile.responsibilities.TilesRenewalBannerDelegate;

public class TilesRenewalSmartView extends BannerFrameLayout implements TileBannerController {

    public static final String TAG = TilesRenewalSmartView.class.getName();

    public TilesRenewalBannerDelegate delegate;

    @BindView(R.id.linear_renewal_dismiss)
    public View viewRenewalDismiss;
    @BindView(R.id.relative_banner)
    public View viewRenewalMain;
    @BindView(R.id.txt_banner)
    public TextView renewalTextView;
    @BindView(R.id.txt_tile_count_number)
    public TextView numberOfExpiringTiles;

    public TilesRenewalSmartView(Context context, TilesRenewalBannerDelegate delegate) {
        super(context);

        this.delegate = delegate;
    }

    @Override
    public void setUp() {
        // The layout is inflated without attaching, which uses this view for layout params, and is
        // then added explicitly.
        View bannerView = LayoutInflater.from(getContext()).inflate(R.layout.renew_tiles_layout, this, false);
        addView(bannerView);
        // Binding runs after addView so the ids inside the inflated layout can be found.
        ButterKnife.bind(this, this);
    }

    @Override
    public void setBannerColor(int backgroundColor) {
        setBackgroundColor(backgroundColor);
    }

    @Override
    public void onDestroyBanner() {
        delegate = null;
    }

    @Override
    public void onPauseBanner() {
        // The banner is disabled before it is detached, so the delegate no longer counts it as
        // enabled.
        delegate.setRenewalBannerEnabled(false);
        delegate.detachRenewalBanner(this);
    }

    @Override
    public void onResumeBanner() {
        delegate.attachRenewalBanner(this);
        // Visibility is refreshed only after attaching, so the delegate's current state decides
        // what shows.
        updateVisibility();
    }

    /**
     * With no id, the handler is bound to the banner's root view, as its binding shows. A click
     * passes a fixed key to the delegate.
     */
    @OnClick
    public void launchRenewals() {
        delegate.setRenewalText("replace_tile_banner");
    }

    @OnClick(R.id.img_close_banner)
    public void showDismissRenewalUi() {
        // Sets the enabled flag to the opposite of the current shouldShowRenewalBanner result,
        // then redraws. For example, a true answer stores false.
        delegate.setRenewalBannerEnabled(!delegate.shouldShowRenewalBanner());
        updateVisibility();
    }

    @OnClick(R.id.btn_one_day)
    public void dismissRenewalsForOneDay() {
        // The order is record the snooze length, disable the banner, redraw, then detach. The
        // redraw runs while the delegate still holds this view.
        delegate.setRenewalDaysRemaining(1);
        delegate.setRenewalBannerEnabled(false);
        updateVisibility();
        delegate.detachRenewalBanner(this);
    }

    @OnClick(R.id.btn_thirty_days)
    public void dismissRenewalsForThirtyDays() {
        // Same sequence as the one-day snooze, with a length of 30.
        delegate.setRenewalDaysRemaining(30);
        delegate.setRenewalBannerEnabled(false);
        updateVisibility();
        delegate.detachRenewalBanner(this);
    }

    /**
     * When the banner is shown it becomes VISIBLE, and one panel is INVISIBLE rather than GONE so
     * both keep their layout space. dismissRenewalBanner runs on every pass where the banner is
     * shown. Otherwise the whole banner is GONE.
     */
    public final void updateVisibility() {
        if (delegate.isRenewalBannerShown()) {
            setVisibility(View.VISIBLE);
            if (delegate.shouldShowRenewalBanner()) {
                viewRenewalDismiss.setVisibility(View.VISIBLE);
                viewRenewalMain.setVisibility(View.INVISIBLE);
            } else {
                viewRenewalDismiss.setVisibility(View.INVISIBLE);
                viewRenewalMain.setVisibility(View.VISIBLE);
            }
            delegate.dismissRenewalBanner();
        } else {
            setVisibility(View.GONE);
        }
    }

    @Override
    public String getBannerTag() {
        return TAG;
    }

    @Override
    public TilesBannerManager.BannerType getBannerType() {
        return TilesBannerManager.BannerType.RENEWALS;
    }

    @Override
    public void showBanner(String text, Integer numberOfRenewals) {
        // The count label is updated only while it is bound. For example, 3 becomes "3", and a
        // null count would display "null".
        if (numberOfExpiringTiles != null) {
            numberOfExpiringTiles.setVisibility(VISIBLE);
            numberOfExpiringTiles.setText(String.valueOf(numberOfRenewals));
        }
        renewalTextView.setText(text);
    }
}
