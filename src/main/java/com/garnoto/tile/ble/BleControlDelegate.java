/*
 * Deprecated BLE control contract that adds ringing, modes, signal restarts, activation,
 * provisioning, TOA transfers and alert settings to the core commands. The methods before the
 * block comment are requests that callers make; the methods after it report GATT events back. The
 * interface fixes no threads: in BleControlManager some of these run at once, and most are queued.
 */
package com.garnoto.tile.ble;

import com.pelsaza.toa.ToaAlertDelegate;
import com.pelsaza.toa.ToaSupportedFeature;

@Deprecated
public interface BleControlDelegate extends BleControlCommandsDelegate {

    void startToaTransfer(ToaAlertDelegate.ToaTransferType transferType, String tileId, String ringDurationInSeconds);
    void increaseSignal(String address, boolean increase100Percent);
    void boostSignal(String address, boolean increase100Percent);
    /**
     * operationMode comes before the Tile uuid here; BleControlManager reverses the two when it
     * builds its task.
     */
    void setMode(int operationMode, String tileUuid);
    void ringTileAsync(String tileUuid);
    void setSignalBoost(boolean isSignalBoostEnabled);
    void enableDefaultMode();
    void setBleActive(boolean active);
    void activateTile(String id, String serialNumber, boolean destroyGattAndRetryHarder);
    void sendTileCommand(String tileUuid, String command);
    void setScanMode(String address, boolean isBatteryPowered);
    void disconnect(String tileUuid);
    void cancelConnect(String tileUuid);
    void stopRinging(String tileUuid);
    void disassociateTile(String address);
    void unpairTile(String address);
    void forgetTile(String tileUuid);
    void setFeatureEnabled(String tileUuid, ToaSupportedFeature feature, boolean enabled);
    void sendToaDistance(String tileId, ToaAlertDelegate.ToaTransferType transferType, float distance);
    /**
     * Takes the same parameters as startToaTransfer; the implementation tells the two apart only
     * by which ToaAlertTask constructor it calls.
     */
    void startToaAlert(ToaAlertDelegate.ToaTransferType transferType, String tileId, String ringDurationInSeconds);
    void reportEvent(long timeMillis, String address, String tileId, String firmwareVersion);
    void sendAlertParams(String tileUuid, String ringDuration, String ringVolume, String soundId, String soundName, String partnerId, boolean enableDisconnectAlert);
    void sendProvisioningData(String address, byte[] rootKeySeed, byte[] keySubset, byte[] ivSubset, String version, String fitnessRestValue, String raSerialNumber, String userToken);
    /**
     * In BleControlManager this returns the activation flag that setBleActive stores.
     */
    boolean isActivated();
    void connectGatt(String address, String tileId, boolean isPrimaryDevice);
    /**
     * The mapping is filled here and read when a restart is requested for an address; an unmapped
     * address gives a null uuid.
     */
    void mapTileAddress(String address, String uuid);
    void disconnectAllTiles();

    /*
     * Callbacks from the GATT callbacks (ble/gatt/TileBleGattCallback), as they call them.
     */
    void onTileSeen(String address, String tileId, boolean requiresAuth);
    void onGattConnected();
    void onConnectFailed(String connectionInfo);
    void onGattError(String address, String connectionInfo);
    void onDisconnectBeforeReady(String address, String connectionInfo);
    void onTileReady(long timeMillis, String address, String tileId, String firmwareVersion);
    void onTileDisassociated(String tileId);
    /**
     * songNumber is a short and is passed on unchanged to the tiles delegate.
     */
    void onSongMapRead(short songNumber, String tileId);
    void onSongPlayFailed(String tileId);
    void onToaTransferFailed(ToaAlertDelegate.ToaTransferType transferType, String tileId, String message);
    void onToaTransferProgress(String tileId, ToaAlertDelegate.ToaTransferType transferType, float progress);
    void onToaTransferComplete(ToaAlertDelegate.ToaTransferType transferType, String tileId, String fileName);
}
