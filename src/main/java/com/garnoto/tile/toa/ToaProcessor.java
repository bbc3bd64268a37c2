package com.garnoto.tile.toa;

import com.garnoto.tile.responsibilities.TileEventAnalyticsDelegate;
import com.pelsaza.android.ble.TileEventPublisher;
import com.pelsaza.android.data.table.TileFirmware;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.toa.ToaSupportedFeature;
import com.pelsaza.toa.processor.CryptoDelegate;
import com.pelsaza.toa.processor.ToaProcessorDelegate;
import com.garnoto.tile.toa.ToaTransaction;
import com.pelsaza.utils.common.BytesUtils;

import timber.log.Timber;

/**
 * Holds per-connection state for one tile and builds or trims transaction bytes from it. Fields
 * are public and mutable, and nothing in this class synchronizes them.
 */
public class ToaProcessor implements ToaProcessorDelegate {

    public static final byte[] ENABLE_FLAG = new byte[]{1};
    public static final byte[] DISABLE_FLAG = new byte[]{0};

    public final CryptoDelegate cryptoDelegate;

    public final TileEventAnalyticsDelegate analyticsDelegate;

    public final TileEventPublisher eventPublisher;

    public final TileClock clock;

    public String firmwareVersion;
    public int packetSize;
    public int securityLevel;
    public boolean isAuthenticated;
    public String tileId;
    public String macAddress;
    public String serialNumber;
    public byte[] sessionKey;
    public byte[] transactionKey;
    public int sessionCounter;
    public byte[] supportedFeatures;
    public long lastTimestamp;
    public long nonceCounter;
    /*
     * TOA session state that the TOA response dispatch (app/camera/ToaResponseTask kind 3) keeps
     * here: the channel's session set up by the OPEN / nonce responses, and the command/response
     * counts the MICs are computed over.
     */
    public String modelNumber;
    public byte[] clientNonce;
    public boolean isInitialized;
    public byte transactionId;
    public byte[] sessionNonce;
    public int nonceB;
    public long responseCounter;
    public long commandCounter;

    public ToaProcessor(CryptoDelegate cryptoDelegate, TileEventAnalyticsDelegate analyticsDelegate, TileEventPublisher eventPublisher, TileClock clock) {
        this.cryptoDelegate = cryptoDelegate;
        this.analyticsDelegate = analyticsDelegate;
        this.eventPublisher = eventPublisher;
        this.clock = clock;
        this.packetSize = 19;
        this.lastTimestamp = 0;
        this.nonceCounter = 0;
    }

    /**
     * Returns a copy of the response. The last 4 bytes are dropped when TOA1 secured (except for
     * identification responses) or for any broadcast response. For example, 20 bytes become 16,
     * and fewer than 4 bytes makes the allocation throw.
     */
    public final byte[] trimResponse(final String responseType, byte[] bytes) {
        boolean didReceiveIdentificationResponse = "CONNECTIONLESS_ID_RESPONSE".equals(responseType);
        boolean didReceiveBroadcastResponse = "BROADCAST_RESPONSE".equals(responseType);

        int length = bytes.length;

        boolean excludeLengthAndMac = (isToa1Secured() && !didReceiveIdentificationResponse) || didReceiveBroadcastResponse;
        if (excludeLengthAndMac) {
            length = length - 4; // Drop the trailing 4 bytes
        }

        byte[] trimmed = new byte[length];
        System.arraycopy(bytes, 0, trimmed, 0, length);
        return trimmed;
    }

    /**
     * Passes every byte but the trailing 4 to computeMac4, together with the session counter and a
     * one-byte length. Returns null while no session key is set.
     */
    public final byte[] encryptTransaction(final ToaTransaction transaction) {
        int transactionWithoutMacLength = transaction.toBytes().length - 4;
        byte[] withoutMac = new byte[transactionWithoutMacLength];
        System.arraycopy(transaction.toBytes(), 0, withoutMac, 0, withoutMac.length);

        // The length travels as one byte, so values over 127 turn negative: 200 becomes -56.
        byte[] dataLength = new byte[]{(byte) transactionWithoutMacLength};
        byte[] macKey = this.sessionKey;
        if (macKey == null) {
            return null;
        } else {
            return this.cryptoDelegate.computeMac4(
                    macKey,
                    BytesUtils.intToByteArray(this.sessionCounter),
                    dataLength,
                    withoutMac
            );
        }
    }

    /**
     * Same split as encryptTransaction, but uses transactionKey, nonceCounter and DISABLE_FLAG.
     * The counter is only read here, not advanced.
     */
    public final byte[] encryptTransactionWithNonce(final ToaTransaction transaction) {
        int transactionWithoutMacLength = transaction.toBytes().length - 4;
        byte[] withoutMac = new byte[transactionWithoutMacLength];
        System.arraycopy(transaction.toBytes(), 0, withoutMac, 0, withoutMac.length);
        byte[] dataLength = new byte[]{(byte) transactionWithoutMacLength};
        return this.cryptoDelegate.deriveKey4(
                this.transactionKey,
                BytesUtils.longToByteArray(this.nonceCounter),
                DISABLE_FLAG,
                dataLength,
                withoutMac
        );
    }

    /**
     * The payload of a response without its MIC (trimResponse).
     * Stand-in: no file shows a response cipher, and the device is not rebuilt here.
     */
    public final byte[] decrypt(final String responseType, final byte[] data) {
        return trimResponse(responseType, data);
    }

    /**
     * The expected MIC of a channel response: computeMac4 over the response without its 4-byte
     * MIC, as encryptTransaction does for commands, with the response count in place of the
     * session counter. Null while no session key is set.
     * Stand-in: the response MIC inputs are not in the code, and the device is not rebuilt here.
     */
    public final byte[] computeMic(final ToaTransaction transaction) {
        byte[] macKey = this.sessionKey;
        if (macKey == null) {
            return null;
        }
        int withoutMacLength = transaction.toBytes().length - 4;
        byte[] withoutMac = new byte[withoutMacLength];
        System.arraycopy(transaction.toBytes(), 0, withoutMac, 0, withoutMacLength);
        return this.cryptoDelegate.computeMac4(macKey, BytesUtils.intToByteArray((int) this.responseCounter),
                new byte[]{(byte) withoutMacLength}, withoutMac);
    }

    /**
     * The expected MIC of a broadcast response: as encryptTransactionWithNonce, with nonceB as the
     * nonce. Null while no transaction key is set.
     * Stand-in: the broadcast MIC inputs are not in the code, and the device is not rebuilt here.
     */
    public final byte[] computeBroadcastMic(final ToaTransaction transaction) {
        if (this.transactionKey == null) {
            return null;
        }
        int withoutMacLength = transaction.toBytes().length - 4;
        byte[] withoutMac = new byte[withoutMacLength];
        System.arraycopy(transaction.toBytes(), 0, withoutMac, 0, withoutMacLength);
        return this.cryptoDelegate.deriveKey4(this.transactionKey, BytesUtils.longToByteArray(this.nonceB),
                DISABLE_FLAG, new byte[]{(byte) withoutMacLength}, withoutMac);
    }

    /**
     * False when the features are unknown or the tile sent too few bytes to cover the group.
     */
    public final boolean isFeatureSupported(final ToaSupportedFeature feature) {
        if (this.supportedFeatures == null) {
            return false;
        }
        int featureGroup = feature.group;
        // Groups above 2 skip one byte: group 3 reads index 4, so index 3 is never read.
        if (featureGroup > 2) {
            featureGroup++;
        }

        if (this.supportedFeatures.length <= featureGroup) {
            return false;
        } else {
            byte featuresBitmask = this.supportedFeatures[featureGroup];
            int featureIndex = feature.bit;

            return BytesUtils.isBitSet(featureIndex, featuresBitmask);
        }
    }

    /**
     * Decided by the server security level alone; a TMA bit that disagrees is only logged.
     */
    public final boolean isToa1Secured() {
        boolean serverSupported = (securityLevel == TileFirmware.SecurityLevel.TILE_SECURITY_LEVEL_TOA1.getLevel());
        boolean isTmaFeatureSupported = isFeatureSupported(ToaSupportedFeature.TMA);
        if(serverSupported != isTmaFeatureSupported) {
            Timber.Forest.w("[mac=" + macAddress + " tid=" + tileId + "] serverSupported="+serverSupported+" "
                    + "and isTmaFeatureSupported="+isTmaFeatureSupported+" not equal: tileId="+tileId);
        }
        return serverSupported;
    }
}
