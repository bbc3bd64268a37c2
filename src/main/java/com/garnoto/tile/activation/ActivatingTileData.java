/*
 * Six strings about one Tile are set once by the constructor and read back through plain getters.
 * Nothing changes them afterwards and nothing checks them, so a null passed in comes back as null.
 */
package com.garnoto.tile.activation;

/**
 * What the app learns about a Tile while activating it; kept for the activation's analytics.
 */
public class ActivatingTileData {

    private final String macAddress;
    private final String clientUuid;
    private final String tileUuid;
    private final String firmwareVersion;
    private final String modelNumber;
    private final String hardwareVersion;

    /**
     * The arguments run firmware, model, hardware, the reverse of the last three in
     * sendTileInfoToServer, so values handed across must be reordered.
     */
    public ActivatingTileData(String macAddress, String clientUuid, String tileUuid, String firmwareVersion,
                              String modelNumber, String hardwareVersion) {
        this.macAddress = macAddress;
        this.clientUuid = clientUuid;
        this.tileUuid = tileUuid;
        this.firmwareVersion = firmwareVersion;
        this.modelNumber = modelNumber;
        this.hardwareVersion = hardwareVersion;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getClientUuid() {
        return clientUuid;
    }

    public String getTileUuid() {
        return tileUuid;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }
}
