package com.pelsaza.toa.tofu

/**
 * Proposal for the pelsaza part (package com.pelsaza.toa.tofu is missing): the download-complete callback
 * that toa/ToaFileManager.downloadFirmware calls and that ble/TofuDownloadCompleteListener.kt and
 * toa/TileSongDownloadListener.java implement.
 */
interface ToaFileDelegate {

    interface ToaFileDownloadCompleteListener {
        fun onDownloadComplete()

        fun onDownloadFailed()
    }
}
