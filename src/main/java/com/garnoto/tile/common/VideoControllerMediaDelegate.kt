/*
 * Supplies the fallback video's asset path and learns which uri failed.
 */
package com.garnoto.tile.common

import android.net.Uri

interface VideoControllerMediaDelegate {
    fun getAssetPath(): String
    fun onSourceFallback(badUri: Uri)
}
