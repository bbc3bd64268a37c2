/*
 * Holds the asset paths of two arrow models, one blue and one green, parsed once into Uri values.
 */
package com.pelsaza.android.ar

import android.net.Uri

object ArAssets {
    val ARROW_BLUE_URI: Uri = Uri.parse("models/arrow_blue.glb")
    val ARROW_GREEN_URI: Uri = Uri.parse("models/arrow_green.glb")
}
