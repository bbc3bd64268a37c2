/*
 * Shows a banner with yes and no buttons. setUp inflates the layout into this view and binds the
 * two click handlers. Either answer reports a boolean to the delegate, hides the banner with GONE
 * so it takes no space, and sends an analytics event naming the answer. The pause, resume and
 * destroy hooks do nothing, so the banner holds no resources that need releasing.
 */
package com.garnoto.tile.smartviews;

import android.content.Context;
import android.view.LayoutInflater;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnoto.tile.R;
import com.garnoto.tile.managers.TilesBannerManager;
import com.garnoto.tile.responsibilities.GiftRecipientBannerDelegate;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.utils.TileBundle;

public class GiftRecipientBannerSmartView extends BannerFrameLayout {

    public static final String TAG = GiftRecipientBannerSmartView.class.getName();

    public GiftRecipientBannerDelegate delegate;

    public GiftRecipientBannerSmartView(Context context, GiftRecipientBannerDelegate delegate) {
        super(context, null, 0);
        resetFadeOnTouch();
        // The delegate is needed only when a button is clicked, which happens after setUp has
        // bound the handlers.
        this.delegate = delegate;
    }

    @Override
    public void setUp() {
        LayoutInflater.from(getContext()).inflate(R.layout.banner_gift_recipient, this);
        // Binding must follow the inflate, because it looks up btn_yes and btn_no among this
        // view's children. It fails if either is absent.
        ButterKnife.bind(this, this);
    }

    @Override
    public String getBannerTag() {
        return TAG;
    }

    @Override
    public void onPauseBanner() {}

    @Override
    public void onResumeBanner() {}

    @Override
    public void onDestroyBanner() {}

    @Override
    public TilesBannerManager.BannerType getBannerType() {
        return TilesBannerManager.BannerType.GIFT_RECIPIENT;
    }

    @OnClick(R.id.btn_yes)
    public void onYesClick() {
        // Yes passes true to the delegate and no passes false. Both then hide the banner the same
        // way.
        delegate.setGiftRecipientBannerVisible(true);
        setVisibility(GONE);
        trackAction("yes");
    }

    @OnClick(R.id.btn_no)
    public void onNoClick() {
        delegate.setGiftRecipientBannerVisible(false);
        setVisibility(GONE);
        trackAction("no");
    }

    /**
     * Only the action varies ("yes" or "no"). The event name, category, name and type fields are
     * fixed, so every answer is recorded under the same banner identity.
     */
    public final void trackAction(String action) {
        DcsEvent dcsEvent = Dcs.INSTANCE.createEvent("DID_TAKE_ACTION_BANNER", "UserAction", "B", new TileBundle());
        dcsEvent.put("name", "receive_as_gift");
        dcsEvent.put("type", "gift");
        dcsEvent.put("action", action);
        dcsEvent.send();
    }
}
