/*
 * Passes a failed TOFU file download for its tile to TofuController.onTofuError, which deletes the
 * image and retries; a successful download does nothing.
 */
package com.garnoto.tile.ble

import com.garnoto.tile.responsibilities.ToaFileDelegate

internal class TofuDownloadCompleteListener(
    private val tofuController: TofuController,
    private val tileId: String
) : ToaFileDelegate.ToaFileDownloadCompleteListener {

    override fun onFailure() {
        tofuController.onTofuError(tileId, "Download File Error")
    }

    override fun onSuccess() {}
}
