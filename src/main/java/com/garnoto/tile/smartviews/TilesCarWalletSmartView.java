/*
 * Banner that shows car-wallet text from a CarWalletBannerDelegate on a connected-colour
 * background. The banner framework drives it through TileBannerController. onResume refreshes the
 * text and colour and shows the banner if the delegate reports it as showing. The close icon tells
 * the delegate and hides the view, and a click on the banner asks the delegate to show it.
 */
package com.garnoto.tile.smartviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import com.garnoto.tile.R;
import com.garnoto.tile.managers.TilesBannerManager;
import com.garnoto.tile.responsibilities.CarWalletBannerDelegate;
import com.garnoto.tile.responsibilities.TileBannerController;

public class TilesCarWalletSmartView extends BannerFrameLayout implements TileBannerController {

    public static final String TAG = TilesCarWalletSmartView.class.getName();
    RelativeLayout relativeBanner;
    TextView bannerText;
    ImageView closeImage;

    private CarWalletBannerDelegate bannerDelegate;

    public TilesCarWalletSmartView(Context context, CarWalletBannerDelegate carWalletBannerDelegate) {
        super(context);
        this.bannerDelegate = carWalletBannerDelegate;
    }

    @Override
    protected void inflateView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false and then added by hand before injection, so the ids are
        // already under this view when the injector searches it.
        View rootView = inflater.inflate(R.layout.banner_tiles_car_wallet, this, false);
        addView(rootView);
        new TilesCarWalletSmartView$$ViewInjector<TilesCarWalletSmartView>().inject(this, this);
    }

    @Override
    public String getBannerTag() {
        return TAG;
    }

    /**
     * This only ever makes the banner visible; when the delegate reports that it is not showing,
     * the current visibility is left as it is.
     */
    private void updateBanner() {
        setBannerString(bannerDelegate.getBannerText());
        setBannerColor(getResources().getColor(R.color.color_connected));

        if (bannerDelegate.isShowing()) {
            setVisibility(VISIBLE);
        }
    }

    public void onCloseClicked() {
        bannerDelegate.hideBanner();
        setVisibility(GONE);
    }

    public void onBannerClick() {
        bannerDelegate.showBanner();
    }

    @Override
    public TilesBannerManager.BannerType getBannerType() {
        return TilesBannerManager.BannerType.CAR_WALLET;
    }

    @Override
    public void onResume() {
        updateBanner();
    }

    @Override
    public void onPause() {
        // Nothing to unbind
    }

    /**
     * After this, onResume and the click handlers have no delegate to call, so they must not run
     * once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        bannerDelegate = null;
    }

    @Override
    public void onHidden() {
    }

    @Override
    public void setBannerString(String s) {
        bannerText.setText(s);
    }

    /**
     * Colours the whole frame, not relativeBanner.
     */
    @Override
    public void setBannerColor(int i) {
        setBackgroundColor(i);
    }

}
