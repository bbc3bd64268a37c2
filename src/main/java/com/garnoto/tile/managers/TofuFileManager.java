/*
 * Manages TOFU firmware files through the ToaFileManager download, ready and transfer flow,
 * checking downloaded images with the signature manager. Downloads are throttled to about one
 * start per day through a timestamp kept in SharedPreferences. downloadTofuFirmware checks the
 * tile's firmware info and the throttle, then starts the download. It saves a new timestamp
 * whenever startDownload reports true. For tiles activated after the firmware was published, a
 * successful download sends an analytics event.
 */
package com.garnoto.tile.managers;

import android.content.SharedPreferences;

import com.garnoto.tile.ble.tofusignatureverification.TofuSignatureVerificationManager;
import com.garnoto.tile.responsibilities.DownloadDelegate;
import com.garnoto.tile.responsibilities.FileUtilsDelegate;
import com.garnoto.tile.responsibilities.ToaFileDelegate;
import com.pelsaza.android.analytics.dcs.Dcs;
import com.pelsaza.android.analytics.dcs.DcsEvent;
import com.pelsaza.android.data.table.Tile;
import com.pelsaza.android.log.TLog;
import com.pelsaza.core.time.DateProvider;
import com.pelsaza.utils.TileBundle;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class TofuFileManager extends ToaFileManager {

    public final TofuSignatureVerificationManager signatureManager;
    public final SharedPreferences preferences;
    public final DateProvider dateProvider;

    public TofuFileManager(DownloadDelegate downloadDelegate, FileUtilsDelegate fileUtilsDelegate,
                           Executor executor, TofuSignatureVerificationManager signatureManager,
                           SharedPreferences preferences, DateProvider dateProvider) {
        super(downloadDelegate, fileUtilsDelegate, executor, "downloads", "fw_files", "fw_transfer");
        this.signatureManager = signatureManager;
        this.preferences = preferences;
        this.dateProvider = dateProvider;
    }

    @Override
    public boolean verifyFile(String version, File file) {
        // A null version skips the signature check, as downloadFile passes; otherwise any nonzero
        // verify result counts as valid.
        return version == null || signatureManager.verify(version, file) != 0;
    }

    public final boolean isDownloadDue() {
        long downloadTs =
                preferences.getLong("latest_tofu_file_download_timestamp", 0);

        long nowTs = dateProvider.currentTimeMillis();
        // A timestamp later than now is treated as due, so a clock moved backwards cannot block
        // downloads.
        if (downloadTs > nowTs) { // stored timestamp lies in the future
            return true;
        }

        // Due only once more than one day has passed: with a stored time of 1,000 ms, now =
        // 86,401,000 is not due, while 86,401,001 is.
        return !(nowTs <= downloadTs + TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Starts a download of the expected TOFU firmware of the passed Tile
     * if no download was started during the last day
     *
     * @param tile Tile to check for update.
     */
    public void downloadTofuFirmware(final Tile tile) {

        if (tile.getFirmware() == null) {
            return;
        }

        if (!isDownloadDue()) {
            return;
        }

        final String expectedFirmwareVersion = tile.getFirmware().getExpectedFirmwareVersion();

        ToaFileDelegate.ToaFileDownloadCompleteListener listener = null;
        // The analytics listener exists only when the expected firmware was published before the
        // tile's activation; otherwise null is passed and no callback runs.
        if (tile.getFirmware().getExpectedFirmwarePublishTimestamp() < tile.getActivationTimestamp()) {
            listener = new ToaFileDelegate.ToaFileDownloadCompleteListener() {
                @Override
                public void onSuccess() {
                    // Measured at download completion, so the delay includes the download time.
                    long activationDiff = dateProvider.currentTimeMillis() - tile.getActivationTimestamp();
                    TLog.i(TAG, "[tid=" + tile.getId() + "] Downloaded TOFU image after activation: delay=" + activationDiff + " version=" + expectedFirmwareVersion);
                    DcsEvent event = Dcs.INSTANCE.createEvent("DID_DOWNLOAD_TOFU_AFTER_ACTIVATION", "TileApp", "C", new TileBundle());
                    event.getBundle().put("tile_id", tile.getId());
                    event.getBundle().put("new_firmware_version", expectedFirmwareVersion);
                    event.getBundle().put("after_activation_delay", activationDiff);
                    event.send();
                }

                @Override
                public void onFailure() {
                    // do nothing
                }
            };
        }

        // startDownload returns true before the async download ends and also when the file is
        // already pending, downloaded or ready, so the timestamp is saved in those cases too. It
        // returns false only for an empty name or URL prefix.
        if (super.startDownload(expectedFirmwareVersion, tile.getFirmware().getExpectedFirmwareImageName(),
                tile.getFirmware().getExpectedFirmwareUrlPrefix(),
                listener)) {
            saveDownloadTimestamp();
        }
    }

    public final void saveDownloadTimestamp() {
        // apply writes the preference in the background, so the new timestamp is visible to
        // isDownloadDue at once but may not be on disk yet.
        preferences.edit().putLong("latest_tofu_file_download_timestamp", dateProvider.currentTimeMillis()).apply();
    }
}
