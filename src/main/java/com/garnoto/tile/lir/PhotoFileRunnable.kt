/*
 * Splits photo handling into a copy step and a display step, with the copy step handing off to the
 * display step through the presenter's handler.
 */
package com.garnoto.tile.lir

import com.pelsaza.android.log.CrashlyticsLogger
import com.pelsaza.utils.common.FileUtils
import java.io.File
import java.io.IOException

/** Mode 0 copies the image to the local photo file, then posts mode 1 to show it. */
class PhotoFileRunnable(
    private val presenter: LirSetUpPhotoPresenter,
    private val imageFile: File,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val localFile = FileUtils.getPhotoFile(presenter.context)
                // If no local photo file is available, nothing is copied and the display step is
                // never posted.
                if (localFile != null) {
                    localFile.delete()
                    try {
                        FileUtils.copyFile(imageFile, localFile)
                    } catch (e: IOException) {
                        // A failed copy is only logged; the display step still gets posted.
                        CrashlyticsLogger.logException(e)
                    }

                    presenter.handler.post(PhotoFileRunnable(presenter, imageFile, 1))
                }
            }
            else -> {
                // Displays imageFile itself, not the local copy made in mode 0.
                val requester = presenter.imageBackend.requestFile(imageFile)
                presenter.view?.showPhoto(requester)
            }
        }
    }
}
