/*
 * Stores car wallet settings in the PersistenceDelegate: enabled and active flags, a car tile id,
 * a wallet tile id and prompt state. Queries look tiles up through TilesDelegate and filter them
 * by the type strings "CAR" and "WALLET". The tile lists and the enabled, connected and in-wallet
 * checks are gated by a boolean tweak that defaults to false. While the tweak is off, those lists
 * are empty and those checks return false.
 */
package com.garnoto.tile.managers;

import android.text.TextUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.Tweak;
import com.garnoto.tile.models.Tile;
import com.garnoto.tile.responsibilities.CarWalletDelegate;
import com.garnoto.tile.responsibilities.PersistenceDelegate;
import com.garnoto.tile.responsibilities.TilesDelegate;

import java.util.ArrayList;
import java.util.List;

public class CarWalletManager implements CarWalletDelegate {

    public static final String TAG = CarWalletManager.class.getName();

    private PersistenceDelegate persistenceDelegate;
    private TilesDelegate tilesDelegate;
    /**
     * Remotely adjustable flag, read on each isTileInWallet call; defaults to false.
     */
    private Tweak<Boolean> smartAlertTweak = MixpanelAPI.booleanTweak("Car Wallet Smart Alert", false);

    public CarWalletManager(TilesDelegate tilesDelegate,
                            PersistenceDelegate persistenceDelegate) {
        this.tilesDelegate = tilesDelegate;
        this.persistenceDelegate = persistenceDelegate;
    }

    @Override
    public void setCarWalletEnabled(boolean isEnabled) {
        persistenceDelegate.setCarWalletEnabled(isEnabled);
    }

    @Override
    public boolean isCarWalletEnabled() {
        // Requires both the persisted flag and the tweak.
        return persistenceDelegate.isCarWalletEnabled() && isTileInWallet();
    }

    @Override
    public void setCarWalletActive(boolean isActive) {
        persistenceDelegate.setCarWalletActive(isActive);
    }

    @Override
    public boolean isCarWalletActive() {
        return persistenceDelegate.isCarWalletActive();
    }

    @Override
    public void addWalletDevice(String deviceId) {
        // Stores the id of the car tile; a later call replaces it.
        persistenceDelegate.setCarTileId(deviceId);
    }

    /**
     * Clears the stored car tile id only when it equals deviceId, so a call for a different device
     * leaves it in place.
     */
    public void clearCarTileIfMatches(String deviceId) {
        if (persistenceDelegate.getCarTileId().equals(deviceId)) {
            persistenceDelegate.setCarTileId("");
        }
    }

    @Override
    public void removeWalletDevice(String deviceId) {
        persistenceDelegate.setWalletTileId(deviceId);
    }

    public void clearWalletTileIfMatches(String deviceId) {
        if (persistenceDelegate.getWalletTileId().equals(deviceId)) {
            persistenceDelegate.setWalletTileId("");
        }
    }

    @Override
    public String getCarWalletName() {
        // Returns the stored car tile id, first clearing it to "" when no tile has that id or the
        // tile's type is not "CAR". For example, a stored id whose tile is now of type "WALLET" is
        // cleared and "" is returned.
        Tile carTile = tilesDelegate.getTileById(persistenceDelegate.getCarTileId());

        if (carTile == null || !"CAR".equals(carTile.getTileType())) {
            clearCarTileIfMatches(persistenceDelegate.getCarTileId());
        }
        return persistenceDelegate.getCarTileId();
    }

    @Override
    public String getCarWalletAddress() {
        // Same check for the wallet tile id against type "WALLET".
        Tile walletTile = tilesDelegate.getTileById(persistenceDelegate.getWalletTileId());

        if (walletTile == null || !"WALLET".equals(walletTile.getTileType())) {
            clearWalletTileIfMatches(persistenceDelegate.getWalletTileId());
        }

        return persistenceDelegate.getWalletTileId();
    }

    @Override
    public boolean isTileTracked(Tile tile) {
        return tile.isTracked();
    }

    @Override
    public final List<Tile> getCarWalletTiles() {
        // Empty when the tweak is off; otherwise every tile of type "CAR", in TilesDelegate order.
        List<Tile> carWalletTiles = new ArrayList<>();
        if (isTileInWallet()) {
            for (Tile tile : tilesDelegate.getTiles()) {
                if ("CAR".equals(tile.getTileType())) {
                    carWalletTiles.add(tile);
                }
            }
        }
        return carWalletTiles;
    }

    @Override
    public final List<Tile> getNearbyTiles() {
        // Collects tiles of type "WALLET" under the same tweak gate.
        List<Tile> carWalletTiles = new ArrayList<>();
        if (isTileInWallet()) {
            for (Tile tile : tilesDelegate.getTiles()) {
                if ("WALLET".equals(tile.getTileType())) {
                    carWalletTiles.add(tile);
                }
            }
        }
        return carWalletTiles;
    }

    @Override
    public boolean isDeviceInWallet(String deviceId) {
        // True only when the feature is enabled, the device is a known tile, and its linked tile
        // id is non-empty and equals the stored wallet tile id. For example, stored wallet id "w1"
        // with linked id "w1" gives true, while linked id "" gives false.
        if (!isCarWalletEnabled()) {
            return false;
        }

        boolean isTileIdPresent = tilesDelegate.hasTile(deviceId);
        if (isTileIdPresent) {
            String seenAddress = tilesDelegate.getLinkedTileId(deviceId);
            // getCarWalletAddress may clear a stale wallet id here, which makes the comparison
            // fail.
            return !TextUtils.isEmpty(seenAddress) && seenAddress.equals(getCarWalletAddress());
        }
        return false;
    }

    @Override
    public boolean isTileInWallet() {
        return smartAlertTweak.get();
    }

    @Override
    public boolean isWalletConnected() {
        return isTileInWallet() && persistenceDelegate.isCarWalletConnected();
    }

    private boolean hasCarAndWalletTiles() {
        return isTileInWallet()
                && !getCarWalletTiles().isEmpty()
                && !getNearbyTiles().isEmpty();
    }

    @Override
    public boolean isWalletTrashing() {
        // Returns true at most once. The first call that finds neither prompt flag set and both
        // car and wallet tiles present enables the feature and sets both flags, so later calls
        // take this first branch and return false. A set prompted flag also forces the checked
        // flag to true.
        if (persistenceDelegate.isCarWalletPrompted() || persistenceDelegate.isCarWalletPromptChecked()) {
            if (persistenceDelegate.isCarWalletPrompted()) {
                persistenceDelegate.setCarWalletPromptChecked(true);
            }
            return false;
        } else if (hasCarAndWalletTiles()) {
            persistenceDelegate.setCarWalletEnabled(true);
            persistenceDelegate.setCarWalletPrompted(true);
            persistenceDelegate.setCarWalletPromptChecked(true);
            return true;
        }
        return false;
    }

}
