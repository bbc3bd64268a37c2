/*
 * Runs the download lifecycle of TOFU images on top of ToaFileManager, set up with the downloads,
 * fw_files and fw_transfer names. A downloaded image is checked by the signature verifier. A
 * failed check, or a download that fails with a 4xx response code, is reported as a DID_FAIL_TOFU
 * analytics event. When an image is ready for a tile, a TOFU_DOWNLOAD event is sent and the BLE
 * client is told to reconnect on a firmware mismatch, using that image name. The node cache and
 * BLE client are held as Lazy and are only resolved inside onTransferReady.
 */
package com.garnoto.tile.toa;

import com.garnoto.tile.ble.TileBleClient;
import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.tiles.truewireless.NodeCache;
import com.garnoto.tile.utils.NetworkUtils;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.time.TileClock;
import com.pelsaza.toa.tofu.verification.TofuSignatureVerificationManager;
import com.pelsaza.utils.TileBundle;

import dagger.Lazy;

import java.io.File;
import java.util.concurrent.ExecutorService;

import timber.log.Timber;

public class TofuFileManager extends ToaFileManager {

    public final TofuSignatureVerificationManager signatureVerifier;
    public final TileClock clock;
    public final Lazy<TileBleClient> bleClientLazy;
    public final Lazy<NodeCache> nodeCacheLazy;

    public TofuFileManager(DownloadDelegate dlDelegate, FileUtilsDelegate fileDelegate,
                    ExecutorService dbExecutor,
                    TofuSignatureVerificationManager signatureVerifier,
                    TileClock clock,
                    Lazy<TileBleClient> bleClientLazy,
                    Lazy<NodeCache> nodeCacheLazy) {
        super(dlDelegate, fileDelegate, dbExecutor, "downloads", "fw_files", "fw_transfer");
        this.signatureVerifier = signatureVerifier;
        this.clock = clock;
        this.bleClientLazy = bleClientLazy;
        this.nodeCacheLazy = nodeCacheLazy;
    }

    @Override
    public final boolean validateFile(final File file, final String fileName) {
        // A null name skips verification and the file is accepted.
        if (fileName == null) {
            return true;
        }
        // Any nonzero verifier result counts as a pass. Only zero rejects the file, and only a
        // rejected file sends the failure event.
        if (signatureVerifier.verify(fileName, file) != 0) {
            return true;
        }
        DcsEvent dcsEvent = Dcs.INSTANCE.createEvent("DID_FAIL_TOFU", "BLE", "A", new TileBundle());
        TileBundle bundle = dcsEvent.getBundle();
        bundle.put("expected_firmware_version", fileName);
        bundle.put("error_type", "TOFU_SIGNATURE_VERIFICATION");
        bundle.put("expected_firmware_imagename", file.getName());
        dcsEvent.send();
        return false;
    }

    @Override
    public final void onDownloadFailed(String firmwareVersion, String fileName, NetworkUtils.DownloadResult downloadResult) {
        int responseResult = downloadResult.responseCode;
        // Only response codes from 400 to 499 are reported. A 404 sends DID_FAIL_TOFU, while a 500
        // returns silently.
        if (responseResult < 400 || responseResult > 499) {
            return;
        }

        DcsEvent dcsEvent = Dcs.INSTANCE.createEvent("DID_FAIL_TOFU", "BLE", "A", new TileBundle());
        TileBundle bundle = dcsEvent.getBundle();
        bundle.put("expected_firmware_version", firmwareVersion);
        bundle.put("expected_firmware_imagename", fileName);
        bundle.put("error_type", "FIRMWARE_IMAGENAME_NETWORK_ERROR");
        dcsEvent.send();
    }

    @Override
    public final void onTransferReady(final String tileId, final String imageName) {
        // The tile must be in the node cache. If it is not, the call logs an error and returns
        // without sending an event or triggering a reconnect.
        Tile tile = nodeCacheLazy.get().getTileById(tileId);
        if (tile == null) {
            Timber.Forest.e("Tile not found: " + tileId);
            return;
        }

        Timber.Forest.d("[tid=" + tile.getId() + "] Downloaded TOFU image: version=" + imageName);

        DcsEvent dcsEvent = Dcs.INSTANCE.createEvent("TOFU_DOWNLOAD", "TileApp", "C", new TileBundle());
        TileBundle bundle = dcsEvent.getBundle();
        bundle.put("tile_id", tile.getId());
        bundle.put("product_id", tile.getProductCode());
        bundle.put("firmware_version", tile.getFirmwareVersion());
        bundle.put("new_firmware_version", imageName);

        // day_1_delay is added only when the expected firmware was published before the tile was
        // activated. For example, activation at 1,000 ms with the clock at 61,000 ms records
        // 60,000.
        if (tile.getFirmware() != null
                && tile.getFirmware().getExpectedFirmwarePublishTimestamp() < tile.getActivationTimestamp()) {
            long activationDelay = clock.currentTimeMillis() - tile.getActivationTimestamp();
            Timber.Forest.d("[tid=" + tile.getId() + "] Downloaded TOFU image after activation: day1Delay=" + activationDelay + " version=" + imageName);
            dcsEvent.putLong("day_1_delay", activationDelay);
        }

        dcsEvent.send();

        // This runs only after the event has been sent. The BLE client is obtained from its Lazy
        // at this point.
        bleClientLazy.get().reconnectOnFirmwareMismatch(imageName);
    }
}
