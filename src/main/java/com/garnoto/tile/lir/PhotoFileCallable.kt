/*
 * Yields an UploadPhotoComplete result carrying the same photo file on every call.
 */
package com.garnoto.tile.lir

import java.io.File
import java.util.concurrent.Callable

class PhotoFileCallable(private val photoFile: File) : Callable<LirRequestResult> {

    override fun call(): LirRequestResult {
        return LirRequestResult.UploadPhotoComplete(photoFile)
    }
}
