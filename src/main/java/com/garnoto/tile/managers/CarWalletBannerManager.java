/*
 * Drives the car/wallet banner: decides whether it should appear, picks its text and handles a
 * click by logging it and opening car wallet setup. Tile data and connection state come from the
 * CarWalletDelegate taken from the MainActivityDelegate once at construction. Two flags, set by
 * setBannerVisible and setBannerEnabled, widen when the banner shows and choose its text.
 */
package com.garnoto.tile.managers;

import android.content.Context;

import com.garnoto.tile.responsibilities.CarWalletBannerDelegate;
import com.garnoto.tile.responsibilities.CarWalletDelegate;
import com.garnoto.tile.responsibilities.MainActivityDelegate;
import com.garnoto.tile.responsibilities.TileBannerController;
import com.garnoto.tile.responsibilities.TilesBannerDelegate;

import java.util.ArrayList;
import java.util.List;

public class CarWalletBannerManager implements CarWalletBannerDelegate {

    public static final String TAG = CarWalletManager.class.getName();

    private Context context;
    private CarWalletDelegate carWalletDelegate;
    private MainActivityDelegate mainActivityDelegate;
    private TilesBannerDelegate tilesBannerDelegate;
    private List<TileBannerController> tileBannerControllers;

    private boolean walletBannerShown;
    private boolean carBannerShown;

    public CarWalletBannerManager(Context context,
                                  MainActivityDelegate mainActivityDelegate,
                                  TilesBannerDelegate tilesBannerDelegate) {
        this.context = context;
        // Captured once; later changes to the activity delegate's car wallet delegate are not seen
        // here.
        this.carWalletDelegate = mainActivityDelegate.getCarWalletDelegate();
        this.mainActivityDelegate = mainActivityDelegate;
        this.tilesBannerDelegate = tilesBannerDelegate;
        this.tileBannerControllers = new ArrayList<>();
    }

    /**
     * Requires a connected wallet; then any car-type tile, wallet-type tile or set flag is enough.
     * For example, with no tiles but setBannerEnabled(true) earlier, it still shows when
     * connected.
     */
    public boolean shouldShowBanner() {
        boolean hasNearbyTiles = !carWalletDelegate.getNearbyTiles().isEmpty();
        boolean hasCarWalletTiles = !carWalletDelegate.getCarWalletTiles().isEmpty();
        return (hasNearbyTiles || hasCarWalletTiles || carBannerShown || walletBannerShown)
                && carWalletDelegate.isWalletConnected();
    }

    @Override
    public boolean isShowing() {
        return tilesBannerDelegate.isShowingBanner(TilesBannerManager.BannerType.CAR_WALLET);
    }

    @Override
    public void hideBanner() {
        // Hiding goes through the banner host and leaves both flags unchanged.
        mainActivityDelegate.getBannerHost().setCarWalletBannerShown(false);
    }

    @Override
    public void showBanner() {
        boolean hasCarWalletTiles = !carWalletDelegate.getCarWalletTiles().isEmpty();
        boolean hasNearbyTiles = !carWalletDelegate.getNearbyTiles().isEmpty();

        mainActivityDelegate.getCarWalletTracker().logCarWalletBanner(hasCarWalletTiles, hasNearbyTiles);
        // Passes the stored car and wallet tile ids, which those getters may first clear to empty.
        mainActivityDelegate.getCarWalletNavigator().showCarWalletSetup(carWalletDelegate.getCarWalletName(),
                carWalletDelegate.getCarWalletAddress(),
                hasCarWalletTiles,
                hasNearbyTiles);
        mainActivityDelegate.onCarWalletBannerClicked();
    }

    @Override
    public void setBannerVisible(boolean visible) {
        this.carBannerShown = visible;
    }

    @Override
    public void setBannerEnabled(boolean value) {
        this.walletBannerShown = value;
    }

    @Override
    public String getBannerText() {
        // walletBannerShown takes precedence over carBannerShown; with neither set, the third
        // string resource is used.
        if (walletBannerShown) {
            return context.getResources().getString(2131230878);
        } else {
            if (carBannerShown) {
                return context.getResources().getString(2131231176);
            }
            return context.getResources().getString(2131231175);
        }
    }

}
