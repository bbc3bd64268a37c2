package com.garnoto.tile.tiles;

import com.garnoto.tile.markaslost.LostTileManager$updateTileIsLostImpl$1;
import com.garnoto.tile.network.TileCallback;
import com.garnoto.tile.nux.activation.NuxActivationPresenter$checkModelFromTileUuid$1;
import com.pelsaza.android.data.sharedprefs.PersistenceDelegate;

import upload.FileUploadCallback;

import java.io.File;
import java.util.LinkedList;

/**
 * Almost every callback parameter is a concrete anonymous class from one caller: TilesManager,
 * LostTileManager or NuxActivationPresenter. A new caller cannot reuse those methods without
 * changing the signature. Only registerTile (TileCallback) and uploadFile (FileUploadCallback)
 * take callback types that any caller can supply.
 */
public interface TilesApi {

    /**
     * Serial number, vendor id and auth key are passed as raw byte arrays. The other identifiers
     * and all versions are strings.
     */
    void addTileAuth(String clientUuid, String category, byte[] serialNumber, byte[] vendorId, byte[] authKey, String productCode, String clientVersion, String securityVersion, String firmwareVersion, String hardwareVersion, TilesManager$addTileAuthImpl$outerCallback$1 responseCallback);

    void addTileNoAuth(String attribution, String productCode, File attributesFile, String clientUuid, String clientVersion, String uuid, String productUuid, TilesManager$addTileNoAuthImpl$outerCallback$1 responseCallback);

    void checkModelFromTileUuid(String clientUuid, String productUuid, String clientVersion, String checkModelType, NuxActivationPresenter$checkModelFromTileUuid$1 responseCallback);

    void clearTileAttributes(String tileUuid, LinkedList attrs, TilesManager$clearTileAttributes$1 responseCallback);

    void deactivateTile(String tileUuid, TilesManager$deactivateTileImpl$outerCallback$1 responseCallback);

    void editTile(String tileName, String uuid, boolean uploadError, TilesManager$editTile$1 responseCallback);

    void editTileAttributes(String productCode, String tileUuid, File attributes, String locationUpdateDisabled, TilesManager$editTileAttributes$1 responseCallback);

    void finalizeTileActivation(String tileUuid, String fwPriorityTileAutoNudgeDisabled, TilesManager$finalizeTileActivationImpl$outerCallback$1 responseCallback);

    void generatePhoneTileUuid(String userUuid, TilesManager$generatePhoneTileUuidApi$1 responseCallback);

    void noteTileReset(String tileUuid, long shakeToFindChallengeFailed, TilesManager$noteTileReset$1 responseCallback);

    void registerTile(String tileUuid, String attributesFile, String productCode, String clientUuid, String clientVersion, String hadError, long soundProfileFetchFailed, TileCallback callback);

    void shareTile(String sharingDataFirmwareVersionMissing, String receivingUuid, TilesManager$shareTile$1 responseCallback);

    void unshareTile(String ownerUuid, String share, TilesManager$unshareTile$1 responseCallback);

    void updateFw10AdvertisingInterval(String ownerUserUuid, int batteryChannelMhs, TilesManager$updateFw10AdvertisingInterval$1 responseCallback);

    void updateTileFwVersion(String callback, String attribution, TilesManager$updateTileFwVersionImpl$1 responseCallback);

    void updateTileIsLost(String shareDeclined, boolean serialNumber, LostTileManager$updateTileIsLostImpl$1 responseCallback);

    void uploadFile(String urlString, File file, PersistenceDelegate delegate, FileUploadCallback responseCallback);
}
