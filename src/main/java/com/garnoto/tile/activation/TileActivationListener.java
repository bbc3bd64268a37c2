package com.garnoto.tile.activation;

/**
 * Hears the activation of a new Tile from TilesManager: connection, authentication, the result
 * and the disconnect. A listener overrides only the steps it acts on.
 */
public interface TileActivationListener {

    void onActivationSuccess(String tileId, String tileType);

    void onTileDisconnected(boolean m2mConnected);

    void onAuthPending();

    void onAuthenticated();

    void onActivationNetworkError();

    void onConnectionStarted();

    default void onActivationStarted() {
    }

    default void onActivationTileConnected(String macAddress, String hardwareVersion, String tileId, String model,
            String appVersion, String firmwareVersion) {
    }

    default void onActivationFailed() {
    }

    default void sendTileInfoToServer(String macAddress, String clientUuid, String tileUuid, String hardwareVersion,
            String modelNumber, String firmwareVersion) {
    }
}
