/*
 * Contract for car wallet state: enabled and active flags, name and address, the wallet's tiles
 * and nearby tiles, and connection and trashing status. Devices are added, removed and checked by
 * device UUID.
 */
package com.garnoto.tile.responsibilities;

import com.garnoto.tile.models.Tile;

import java.util.List;

public interface CarWalletDelegate {

    boolean isCarWalletEnabled();
    boolean isCarWalletActive();
    String getCarWalletName();
    String getCarWalletAddress();
    List<Tile> getCarWalletTiles();
    List<Tile> getNearbyTiles();
    boolean isTileInWallet();
    boolean isWalletConnected();
    boolean isWalletTrashing();
    void setCarWalletEnabled(boolean enabled);
    void setCarWalletActive(boolean active);
    boolean isDeviceInWallet(String deviceUuid);
    void addWalletDevice(String deviceUuid);
    void removeWalletDevice(String deviceUuid);
    boolean isTileTracked(Tile tile);
}
